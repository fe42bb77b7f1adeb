/*
 * Plain holder that SubTreeHolder casts a leaf's value to; forumId travels with subForumId when
 * the leaf is tapped.
 */
package com.lorlavik.app.ui.view.treeview;

/**
 * Value of a sub-forum leaf: the sub-forum, the label shown, and the forum it sits under.
 */
public class SubForumNodeData {
	public int subForumId;
	public String name;
	public int forumId;

	public SubForumNodeData(int subForumId, String name, int forumId) {
		this.subForumId = subForumId;
		this.name = name;
		this.forumId = forumId;
	}
}
