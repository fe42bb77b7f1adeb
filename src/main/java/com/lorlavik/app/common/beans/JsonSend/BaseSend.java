/*
 * Supplies a public user id to each subclass, which can be set directly or through the setter.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class BaseSend {
    //用户Id
    public int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }
}
