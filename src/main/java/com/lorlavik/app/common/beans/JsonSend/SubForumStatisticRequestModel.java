/*
 * Holds a forum id and a list of sub-forum ids, both public; the list is kept by reference and is
 * null until set.
 */
package com.lorlavik.app.common.beans.JsonSend;

import java.util.List;

public class SubForumStatisticRequestModel extends BaseSend {
    public int ForumId;
    public List<Integer> SubForumIds;

    public int getForumId() {
        return ForumId;
    }

    public List<Integer> getSubForumIds() {
        return SubForumIds;
    }

    public void setForumId(int forumId) {
        ForumId = forumId;
    }

    public void setSubForumIds(List<Integer> subForumIds) {
        SubForumIds = subForumIds;
    }
}
