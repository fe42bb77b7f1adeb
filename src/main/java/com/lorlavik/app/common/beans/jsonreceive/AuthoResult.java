/*
 * Adds the payload of an authorization reply to the result code and message inherited from
 * ApiResult: an authorization string, a user id, a user type and a nested UserInfoModel, each with
 * a plain getter and setter.
 */
package com.lorlavik.app.common.beans.jsonreceive;

/**
 * @description: 授权结果,继承ApiResult
 */
public class AuthoResult extends ApiResult {
    /**
     * 授权信息
     */
    private String AuthString;

    /**
     * 用户的id
     */
    private int UserId;
    /**
     * 用户类型,默认为-1
     */
    private int UserType =-1;

    /**
     * 用户信息
     */
    private UserInfoModel UserInfoModel;

    public String getAuthString() {
        return AuthString;
    }

    public int getUserId() {
        return UserId;
    }

    public com.lorlavik.app.common.beans.jsonreceive.UserInfoModel getUserInfoModel() {
        return UserInfoModel;
    }

    /**
     * Returns -1 while UserType was never assigned, because the field initializer runs before any
     * setter; 0 is therefore a real value here, not the unset one.
     */
    public int getUserType() {
        return UserType;
    }

    public void setAuthString(String authString) {
        AuthString = authString;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserInfoModel(com.lorlavik.app.common.beans.jsonreceive.UserInfoModel userInfoModel) {
        UserInfoModel = userInfoModel;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
}
