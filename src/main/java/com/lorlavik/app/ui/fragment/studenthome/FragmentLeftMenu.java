/*
 * The side menu of the student home screen. It shows the cached user's avatar, name and sex icon,
 * and lists the question or answer, favourite and share entries with counts. onCreate must run
 * first to load userInfo. onCreateView then binds the views, registers with EventBus, builds the
 * menu, loads the avatar and requests the counts from the server. CountChangeEvent updates the
 * counts shown locally, and TextEvent reloads the avatar. Clicks on entries open the related
 * screens, and logout clears the session and notifications before returning to login.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSend;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.CountChangeEvent;
import com.lorlavik.app.event.common.TextEvent;
import com.lorlavik.app.ui.activity.ActivityAskedAndFavor;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.activity.ActivityShareApp;
import com.lorlavik.app.ui.activity.ActivityUserCenter;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.view.usercenteritem.HomeItemLayout;
import com.lorlavik.app.ui.view.usercenteritem.ItemClickListener;
import com.lorlavik.app.ui.view.usercenteritem.UserCenterItem;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.CropCircleTransform;
import com.lorlavik.app.util.TextUtil;
import com.lorlavik.app.util.UserSession;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页左侧菜单界面
 */
public class FragmentLeftMenu extends Fragment implements ItemClickListener {
	/**
	 * The cached user, read in onCreate and used by almost every method here.
	 */
	private UserInfoModel userInfo;
	// 用户浏览提问及收藏的数量
	int askedCount = 0, favorCount = 0;

	//菜单item
	private UserCenterItem questionItem, favorItem, shareItem;
	@InjectView(R.id.hil_home)
	HomeItemLayout hilHome;

