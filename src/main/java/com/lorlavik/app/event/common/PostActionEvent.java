/*
 * Event with two forms: one carries a Post and its position, the other carries only a boolean
 * flag.
 */
package com.lorlavik.app.event.common;

import com.lorlavik.app.common.beans.jsonreceive.Post;

public class PostActionEvent {
	private Post post;
	private int position;
	/**
	 * Stays false in the Post form; in the flag form post stays null and position stays 0.
	 */
	private boolean flag = false;

	public PostActionEvent(Post post, int position) {
		super();
		this.post = post;
		this.position = position;
	}

	public PostActionEvent(boolean flag) {
		super();
		this.flag = flag;
	}

	public boolean getFlag() {
		return flag;
	}

	public Post getPost() {
		return post;
	}

	public int getPosition() {
		return position;
	}

}
