/*
 * Collects a message or custom view, button texts with their click listeners and an auto-dismiss
 * delay through chained setters, then create() builds a CustomDialog from common_dialog_layout.
 * Buttons without text are hidden, and the divider shows only when both buttons do. The click
 * wrappers and the show listener read the builder's package-private fields when they fire.
 * Dismissing on a button click is left to the supplied listener.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlavik.app.R;

public class DialogBuilder {

	private View customView;
	private String negativeText;
	private String positiveText;
	private String message;

	private Context context;

	/**
	 * Package-private so PositiveClickListener and NegativeClickListener can read them at click
	 * time.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	/**
	 * Zero, the default, means create() installs no auto-dismiss listener.
	 */
	int dismissDelaySeconds;

	public DialogBuilder(Context context) {
		this.context = context;

	}

	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Constructing the dialog loads CustomDialog.screenWidth, so this must come before the
		// width is read below.
		final CustomDialog dialog = new CustomDialog(context, R.style.MyDialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		View layout = inflater.inflate(R.layout.common_dialog_layout, null);
		if (customView == null) {
			// Without a custom view the layout is at least four fifths of the screen width; a
			// width of 1080 gives 864.
			layout.setMinimumWidth(CustomDialog.screenWidth * 4 / 5);
		}

		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
			// With text but no listener, the button shows but gets no click handler here.
			if (positiveListener != null) {
				layout.findViewById(R.id.positiveButton).setOnClickListener(new PositiveClickListener(this,
						dialog));
			}
			layout.findViewById(R.id.customdialog_action_layout).setVisibility(View.VISIBLE);
		}
		else {
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}

		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
			if (negativeListener != null) {
				layout.findViewById(R.id.negativeButton).setOnClickListener(new NegativeClickListener(this,
						dialog));
			}
			layout.findViewById(R.id.customdialog_action_layout).setVisibility(View.VISIBLE);
		}
		else {
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}

		if (positiveText != null && negativeText != null) {
			layout.findViewById(R.id.view_dialogline).setVisibility(View.VISIBLE);
		}
		else {
			layout.findViewById(R.id.view_dialogline).setVisibility(View.GONE);
		}

		// A message takes precedence; a custom view is placed only when no message was set, and it
		// replaces whatever the content ScrollView held.
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		}
		else if (customView != null) {
			((ScrollView) layout.findViewById(R.id.content)).removeAllViews();
			((ScrollView) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		dialog.setContentView(layout);
		if (dismissDelaySeconds != 0) {
			dialog.setOnShowListener(new AutoDismissOnShowListener(this, dialog));
		}
		return dialog;
	}

	public DialogBuilder setDismissDelay(int seconds) {
		this.dismissDelaySeconds = seconds;
		return this;
	}

	public DialogBuilder setNegativeButton(int id, DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(id);
		this.negativeListener = listener;
		return this;
	}

	public DialogBuilder setCustomView(View view) {
		this.customView = view;
		return this;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}
}
