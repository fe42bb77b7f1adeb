/*
 * Builds the forum row from a ForumNodeData value. On toggle, it turns the arrow and switches the
 * divider as TreeViewAdapter opens or closes the node.
 */
package com.lorlavik.app.ui.view.treeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lorlavik.app.ui.view.PracticeTreeCommonLayout;

/**
 * Forum row: a dot, the forum name and an arrow that turns when the forum opens.
 */
public class RootTreeHolder extends TreeNodeHolder {

	/**
	 * Kept from createNodeView for toggle, so toggle must not run before the row is built.
	 */
	private PracticeTreeCommonLayout row;

	public RootTreeHolder(Context context, TreeEventListener listener) {
		super(context);
	}

	@Override
	protected View createNodeView(TreeNode node, Object value) {
		ForumNodeData data = (ForumNodeData) value;
		row = new PracticeTreeCommonLayout(context);
		row.getNodeNameTextView().setText(data.forumName);
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		dot.setColor(0xff3bb4a2);
		row.getLeftIconView().setBackgroundDrawable(dot);
		row.getRightIconView().setBackgroundDrawable(new ArrowDrawable(0xff999999));
		row.setRootDividerClosed();
		return row;
	}

	@Override
	protected void toggle(boolean expanded) {
		// Turning 90 degrees makes the right-pointing chevron point down.
		row.getRightIconView().setRotation(expanded ? 90 : 0);
		if (expanded) {
			row.setRootDividerOpened();
		} else {
			row.setRootDividerClosed();
		}
	}
}
