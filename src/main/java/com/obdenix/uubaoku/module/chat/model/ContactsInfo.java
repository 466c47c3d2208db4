package com.obdenix.uubaoku.module.chat.model;

/**
 * A phone contact read from the address book: its name, number, index letter and contact id.
 */
public class ContactsInfo {
    private String name;
    private String phone;
    private String indexLetter;
    private int contactId;

    public ContactsInfo(String name, String phone, String indexLetter, int contactId) {
        this.name = name;
        this.phone = phone;
        this.indexLetter = indexLetter;
        this.contactId = contactId;
    }
}
