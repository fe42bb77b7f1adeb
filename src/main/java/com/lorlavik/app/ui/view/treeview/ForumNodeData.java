/*
 * Plain holder that RootTreeHolder casts a node's value to; only forumName reaches the row.
 */
package com.lorlavik.app.ui.view.treeview;

/**
 * Value of a forum node.
 */
public class ForumNodeData {
	public int forumId;
	public String forumName;
	public String courseTypeName;

	public ForumNodeData(int forumId, String forumName, String courseTypeName) {
		this.forumId = forumId;
		this.forumName = forumName;
		this.courseTypeName = courseTypeName;
	}
}
