/*
 * Carries a chosen channel's forum and sub-forum ids and names to event subscribers. The publish
 * flag is not a constructor argument and defaults to false.
 */
package com.lorlavik.app.event.common;

/**
 * 选中的频道；toPublish 为 true 时选择后去发布问题
 */
public class ChannelSelectEvent {
	private int subForumId;
	private int forumId;
	private String forumName;
	private String subForumName;
	private boolean toPublish;

	public ChannelSelectEvent(int subForumId, int forumId, String forumName, String subForumName) {
		this.subForumId = subForumId;
		this.forumId = forumId;
		this.forumName = forumName;
		this.subForumName = subForumName;
	}

	public int getSubForumId() {
		return subForumId;
	}

	public int getForumId() {
		return forumId;
	}

	public String getForumName() {
		return forumName;
	}

	public String getSubForumName() {
		return subForumName;
	}

	/**
	 * toPublish is the only mutable field. It must be set before the event is posted for
	 * subscribers to see true.
	 */
	public void setToPublish(boolean toPublish) {
		this.toPublish = toPublish;
	}

	public boolean isToPublish() {
		return toPublish;
	}
}
