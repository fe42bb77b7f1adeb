/*
 * A mutable tree built top-down: addChild also sets the child's parent. setViewHolder links node
 * and holder both ways, so the holder can build its row from the node's value. TreeViewAdapter
 * reads expanded when it builds and flips it on taps.
 */
package com.lorlavik.app.ui.view.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the channel tree: a value, its children, and the holder that draws its row. The root
 * has no value and no row; its children are the top level.
 */
public class TreeNode {

	private final Object value;
	private final List<TreeNode> children = new ArrayList<TreeNode>();
	private TreeNode parent;
	private TreeNodeHolder viewHolder;
	private boolean expanded;

	public TreeNode(Object value) {
		this.value = value;
	}

	public static TreeNode root() {
		TreeNode root = new TreeNode(null);
		// The root starts expanded, though TreeViewAdapter shows its children whatever this flag
		// is.
		root.expanded = true;
		return root;
	}

	public TreeNode addChild(TreeNode child) {
		child.parent = this;
		children.add(child);
		return this;
	}

	public TreeNode setViewHolder(TreeNodeHolder holder) {
		this.viewHolder = holder;
		if (holder != null) {
			holder.node = this;
		}
		return this;
	}

	public TreeNodeHolder getViewHolder() {
		return viewHolder;
	}

	public List<TreeNode> getChildren() {
		// Returns the live list: adding to it directly skips addChild and leaves parent unset.
		return children;
	}

	public Object getValue() {
		return value;
	}

	public TreeNode getParent() {
		return parent;
	}

	public boolean isLeaf() {
		return children.isEmpty();
	}

	public boolean isExpanded() {
		return expanded;
	}

	void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
