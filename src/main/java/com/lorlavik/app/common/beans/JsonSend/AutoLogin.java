/*
 * Holds an auth string and a user id through plain getters and setters; unlike most classes here,
 * it does not extend BaseSend.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class AutoLogin {
    private String AuthString;
    private int UserId;

    public String getAuthString() {
        return AuthString;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAuthString(String authString) {
        AuthString = authString;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
