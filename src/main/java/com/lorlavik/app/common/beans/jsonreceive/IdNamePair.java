/*
 * Read-only id and name pair; SubForum reuses it without adding fields.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class IdNamePair {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
