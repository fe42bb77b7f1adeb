/*
 * Same shape as GetExternalQuestionsModel: an entity id and a type id over the inherited user id,
 * both 0 until set.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetYouKuVideosModel extends BaseSend {
    //实体Id
    private int Id;
    //优酷视频类型Id
    private int TypeId;

    public int getId() {
        return Id;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
