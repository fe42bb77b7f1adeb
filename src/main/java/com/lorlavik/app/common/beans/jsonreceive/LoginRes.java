/*
 * Holds the login payload, an authorization string and a nested UserInfoModel. Unlike AuthoResult
 * it does not extend ApiResult, so it carries no result code, message, user id or user type.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class LoginRes {

    /**
     * 用户授权标识
     */
    private String AuthString;

    /**
     * 用户的基本信息
     */
    private UserInfoModel UserInfoModel;

    public String getAuthString() {
        return AuthString;
    }

    public void setAuthString(String _AuthString) {
        this.AuthString = _AuthString;
    }

    public UserInfoModel getUserInfoModel() {
        return UserInfoModel;
    }

    public void setUserInfoModel(UserInfoModel _UserInfoModel) {
        this.UserInfoModel = _UserInfoModel;
    }
}
