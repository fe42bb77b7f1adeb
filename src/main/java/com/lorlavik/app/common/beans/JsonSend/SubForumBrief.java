/*
 * Standalone bean that does not extend BaseSend and names a sub-forum by three ints: forum id,
 * forum reference id and sub-forum id; TeacherStatisticRequestModel carries a list of these.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class SubForumBrief {
    private int ForumId;
    private int ForumReferenceId;
    private int SubForumId;

    public int getForumId() {
        return ForumId;
    }

    public int getForumReferenceId() {
        return ForumReferenceId;
    }

    public int getSubForumId() {
        return SubForumId;
    }

    public void setForumId(int forumId) {
        ForumId = forumId;
    }

    public void setForumReferenceId(int forumReferenceId) {
        ForumReferenceId = forumReferenceId;
    }

    public void setSubForumId(int subForumId) {
        SubForumId = subForumId;
    }
}
