/*
 * Holds a search keyword with a Long id and a Long type, built either empty or from all three
 * values.
 */
package com.obdenix.uubaoku.module.goods.model;

public class SearchBean {
    public SearchBean(Long id, String keyWord, Long KeyType) {
        this.id = id;
        KeyWord = keyWord;
        this.KeyType = KeyType;
    }

    public SearchBean() {
    }

    /**
     * Wrapper Long fields can be null, and the no-argument constructor leaves all three fields
     * null.
     */
    private Long id;
    private String KeyWord;
    private Long KeyType;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyWord() {
        return this.KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public Long getKeyType() {
        return this.KeyType;
    }

    public void setKeyType(Long KeyType) {
        this.KeyType = KeyType;
    }
}
