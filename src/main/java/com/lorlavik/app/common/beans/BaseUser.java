/*
 * Holds two user identifiers, UserID and UserIDENT, which stay null until their setters are
 * called.
 */
package com.lorlavik.app.common.beans;

public class BaseUser {

    private String UserID;
    private String UserIDENT;

    public String getUserID() {
        return UserID;
    }

    public String getUserIDENT() {
        return UserIDENT;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setUserIDENT(String UserIDENT) {
        this.UserIDENT = UserIDENT;
    }

}
