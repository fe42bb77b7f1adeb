/*
 * Holds a forum id and a sub-forum id, both ints, plus the user id inherited from BaseSend.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetSubForumGroupsRequest extends BaseSend {
    private int ForumId;
    private int SubForumId;

    public int getForumId() {
        return ForumId;
    }

    public int getSubForumId() {
        return SubForumId;
    }

    public void setForumId(int forumId) {
        ForumId = forumId;
    }

    public void setSubForumId(int subForumId) {
        SubForumId = subForumId;
    }
}
