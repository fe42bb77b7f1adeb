/*
 * Looks up the views of one input row in a given root (edit field, label, clear button, container
 * and password toggle) and attaches a focus listener that changes the container's background.
 */
package com.lorlavik.app.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavik.app.R;

public class InputItemView
{
	public EditText contentEdit;
	public TextView itemNameText;
	public TextView clearButton;
	public RelativeLayout inputRoot;
	public View passwordToggle;

	public boolean checked = false;
	private boolean visible = true;

	boolean highlightOnFocus = true;

	private View rootView;

	public InputItemView(final View root, boolean highlightOnFocus)
	{
		this.highlightOnFocus = highlightOnFocus;
		// A null root leaves every view field null and attaches no listener.
		if (null != root) {
			rootView = root;
			contentEdit = (EditText) root.findViewById(R.id.et_content);
			itemNameText = (TextView) root.findViewById(R.id.tv_itemname);
			clearButton = (TextView) root.findViewById(R.id.btn_clear);
			inputRoot = (RelativeLayout) root.findViewById(R.id.rl_input_root);
			passwordToggle = root.findViewById(R.id.switch_pwd_show);
			// The listener is attached even when highlighting is off, because it checks
			// highlightOnFocus on each focus change.
			bindFocusListener();
			if (highlightOnFocus) {
				inputRoot.setBackgroundResource(R.drawable.common_input_unfocus_shape);
			}
		}
	}

	private void bindFocusListener() {
		contentEdit.setOnFocusChangeListener(new FocusHighlightListener(this));
	}

}
