/*
 * Tells subscribers that one counter should go up or down. The empty constructor leaves type 0 and
 * increase false, a type the listed codes don't cover.
 */
package com.lorlavik.app.event.common;

/**
 * 统计数量变化：type 1 收藏，2 提问，3 关注
 */
public class CountChangeEvent {
	private int type;
	private boolean increase;
	private int postId;

	public CountChangeEvent() {
	}

	public CountChangeEvent(int type, boolean increase) {
		this.type = type;
		this.increase = increase;
	}

	public CountChangeEvent(int type, boolean increase, int postId) {
		this(type, increase);
		this.postId = postId;
	}

	public int getType() {
		return type;
	}

	public boolean isIncrease() {
		return increase;
	}
}
