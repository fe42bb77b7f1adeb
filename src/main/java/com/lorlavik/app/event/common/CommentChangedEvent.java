/*
 * Immutable event reporting a post's new like status and like count, tagged with an action code
 * that tells subscribers what to update.
 */
package com.lorlavik.app.event.common;

/**
 * 点赞状态变化：action 1 更新点赞状态和数量
 */
public class CommentChangedEvent {
	private int action;
	private long postId;
	private int status;
	private int count;

	public CommentChangedEvent(int action, long postId, int status, int count) {
		this.action = action;
		this.postId = postId;
		this.status = status;
		this.count = count;
	}

	public int getAction() {
		return action;
	}

	public long getPostId() {
		return postId;
	}

	public int getStatus() {
		return status;
	}

	public int getCount() {
		return count;
	}
}
