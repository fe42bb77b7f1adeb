/*
 * Points at a post and a comment by long ids, plus the inherited user id; both ids are 0 until
 * set.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class TagPostModel extends BaseSend {
    private long CommentId;
    private long PostId;

    public long getCommentId() {
        return CommentId;
    }

    public long getPostId() {
        return PostId;
    }

    public void setCommentId(long commentId) {
        CommentId = commentId;
    }

    public void setPostId(long postId) {
        PostId = postId;
    }
}
