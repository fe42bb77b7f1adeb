/*
 * Base for row builders: TreeViewAdapter takes the row from getView and forwards taps to toggle or
 * onLeafClick.
 */
package com.lorlavik.app.ui.view.treeview;

import android.content.Context;
import android.view.View;

/**
 * Draws the row of one node. The row is built once and reused; toggle reports expansion.
 */
public abstract class TreeNodeHolder {

	protected final Context context;
	/**
	 * Set by TreeNode.setViewHolder; it must be set before getView is called.
	 */
	TreeNode node;
	private View view;

	protected TreeNodeHolder(Context context) {
		this.context = context;
	}

	final View getView() {
		// Built once, so every later getView returns the same row.
		if (view == null) {
			view = createNodeView(node, node.getValue());
		}
		return view;
	}

	protected abstract View createNodeView(TreeNode node, Object value);

	/** Called after the node has been opened (true) or closed (false). */
	protected void toggle(boolean expanded) {
	}

	/** Called when the row of a node without children is tapped. */
	protected void onLeafClick(TreeNode node) {
	}
}
