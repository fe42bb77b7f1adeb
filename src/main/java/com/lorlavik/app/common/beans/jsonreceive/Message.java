/*
 * Holds one message from the message list reply, plus a local selection flag for edit mode. Only
 * Status and selected can change after parsing, through their setters.
 */
package com.lorlavik.app.common.beans.jsonreceive;

/**
 * 消息：GetMessageList返回的元素
 */
public class Message {
    private int Id;
    private int Status;
    private int PostId;
    private String PostTitle;
    private String UserName;
    private String CreateDateTime;
    // 编辑状态下是否选中，只在本地使用
    private transient boolean selected;

    public int getId() {
        return Id;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Status is the only server field with a setter, so any local status change goes through here.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getPostId() {
        return PostId;
    }

    public String getPostTitle() {
        return PostTitle;
    }

    public String getUserName() {
        return UserName;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
