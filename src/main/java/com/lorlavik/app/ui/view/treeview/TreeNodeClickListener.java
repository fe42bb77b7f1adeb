/*
 * SubTreeHolder calls this when a leaf row is tapped.
 */
package com.lorlavik.app.ui.view.treeview;

/**
 * Told which sub-forum (and its forum) the user picked in the channel tree.
 */
public interface TreeNodeClickListener {
	void onTreeNodeSelected(int subForumId, int forumId);
}
