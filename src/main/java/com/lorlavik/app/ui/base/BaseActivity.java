/*
 * Base activity for screens with the common header bar; it finds the left, right and title views
 * by id only on first use, so those calls need the content view set first. onCreate pushes the
 * activity on ActivityStack, registers it on EventBus, builds the loading dialog and reads the
 * cached user info, and onDestroy undoes the stack, bus and dialog parts. Error and message events
 * are shown only by the activity on top of the stack, as sticky Crouton messages or short-lived
 * dialogs. Request tags gathered by addRequestTag are cancelled through ApiClient on back press,
 * and StatService is told of each resume and pause.
 */
package com.lorlavik.app.ui.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorlavik.app.R;
import com.lorlavik.app.common.DisplayScale;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.MsgEvent;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.ui.view.CustomDialog;
import com.lorlavik.app.ui.view.DialogBuilder;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

	private TextView leftButton;
	private TextView rightButton;
	private RelativeLayout leftLayout;
	public UserInfoModel userInfo;
	/**
	 * Top padding in pixels for sticky messages; it is set only through setStatusBarPadding and
	 * stays 0 until then.
	 */
	private int statusBarPadding;
	protected TextView titleView;
	long lastTimestamp;
	private boolean loadingEnabled = true;
	private DialogBuilder loadingDialogBuilder;
	CustomDialog loadingDialog;
	private List<String> requestTags;
	/**
	 * showLoading and hideLoading post messages 0 and 1 here rather than touching loadingDialog
	 * directly.
	 */
	private Handler handler = new ActivityDialogHandler(this);

	private void initDensity() {
		// DisplayScale.scale is static and shared, so only the first activity to get here computes
		// it; e.g. 480 dpi gives 480 / 200 = 2.4.
		if (DisplayScale.scale == 0) {
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

			DisplayScale.scale = outMetrics.densityDpi / 200.0f;
		}
	}

	protected void setStatusBarPadding(int statusBarPadding) {
		// Adds the caller's value to the status_bar_padding dimension; e.g. a 24 px dimension plus
		// 10 gives 34 px.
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
		// The listener goes on the rl_left layout, so the whole left area is clickable; btn_left
		// is only cached here.
		leftLayout.setOnClickListener(leftLisener);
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
			// A background of 0 keeps the current background.
			if (background != 0) {
				rightButton.setBackgroundResource(background);
			}
		} else {
			// INVISIBLE keeps the button's space in the header, unlike GONE in hideLeftButton.
			rightButton.setVisibility(View.INVISIBLE);
		}
	}

	public void hideLeftButton() {
		if (leftButton == null) {
			leftButton = (TextView) findViewById(R.id.btn_left);
		}

		leftButton.setVisibility(View.GONE);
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

	public void addRequestTag(String tag) {
		if (this.requestTags == null) {
			this.requestTags = new ArrayList<String>();
		}

		// Duplicates are skipped, so each tag is cancelled only once on back press.
		if (-1 == this.requestTags.indexOf(tag)) {
			this.requestTags.add(tag);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleView == null) {
			titleView = (TextView) findViewById(R.id.tv_title);
		}
		titleView.setText(title);
		// Each setTitle call installs a new double-click listener in place of the old one.
		titleView.setOnClickListener(new ActivityDoubleClickListener(this));
	}

	public void setRightEnabled(boolean enabled) {
		if (this.rightButton == null) {
			rightButton = (TextView) findViewById(R.id.btn_right);
			this.rightButton.setEnabled(enabled);
		} else {
			this.rightButton.setEnabled(enabled);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// On KitKat and later the status bar is translucent, and the window background is set
			// to the header colour so that colour shows behind it.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			setBackgroundColor(getResources().getColor(R.color.common_head_color));
		}
		ActivityStack.getInstance().push(this);
		// This registration is undone by the unregister in onDestroy.
		EventBus.getDefault().register(this);
		View loadingProessView = LayoutInflater.from(this).inflate(R.layout.dialog_loading_proess,
				null);
		loadingDialogBuilder = new DialogBuilder(this);
		loadingDialogBuilder.setCustomView(loadingProessView);
		loadingDialog = loadingDialogBuilder.create();
		// Only the created dialog is kept; the builder is dropped.
		loadingDialogBuilder = null;
		userInfo = CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
		initDensity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
		EventBus.getDefault().unregister(this);
		// loadingDialog is null after this, so it is available only between onCreate and
		// onDestroy.
		loadingDialog.dismiss();
		loadingDialog = null;
	}

	public void showLoading() {
		// 打开loading窗口
		if (loadingEnabled) {
			// Nothing is posted while loadingEnabled is false.
			handler.sendEmptyMessage(0);
		}

	}

	public void hideLoading() {
		// 关闭loading窗口
		handler.sendEmptyMessage(1);
	}

	public void onEventMainThread(MsgEvent event) {
		// Every registered activity gets the event, and this check lets only the top one show it,
		// so each error appears at most once.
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
			// The dialog gets a dismiss delay of 2 and also closes on a touch outside it.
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

	public void showToast(String text) {
		Activity topActivity = ActivityStack.getInstance().getTopActivity();
		// Null or empty text shows nothing, and neither does any activity that is not on top.
		if (topActivity == this && text != null && !text.equals("")) {
			showSticky(topActivity, text, statusBarPadding);
		}
	}

	/** Shows text for 2 s in the sticky message bar at the top of activity, below topPadding. */
	static void showSticky(Activity activity, String text, int topPadding) {
		// Static so that BaseFragmentActivity shows its messages the same way; each message lasts
		// 2000 ms.
		Configuration style = new Configuration.Builder().setDuration(2000).build();
		View stickyView = LayoutInflater.from(activity).inflate(R.layout.common_msg_sticky, null);
		((TextView) stickyView.findViewById(android.R.id.message)).setText(text);
		// topPadding is added to the layout's own top padding.
		stickyView.setPadding(stickyView.getPaddingLeft(), stickyView.getPaddingTop() + topPadding,
				stickyView.getPaddingRight(), stickyView.getPaddingBottom());
		Crouton.make(activity, stickyView).setConfiguration(style).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After super, the activity is also finished through ActivityStack, and each registered
		// request tag is cancelled via ApiClient.
		ActivityStack.getInstance().finishActivity(this);
		if (this.requestTags != null) {
			for (String tag : this.requestTags) {
				ApiClient.getInstance().cancel(tag);
			}
		}
	}
}
