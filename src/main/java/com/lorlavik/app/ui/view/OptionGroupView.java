/*
 * Renders a list of OptionsBean as inflated rows and keeps each row's label in step with the
 * beans' selected and right flags. setOptions rebuilds the rows. A click goes through
 * onOptionClick, which edits the beans in place and repaints. refreshOptions redraws every row
 * from the beans. selectedMode is read at both click and refresh time, so a change to it shows
 * only after refreshOptions.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.OptionsBean;
import com.lorlavik.app.presenter.PostContentPresenter;

import java.util.List;

/**
 * The options of an exercise, one item_option row each. In select mode a tap selects the option
 * (category 1: only this one; otherwise it toggles) and marks the choice; out of select mode the
 * right options are marked and a wrongly chosen one shows the error mark.
 */
public class OptionGroupView extends LinearLayout {

	private int selectType;
	private boolean selectedMode;
	private OptionViewClickListener optionViewClickListener;
	private List<OptionsBean> options;

	public OptionGroupView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public OptionGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setSelectType(int categoryId) {
		this.selectType = categoryId;
	}

	public void setSelectedMode(boolean selectedMode) {
		this.selectedMode = selectedMode;
	}

	public void setOptionViewClickListener(OptionViewClickListener listener) {
		this.optionViewClickListener = listener;
	}

	public void setOptions(List<OptionsBean> options) {
		// The list is kept by reference, so selection flags written on click change the caller's
		// beans; a null list leaves no rows.
		this.options = options;
		removeAllViews();
		if (options == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < options.size(); i++) {
			View row = inflater.inflate(R.layout.item_option, this, false);
			// position is copied into a final local so each row's listener keeps its own index.
			final int position = i;
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onOptionClick(position);
				}
			});
			OptionsBean bean = options.get(i);
			((TextView) row.findViewById(R.id.tv_option_enum)).setText(bean.getQuestionOptionId());
			new PostContentPresenter(getContext(), (TextView) row.findViewById(R.id.tv_option_content),
					bean.getQuestionOptionText(), null).showContent();
			addView(row);
		}
		refreshOptions();
	}

	private void onOptionClick(int position) {
		if (!selectedMode || !isEnabled()) {
			return;
		}
		OptionsBean clicked = options.get(position);
		// Category 1 leaves exactly the clicked bean selected, even when it was already selected;
		// any other type flips only the clicked bean, so several can be on at once.
		if (selectType == 1) {
			for (OptionsBean bean : options) {
				bean.setHaseSelected(bean == clicked);
			}
		} else {
			clicked.setHaseSelected(!clicked.isHaseSelected());
		}
		refreshOptions();
		// The listener, which may be null, is told the row index after the repaint.
		if (optionViewClickListener != null) {
			optionViewClickListener.onOptionChanged(position);
		}
	}

	public void refreshOptions() {
		if (options == null) {
			return;
		}
		// The loop stops at the shorter of beans and rows, so a list that grew after setOptions is
		// never indexed past the children.
		for (int i = 0; i < options.size() && i < getChildCount(); i++) {
			OptionsBean bean = options.get(i);
			TextView enumView = (TextView) getChildAt(i).findViewById(R.id.tv_option_enum);
			// In select mode the mark shows the user's choice; in review mode it shows the right
			// answers, and a wrongly chosen option gets the error background. For example, if B is
			// right and C was chosen, B is marked, C shows the error background and the rest stay
			// plain.
			boolean marked = selectedMode ? bean.isHaseSelected() : bean.isRightOption();
			enumView.setSelected(marked);
			if (marked) {
				enumView.setTextColor(getResources().getColor(R.color.white));
				// Each marked row gets a fresh oval drawable, so rows never share drawable state.
				enumView.setBackgroundDrawable(createMark());
			} else {
				boolean wrong = !selectedMode && bean.isHaseSelected();
				enumView.setTextColor(getResources().getColor(wrong ? R.color.white : R.color.main_txt_color));
				enumView.setBackgroundResource(wrong ? R.drawable.option_error : R.drawable.option);
			}
		}
	}

	private GradientDrawable createMark() {
		GradientDrawable mark = new GradientDrawable();
		mark.setShape(GradientDrawable.OVAL);
		mark.setColor(getResources().getColor(R.color.common_head_color));
		return mark;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Children follow the group's enabled state; onOptionClick also checks isEnabled itself.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setEnabled(enabled);
		}
	}
}
