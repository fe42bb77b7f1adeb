/*
 * Holds a user name and a password string; like AutoLogin, it does not extend BaseSend, so it has
 * no user id field.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class UserNameLogin {
    private String PassWord;
    private String UserName;

    public String getPassWord() {
        return PassWord;
    }

    public String getUserName() {
        return UserName;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
