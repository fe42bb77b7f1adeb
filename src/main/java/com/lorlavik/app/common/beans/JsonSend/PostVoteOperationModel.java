/*
 * Like PostOperationModel, except the toggle is an int, so it can carry values beyond on and off.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class PostVoteOperationModel extends BaseSend {
    //评论或问题Id
    private int Id;
    private int Toggle;

    public int getId() {
        return Id;
    }

    public int getToggle() {
        return Toggle;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setToggle(int toggle) {
        Toggle = toggle;
    }
}
