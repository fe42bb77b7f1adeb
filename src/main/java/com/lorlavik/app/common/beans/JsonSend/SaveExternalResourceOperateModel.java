/*
 * Identifies an external resource by an int key, a string resource id and an int type id, on top
 * of the inherited user id.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class SaveExternalResourceOperateModel extends BaseSend {
    /**
     * Type code 5, the only type constant declared in this class.
     */
    public static final int YoukuVideoClick = 5;
    //资源地址主键Id
    private int Id;
    private String ResourceId;
    private int TypeId;

    public int getId() {
        return Id;
    }

    public String getResourceId() {
        return ResourceId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setResourceId(String resourceId) {
        ResourceId = resourceId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
