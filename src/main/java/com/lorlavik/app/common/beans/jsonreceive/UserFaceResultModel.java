/*
 * Api result that carries a list of UserFaceModel entries in a field named like that class.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import java.util.List;

public class UserFaceResultModel extends ApiResult {

    /**
     * Stays null until it is set.
     */
    private List<UserFaceModel> UserFaceModel;

    public List<com.lorlavik.app.common.beans.jsonreceive.UserFaceModel> getUserFaceModel() {
        return UserFaceModel;
    }

    public void setUserFaceModel(List<com.lorlavik.app.common.beans.jsonreceive.UserFaceModel> userFaceModel) {
        UserFaceModel = userFaceModel;
    }

}
