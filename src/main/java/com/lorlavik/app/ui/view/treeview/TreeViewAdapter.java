/*
 * Builds the whole view tree at once. getView puts every top-level node in a column inside a
 * ScrollView, and buildNode recurses so each node becomes its row above a column of its children.
 * Expansion state lives on TreeNode and is read only at build time and on taps.
 */
package com.lorlavik.app.ui.view.treeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Lays the tree out in a scrolling column: each node's row with its children below it, hidden
 * until the node is opened. Tapping a row with children opens or closes it (when auto toggle is
 * on); tapping a leaf goes to its holder.
 */
public class TreeViewAdapter {

	private final Context context;
	private final TreeNode root;
	private boolean autoToggle;

	public TreeViewAdapter(Context context, TreeNode root) {
		this.context = context;
		this.root = root;
	}

	/**
	 * Off by default, so rows with children ignore taps until it is turned on.
	 */
	public void setAutoToggle(boolean autoToggle) {
		this.autoToggle = autoToggle;
	}

	public View getView() {
		ScrollView scrollView = new ScrollView(context);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		for (TreeNode child : root.getChildren()) {
			column.addView(buildNode(child));
		}
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return scrollView;
	}

	private View buildNode(final TreeNode node) {
		LinearLayout nodeLayout = new LinearLayout(context);
		nodeLayout.setOrientation(LinearLayout.VERTICAL);
		final TreeNodeHolder holder = node.getViewHolder();
		View row = holder.getView();
		// Holders reuse their row, so on a second getView the row still sits in the old layout; a
		// view can have only one parent, so it is detached first.
		if (row.getParent() != null) {
			((ViewGroup) row.getParent()).removeView(row);
		}
		nodeLayout.addView(row);

		final LinearLayout childrenLayout = new LinearLayout(context);
		childrenLayout.setOrientation(LinearLayout.VERTICAL);
		childrenLayout.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
		for (TreeNode child : node.getChildren()) {
			childrenLayout.addView(buildNode(child));
		}
		nodeLayout.addView(childrenLayout);

		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (node.isLeaf()) {
					holder.onLeafClick(node);
				} else if (autoToggle) {
					// The flag flips first so the children column and the holder both see the new
					// state.
					node.setExpanded(!node.isExpanded());
					childrenLayout.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
					holder.toggle(node.isExpanded());
				}
			}
		});
		return nodeLayout;
	}
}
