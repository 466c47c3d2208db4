/*
 * Holds one KeyWord entry with its ID and KeyType. The ID is a String while KeyType is an int that
 * reads 0 until set, and the accessors store and return values unchanged.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class HotKeyWordBean {

    private String ID;
    private String KeyWord;
    private int KeyType;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public int getKeyType() {
        return KeyType;
    }

    public void setKeyType(int KeyType) {
        this.KeyType = KeyType;
    }
}
