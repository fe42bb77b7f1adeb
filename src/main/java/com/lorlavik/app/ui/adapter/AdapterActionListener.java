package com.lorlavik.app.ui.adapter;

/**
 * Callbacks from the question detail list. Every postion argument is the item's index in the
 * adapter.
 */
public interface AdapterActionListener {
	/** 问题解决点击事件 */
	void onResolve(int postion);

	/** item选择事件 */
	void onSelect(int postion, int position);

	/** 点赞点击事件
	 * @param isNow 现在的点赞状态
	 * */
	void onLike(int postion, boolean isNow);

	/** 回复点击事件
	 * @param isAdmin 是否是追问类型*/
	void onReply(int postion, boolean isAdmin);
}
