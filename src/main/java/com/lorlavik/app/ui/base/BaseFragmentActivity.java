/*
 * Fragment-activity counterpart of BaseActivity that inherits its statistics calls from
 * BaseMonitorFragmentActivity. It shares the on-demand header lookups, the ActivityStack and
 * EventBus registration between onCreate and onDestroy, the top-activity-only handling of MsgEvent
 * and MsgShow, and the cancelling of request tags on back press. It differs in three ways:
 * setTitle adds no click listener, setRightButton shows a 14 dp icon left of the text instead of a
 * background, and sticky messages go through BaseActivity.showSticky.
 */
package com.lorlavik.app.ui.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.DisplayScale;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.MsgEvent;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.ui.view.CustomDialog;
import com.lorlavik.app.ui.view.DialogBuilder;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.DisplayUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentActivity extends BaseMonitorFragmentActivity {

	private TextView leftButton;
	private TextView rightButton;
	private RelativeLayout leftLayout;
	public UserInfoModel userInfo;
	private int statusBarPadding;
	protected TextView titleView;
	private boolean loadingEnabled = true;
	private DialogBuilder loadingDialogBuilder;
	CustomDialog loadingDialog;

	private List<String> requestTags;
	private Handler handler = new FragmentDialogHandler(this);

	private void initDensity() {
		// The scale is shared and static, computed once as densityDpi / 200; e.g. 320 dpi gives
		// 1.6.
		if (DisplayScale.scale == 0) {
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

			DisplayScale.scale = outMetrics.densityDpi / 200.0f;
		}
	}

	protected void setStatusBarPadding(int statusBarPadding) {
		// Stored as the status_bar_padding dimension plus the caller's extra pixels, and used as
		// the top padding of sticky messages.
		this.statusBarPadding = getResources().getDimensionPixelSize(R.dimen.status_bar_padding)
				+ statusBarPadding;
	}

	public void setLeftClickListener(android.view.View.OnClickListener leftLisener) {
		// 左边按钮
		if (leftButton == null) {
			leftButton = (TextView) findViewById(R.id.btn_left);
		}
		if (leftLayout == null) {
			leftLayout = (RelativeLayout) findViewById(R.id.rl_left);
		}
		// Clicks are taken on the whole rl_left layout, not on btn_left.
		leftLayout.setOnClickListener(leftLisener);
	}

	public void addRequestTag(String tag) {
		if (this.requestTags == null) {
			this.requestTags = new ArrayList<String>();
		}

		// indexOf keeps each tag only once, so back press cancels it once.
		if (-1 == this.requestTags.indexOf(tag)) {
			this.requestTags.add(tag);
		}
	}
	
	public void setRightButton(String text, int background, boolean visible) {
		// 设置右侧按钮
		if (rightButton == null) {
			rightButton = (TextView) findViewById(R.id.btn_right);
		}

		rightButton.setText(text);

		int dimen = getResources().getDimensionPixelSize(R.dimen.head_rightpadding);
		// Padding is set only for non-empty text, and a null text throws here.
		if (!text.equals("")) {
			rightButton.setPadding(dimen, dimen, dimen, dimen);
		}
		if (visible) {
			rightButton.setVisibility(View.VISIBLE);
			// A resource of 0 clears any icon left by an earlier call.
			if (background == 0) {
				rightButton.setCompoundDrawables(null, null, null, null);
			} else {
				Drawable drawable = getResources().getDrawable(background);
				// The icon is scaled to a 14 dp square and drawn left of the text, with the header
				// padding as the gap.
				int mSize = DisplayUtils.dipToPx(14, getResources());
		        drawable.setBounds(0, 0, mSize, mSize);
				rightButton.setCompoundDrawables(drawable, null, null, null);
				rightButton.setCompoundDrawablePadding(dimen);
	        }
		} else {
			// INVISIBLE keeps the button's place in the header.
			rightButton.setVisibility(View.INVISIBLE);
		}
	}

	@SuppressWarnings("deprecation")
	public void setBackgroundColor(int background) {
		getWindow().setBackgroundDrawable(new ColorDrawable(background));
	}

	public void setRightClickListener(android.view.View.OnClickListener rightLisener) {
		// 右侧按钮
		if (rightButton == null) {
			rightButton = (TextView) findViewById(R.id.btn_right);
		}
		rightButton.setOnClickListener(rightLisener);
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleView == null) {
			titleView = (TextView) findViewById(R.id.tv_title);
		}
		// Unlike BaseActivity, this sets no double-click listener on the title.
		titleView.setText(title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// KitKat and later get a translucent status bar, with the header colour as the window
		// background behind it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			setBackgroundColor(getResources().getColor(R.color.common_head_color));
		}
		ActivityStack.getInstance().push(this);
		// Must stay paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		View loadingProessView = LayoutInflater.from(this).inflate(R.layout.dialog_loading_proess,
				null);
		loadingDialogBuilder = new DialogBuilder(this);
		loadingDialogBuilder.setCustomView(loadingProessView);
		loadingDialog = loadingDialogBuilder.create();
		loadingDialogBuilder = null;
		userInfo = CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
		initDensity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
		EventBus.getDefault().unregister(this);
		// loadingDialog is null from here on.
		loadingDialog.dismiss();
		loadingDialog = null;
	}
	
	public void showToast(String text) {
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		if (topActivity == this && text != null && !text.equals("")) {
			// Reuses BaseActivity's sticky layout and 2000 ms duration, with this activity's
			// status bar padding.
			BaseActivity.showSticky(topActivity, text, statusBarPadding);
		}
	}

	@Override
	protected void onResume() {
		// StatService is still called here, by the BaseMonitorFragmentActivity superclass.
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After finishing through ActivityStack, every tag registered with addRequestTag is
		// cancelled.
		ActivityStack.getInstance().finishActivity(this);
		if (this.requestTags != null) {
			for (String tag : this.requestTags) {
				ApiClient.getInstance().cancel(tag);
			}
		}
	}
	
	public void onEventMainThread(MsgEvent event) {
		// Only the activity on top of the stack turns the event into a message, so it appears at
		// most once.
		if (ActivityStack.getInstance().getTopActivity() != this) {
			return;
		}
		switch (event) {
		case SERVICE_NOT_FOUND:
			showToast(getString(R.string.service_notfound));
			break;
		case SERVICE_ERRO:
			showToast(getString(R.string.service_erro));
			break;
		case NETWORK_NOT_OPEN:
			showToast(getString(R.string.network_notopen));
			break;
		case NETWORK_TIME_OUT:
			showToast(getString(R.string.netword_timeout));
			break;
		default:
			break;
		}
	}

	public void onEventMainThread(MsgShow event) {
		if (ActivityStack.getInstance().getTopActivity() != this) {
			return;
		}
		switch (event.getType()) {
		case Dialog:
			DialogBuilder builder = new DialogBuilder(this);
			// The dialog gets a dismiss delay of 2, and a touch outside also closes it.
			builder.setMessage(event.getMessage()).setDismissDelay(2);
			CustomDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			break;
		case Toast:
			showToast(event.getMessage());
			break;

		default:
			break;
		}
	}
}
