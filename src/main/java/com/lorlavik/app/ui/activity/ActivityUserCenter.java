/*
 * Shows the signed-in user's profile screen. onCreate inflates the layout, binds views through
 * ButterKnife, loads the avatar, fills three item blocks and then requests the user info from the
 * API, passing UserInfoCallback as the callback. Items carry ids 1 to 6, and onItemClick reacts
 * only to 6, which opens the change-password screen. The back and exit views lead to clickBack and
 * exit. exit clears the session, finishes the activity stack and opens login. refreshUi posts
 * UserInfoUpdater onto the UI thread.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSend;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.ui.view.usercenteritem.ItemClickListener;
import com.lorlavik.app.ui.view.usercenteritem.UserCenterItem;
import com.lorlavik.app.ui.view.usercenteritem.UserCenterItemLayout;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.TextUtil;
import com.lorlavik.app.util.UserSession;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户中心
 */
public class ActivityUserCenter extends BaseActivity implements ItemClickListener {

	@InjectView(R.id.uil_block1)
	UserCenterItemLayout uilBlock1;
	@InjectView(R.id.uil_block2)
	UserCenterItemLayout uilBlock2;
	@InjectView(R.id.uil_block3)
	UserCenterItemLayout uilBlock3;
	private UserCenterItem changePwdItem;

	UserCenterItem usernameItem;
	UserCenterItem sexItem;
	UserCenterItem schoolItem;
	UserCenterItem levelItem;
	UserCenterItem gradeOrSubjectItem;

	@InjectView(R.id.iv_face)
	ImageView ivFace;
	@InjectView(R.id.tv_username)
	TextView tvUserName;
	@InjectView(R.id.iv_sex)
	ImageView ivSex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackgroundColor(Color.BLACK);
		// setContentView must come before inject so the bound views exist. loadUserFace uses
		// ivFace, so it must run after inject.
		setContentView(R.layout.activity_user_center);
		ButterKnife.inject(this);
		loadUserFace();

		List<UserCenterItem> list1 = new ArrayList<>();
		// The items start with empty values and are kept in fields so the loaded user info can be
		// written into them later.
		usernameItem = new UserCenterItem(getString(R.string.username), "", 1, false);
		list1.add(usernameItem);
		sexItem = new UserCenterItem(getString(R.string.sex), "", 2, false);
		list1.add(sexItem);
		uilBlock1.setUserCenterItemList(list1, this);

		List<UserCenterItem> list2 = new ArrayList<>();
		schoolItem = new UserCenterItem(getString(R.string.school), "", 3, false);
		list2.add(schoolItem);
		levelItem = new UserCenterItem(getString(R.string.level), "", 4, false);
		list2.add(levelItem);
		// User type 2 gets the grade label, and every other type gets the subject label, on item
		// 5.
		gradeOrSubjectItem = new UserCenterItem(userInfo.getUserType() == 2 ? getString(R.string.grade) : getString(R.string.t_subject), "", 5, false);
		list2.add(gradeOrSubjectItem);
		uilBlock2.setUserCenterItemList(list2, this);

		List<UserCenterItem> list3 = new ArrayList<>();
		changePwdItem = new UserCenterItem(getString(R.string.changePwd), "", 6, true);
		list3.add(changePwdItem);
		uilBlock3.setUserCenterItemList(list3, this);
		
		loadUserInfo();
	}

	@Override
	public void onItemClick(int itemId) {
		// Ids 1 to 5 fall through the switch and do nothing when tapped.
		switch (itemId) {
		case 6:
			startActivity(new Intent(this, ActivityChangePwd.class));
			break;
		}
	}

	@OnClick(R.id.rl_back)
	void clickBack() {
		onBackPressed();
	}

	@OnClick(R.id.exit)
	void exit() {
		logout();
	}

	// 注销
	private void logout() {
		// Steps run in order: the session is cleared, the stacked activities are finished, and
		// then the login screen is started from this context.
		UserSession.getInstance().logout(this);
		ActivityStack.getInstance().finishAll(this);
		startActivity(new Intent(this, ActivityLogin.class));
	}

	private void loadUserInfo() {
		String path = ApiUrls.getUserInfoUrl();
		// The URL path is the request tag, the id that is cancelled before posting, and the tag
		// given to the callback.
		addRequestTag(path);

		Map<String, String> headers = new HashMap<>();
		// The header name is the user id as a string, and its value is the user's IDENT.
		headers.put(userInfo.getUserId() + "", userInfo.getUserIDENT());

		BaseSend send = new BaseSend();
		send.setUserId(userInfo.getUserId());
		com.google.gson.Gson gson = new com.google.gson.Gson();
		
		ApiClient.getInstance().cancel(path);
		ApiClient.getInstance().postJsonWithParams(path, headers, gson.toJson(gson.toJson(send)), new UserInfoCallback(this, this, true, path));
	}

	final void loadUserFace() {
		// A null or empty face string skips loading, so ivFace keeps whatever the layout gave it.
		if (userInfo.getUserFace() == null || userInfo.getUserFace().equals("")) {
			// 用户头像空
		} else {
			// Loads a thumbnail path (argument 4) of the face, shows the online drawable until it
			// arrives, tags the request with the face string, crops it to a circle, and reports to
			// UserFaceCallback.
			Picasso.with(this).load(TextUtil.getThumbnailPath(userInfo.getUserFace(), 4))
					.placeholder(R.drawable.online).fit().tag(userInfo.getUserFace())
					.centerCrop().transform(new CropCircleTransform()).into(ivFace, new UserFaceCallback(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Built on the main looper, so its messages are handled on the UI thread.
	 */
	Handler handler = new UserCenterHandler(this,
			Looper.getMainLooper());

	final void refreshUi() {
		runOnUiThread(new UserInfoUpdater(this));
	}
}
