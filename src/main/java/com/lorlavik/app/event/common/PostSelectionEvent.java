/*
 * Event recording that a Post at an index was selected or deselected; only post has a getter, and
 * selected is a public field.
 */
package com.lorlavik.app.event.common;

import com.lorlavik.app.common.beans.jsonreceive.Post;

public class PostSelectionEvent {
    private Post post;
    private int index;
    public boolean selected;

    public PostSelectionEvent(Post post, int index, boolean selected) {
        this.index = index;
        this.selected = selected;
        this.post = post;
    }

    public Post getPost() {
        return post;
    }
}
