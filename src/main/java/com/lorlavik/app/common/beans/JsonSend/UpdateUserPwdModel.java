/*
 * Carries a password string alongside the inherited user id; it is null until set.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class UpdateUserPwdModel extends BaseSend {
    private String Password;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
