/*
 * Pairs an entity id with a type id on top of the inherited user id; both ints stay 0 until set.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetExternalQuestionsModel extends BaseSend {
    //实体Id
    private int Id;
    //类型Id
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
