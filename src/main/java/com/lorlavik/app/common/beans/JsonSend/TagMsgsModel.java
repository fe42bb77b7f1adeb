/*
 * Applies one status code to a list of ids; the accessors are named getMessageStatus and
 * setMessageStatus, but they read and write the public field StatusEnum.
 */
package com.lorlavik.app.common.beans.JsonSend;

import java.util.List;

public class TagMsgsModel extends BaseSend {
    public static final int UNREAD = 1;
    public static final int READ = 2;
    public static final int DELETE = 3;
    public List<Integer> Ids;
    /**
     * Its default of 0 lies outside the codes 1 to 3 declared above.
     */
    public int StatusEnum;

    public List<Integer> getIds() {
        return Ids;
    }

    public int getMessageStatus() {
        return StatusEnum;
    }

    public void setIds(List<Integer> ids) {
        Ids = ids;
    }

    public void setMessageStatus(int messageStatus) {
        StatusEnum = messageStatus;
    }
}
