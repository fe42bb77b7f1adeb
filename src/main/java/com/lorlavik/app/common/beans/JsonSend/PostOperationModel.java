/*
 * Pairs a target id with a boolean toggle; PostVoteOperationModel has the same fields but an int
 * toggle.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class PostOperationModel extends BaseSend {
    //评论或问题Id
    private int Id;
    private boolean Toggle;

    public int getId() {
        return Id;
    }

    public boolean isToggle() {
        return Toggle;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setToggle(boolean toggle) {
        Toggle = toggle;
    }
}
