/*
 * Builds a smaller, indented sub-forum row from a SubForumNodeData value and turns leaf taps into
 * onTreeNodeSelected calls. It has no toggle of its own, so opening such a node changes nothing on
 * its row.
 */
package com.lorlavik.app.ui.view.treeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lorlavik.app.ui.view.PracticeTreeCommonLayout;

/**
 * Sub-forum row, indented one level; tapping it reports the sub-forum and its forum.
 */
public class SubTreeHolder extends TreeNodeHolder {

	private final TreeNodeClickListener listener;

	public SubTreeHolder(Context context, TreeNodeClickListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected View createNodeView(TreeNode node, Object value) {
		SubForumNodeData data = (SubForumNodeData) value;
		PracticeTreeCommonLayout row = new PracticeTreeCommonLayout(context);
		row.getNodeNameTextView().setText(data.name);
		row.setSecondLeftIconMargin();
		row.setSecondLeftIconSize();
		row.setSubNodeNameTextSize();
		row.setSubRightIconSize();
		row.setSubDivider();
		GradientDrawable ring = new GradientDrawable();
		ring.setShape(GradientDrawable.OVAL);
		// A 2 px stroke with no fill draws a ring, unlike the filled dot on forum rows.
		ring.setStroke(2, 0xff3bb4a2);
		row.getLeftIconView().setBackgroundDrawable(ring);
		row.getRightIconView().setBackgroundDrawable(new ArrowDrawable(0xffcccccc));
		return row;
	}

	@Override
	protected void onLeafClick(TreeNode node) {
		SubForumNodeData data = (SubForumNodeData) node.getValue();
		// With a null listener, taps do nothing.
		if (listener != null) {
			listener.onTreeNodeSelected(data.subForumId, data.forumId);
		}
	}
}
