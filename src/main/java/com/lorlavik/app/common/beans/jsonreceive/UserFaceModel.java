/*
 * ORMLite table row for one user face entry, keyed by Id, with Code and Url columns.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import com.j256.ormlite.field.DatabaseField;

public class UserFaceModel {
    /**
     * Setting id = true makes Id the primary key, so each row needs a distinct Id.
     */
    @DatabaseField(index = true, id = true)
    private int Id;
    @DatabaseField
    private String Code;
    @DatabaseField
    private String Url;

    public String getCode() {
        return Code;
    }

    public int getId() {
        return Id;
    }

    public String getUrl() {
        return Url;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