	@InjectView(R.id.iv_menu_face)
	ImageView ivMenuFace;
	@InjectView(R.id.tv_nickname)
	TextView tvNickname;
	@InjectView(R.id.iv_sex)
	ImageView ivSex;

	Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_student_left_menu, null);
		ButterKnife.inject(this, view);
		// Registered with each view, as onDestroyView unregisters with it.
		EventBus.getDefault().register(this);
		initMenu();
		loadFace(userInfo.getUserFace());
		//更新数量
		fetchCounts();
		return view;
	}

	private void initMenu() {// 初始化菜单
		// A user type of 2 gets the "my question" label and 1 gets "my answer"; the last argument
		// 1, 2 or 3 matches the case numbers in onItemClick.
		if (userInfo.getUserType() == 2) {
			questionItem = new UserCenterItem(getString(R.string.my_question),
					"", 0, 1);
		} else if (userInfo.getUserType() == 1) {
			questionItem = new UserCenterItem(getString(R.string.my_answer), "",
					0, 1);
		}
		//favor and share item
		favorItem = new UserCenterItem(getString(R.string.my_favorite), "", 0,
				2);
		shareItem = new UserCenterItem(getString(R.string.my_share), "", 0, 3);
		List<UserCenterItem> list = new ArrayList<UserCenterItem>();
		// The order of this list is the order of the entries in hilHome.
		list.add(questionItem);
		list.add(favorItem);
		list.add(shareItem);
		hilHome.setUserCenterItemList(list, this);
		tvNickname.setText(userInfo.getUserTrueName());
		// Sex 1 and 2 pick an icon, and any other value leaves the layout's default image.
		switch (userInfo.getUserSex()) {
		case 1:
			ivSex.setImageResource(R.drawable.sex_boy_online);
			break;
		case 2:
			ivSex.setImageResource(R.drawable.sex_girl_online);
			break;
		}
	}

	/**
	 * The label prefix is chosen by user type as in initMenu, so the counts keep the same wording,
	 * for example "my favourite(12)".
	 */
	final void updateCounts(int countAsked, int countFavor) {

		if (userInfo.getUserType() == 2) {
			questionItem
			.setName(getString(R.string.my_question) + formatCount(countAsked));
		} else if (userInfo.getUserType() == 1) {
			questionItem
			.setName(getString(R.string.my_answer) + formatCount(countAsked));
		}
		favorItem
		.setName(getString(R.string.my_favorite) + formatCount(countFavor));
	}

	private void loadFace(String url) {
		// Picasso.with needs the host activity, so nothing loads while the fragment is detached.
		if(isAdded())
		{
			// The avatar is a thumbnail path from TextUtil, scaled to the view, cropped into a
			// circle, with a placeholder until it loads.
			Picasso.with(getActivity()).load(TextUtil.getThumbnailPath(url, 2))
			.placeholder(R.drawable.online).fit().centerCrop().transform(new CropCircleTransform()).into(ivMenuFace, new MenuFaceLoadCallback(this, url));
		}
	}

	private void fetchCounts() {
		String url = ApiUrls.getMyPostAndCollectStatisticUrl();
		((BaseFragmentActivity) getActivity()).addRequestTag(url);
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
		BaseSend base = new BaseSend();
		base.setUserId(userInfo.getUserId());
		Gson helper = new Gson();
		// Cancelling by URL first leaves only the newest count request in flight.
		ApiClient.getInstance().cancel(url);
		ApiClient.getInstance().postJsonWithParams(url, headers, helper.toJson(helper.toJson(base)),
				new MenuStatisticCallback(this, null, false, url));
	}
	/**
	 *提问，收藏等点击事件
	 */
	@Override
	public void onItemClick(int position) {
		// Positions 1 and 2 open the same screen with SELECTTYPE ASKED or FAVOR, 3 opens sharing,
		// and other values do nothing.
		switch (position) {
		case 1: {
			Intent intent = new Intent(getActivity(),
					ActivityAskedAndFavor.class);
			intent.putExtra("SELECTTYPE", "ASKED");
			startActivity(intent);
		}
		break;
		case 2: {
			Intent intent = new Intent(getActivity(),
					ActivityAskedAndFavor.class);
			intent.putExtra("SELECTTYPE", "FAVOR");
			startActivity(intent);
		}
		break;
		case 3: {
			startActivity(new Intent(getActivity(), ActivityShareApp.class));
		}
		break;
		}
	}

	public String formatCount(int count) {
		// Counts above 999 are capped, so 1000 gives "(999+)" and 42 gives "(42)".
		return count > 999 ? "(999+)" : ("(" + count + ")");
	}

	/**
	 *收到一个收藏＋1或者取消收藏-1事件
	 */
	public void onEventMainThread(CountChangeEvent event) {
		// Type 1 moves the favourite count up or down and type 2 adds one asked question. Other
		// types leave both counts, but updateCounts still redraws them.
		switch (event.getType()) {
		case 1:
			if (event.isIncrease()) {
				favorCount++;
			} else {
				favorCount--;
			}
			break;
		case 2:
			askedCount++;
			break;
		}
		updateCounts(askedCount, favorCount);
		// 当不是回答和提问的时候，才重新刷新提问回答数量
		if (event.getType() == 0) {
			fetchCounts();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onEventMainThread(TextEvent event) {
		// The avatar reloads only for a non-null URL that differs from the cached face, and
		// userInfo itself is not updated.
		if (event.getText() != null
				&& !event.getText().equals(userInfo.getUserFace())) {
			loadFace(event.getText());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before onCreateView, which reads userInfo straight away.
		userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL",
				UserInfoModel.class);
		handler = new MenuHandler(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here pairs with the register in onCreateView, so a recreated view does not
		// register twice.
		ButterKnife.reset(this);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 跳转到用户中心
	 */
	@OnClick(R.id.ll_menu_user)
	public void toUserCenter() {
		// The guard keeps getActivity non-null for the Intent.
		if(isAdded())
		{
			Intent intent = new Intent(getActivity(), ActivityUserCenter.class);
			intent.putExtra("USERID", userInfo.getUserId());
			startActivity(intent);
		}
	}

	/**
	 * 注销登录
	 */
	@OnClick(R.id.tv_setting)
	public void userLogOut() {
		// 清除本地缓存
		UserSession.getInstance().clearLocalCache(getActivity());
		// 清除所有通知
		NotificationManager manager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// cancelAll removes every notification this app has posted.
		manager.cancelAll();
		startActivity(new Intent(getActivity(), ActivityLogin.class));
		// The login screen is started before the home activities are finished, so the task is not
		// left without an activity.
		ActivityStack.getInstance().finishAllOfClass(ActivityHomeStudent.class);
	}

}
