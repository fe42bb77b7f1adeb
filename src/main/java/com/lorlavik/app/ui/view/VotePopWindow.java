/*
 * Focusable, full-width popup built from popup_vote. Its three choice rows are wired to the values
 * in TOGGLES, and the listener hears when it opens and closes.
 */
package com.lorlavik.app.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.base.BaseActivity;

/**
 * Bottom popup to approve (1), stay neutral (0) or oppose (-1). The current choice is shown
 * highlighted; picking one reports it and closes the popup.
 */
public class VotePopWindow extends PopupWindow {

	private final BaseActivity activity;
	private final VotePopListener listener;
	private final TextView[] choices;
	/**
	 * TOGGLES is index-aligned with choices as approve, neutral, oppose; both setSelection and the
	 * click handlers rely on this order.
	 */
	private static final int[] TOGGLES = { 1, 0, -1 };

	public VotePopWindow(BaseActivity activity, VotePopListener listener, String title) {
		super(LayoutInflater.from(activity).inflate(R.layout.popup_vote, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.activity = activity;
		this.listener = listener;
		View content = getContentView();
		((TextView) content.findViewById(R.id.tv_vote_title)).setText(title);
		choices = new TextView[] { (TextView) content.findViewById(R.id.tv_vote_approve),
				(TextView) content.findViewById(R.id.tv_vote_neutral),
				(TextView) content.findViewById(R.id.tv_vote_oppose) };
		for (int i = 0; i < choices.length; i++) {
			final int toggle = TOGGLES[i];
			choices[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// dismiss runs before the choice is reported, so onPopupStateChanged(false)
					// reaches the listener ahead of onVoteSelected.
					dismiss();
					VotePopWindow.this.listener.onVoteSelected(toggle);
				}
			});
		}
		content.findViewById(R.id.tv_vote_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only dismisses, so the listener hears the close but gets no vote.
				dismiss();
			}
		});
		// A background drawable is set so that touches outside can close the popup.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				VotePopWindow.this.listener.onPopupStateChanged(false);
			}
		});
	}

	public void setSelection(int likeStatus) {
		for (int i = 0; i < choices.length; i++) {
			// A status matching none of 1, 0 or -1 leaves every choice unhighlighted.
			choices[i].setSelected(TOGGLES[i] == likeStatus);
			choices[i].setTextColor(TOGGLES[i] == likeStatus
					? activity.getResources().getColor(R.color.common_head_color)
					: activity.getResources().getColor(R.color.main_txt_color));
		}
	}

	public void show() {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		// Reports open after showing; the matching closed report comes from the dismiss listener.
		listener.onPopupStateChanged(true);
	}
}
