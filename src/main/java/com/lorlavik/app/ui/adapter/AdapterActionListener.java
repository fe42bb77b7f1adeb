package com.lorlavik.app.ui.adapter;

/**
 * Callbacks from the question detail list. Every position argument is the item's index in the
 * adapter.
 */
public interface AdapterActionListener {
	/** 问题解决点击事件 */
	void onResolve(int position);

	/** item选择事件 */
	void onSelect(int position, int imageIndex);

	/** 点赞点击事件
	 * @param isNow 现在的点赞状态
	 * */
	void onLike(int position, boolean isNow);

	/** 回复点击事件
	 * @param isFollowUp 是否是追问类型*/
	void onReply(int position, boolean isFollowUp);
}
