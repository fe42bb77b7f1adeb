/*
 * Activity that hosts one FragmentDynamic listing the user's asked, favorite or followed posts,
 * chosen by the SELECTTYPE extra, and offers popups to filter it. onCreate binds views, sets the
 * title and right button, shows the fragment and requests the sub-forum list. The subject popup
 * edits filterState and selectedSubjectIds; tv_confirm posts both as a SelectionState on EventBus.
 * initSubjectPopup must run before showSubjectPopup or onClick, because those use popViewHolder,
 * subjectAdapter and subjectPopup.
 */
package com.lorlavik.app.ui.activity;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSend;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.SelectionState;
import com.lorlavik.app.ui.adapter.GridViewAdapter;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.fragment.dynamic.FragmentDynamic;
import com.lorlavik.app.util.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
	* 显示我的提问、收藏或关注的帖子，并提供筛选弹窗。
 */
public class ActivityAskedAndFavor extends BaseFragmentActivity implements View.OnClickListener {
      /**
       * Built on the first showFiltratePopup call from the view inflated in that call, then
       * reused.
       */
      PopupWindow filtratePopup;
      GridViewAdapter subjectAdapter;
      PopViewHolder popViewHolder;
      /**
       * Handed to the GridViewAdapter when initSubjectPopup runs.
       */
      List<SubForum> subForums;
      UserInfoModel savedUserInfo;

      /**
       * Created lazily by showFragment.
       */
      FragmentDynamic fragment;
      /**
       * This same list object is passed to the GridViewAdapter and to
       * SelectionState.setSelectedIds. tv_clear_filtrate empties it in place, then calls
       * notifyDataSetChanged on the adapter.
       */
      ArrayList<Integer> selectedSubjectIds = new ArrayList<>();
      boolean filterActive = false;
      /**
       * The three status options of the subject popup, added by initSubjectPopup; each call to it
       * appends three more entries.
       */
      List<View> filterViews = new ArrayList<>();
      /**
       * Status filter: 0 all, 1 unsolved, 2 resolved, as set in onClick and read by
       * showSubjectPopup.
       */
      int filterState = 0;

      @InjectView(R.id.rl_h)
      RelativeLayout rl_h;
      @InjectView(R.id.fl_container)
      FrameLayout fl_container;
      @InjectView(R.id.v_share)
      View v_share;
      @InjectView(R.id.btn_right)
      TextView btn_right;

      /**
       * Bound to the main looper, so messages sent to it from other threads are handled on the UI
       * thread.
       */
      Handler mainHandler = new AskedFavorHandler(this, Looper.getMainLooper());

      /**
       * Shared by the three status options of the popup built in showFiltratePopup.
       */
      View.OnClickListener filterClickListener = new FilterMenuClickListener(this);

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_asked_favor);
            ButterKnife.inject(this);
            // userInfo comes from the base activity; loadSubForums reads the user through savedUserInfo.
            savedUserInfo=userInfo;
            // Type code for FragmentDynamic.newInstance: ASKED gives 1, FAVOR 2, ATTENTION 4. Any
            // other extra leaves 0 and sets no title.
            int selectType = 0;
            String eventType = getIntent().getStringExtra("SELECTTYPE");
            switch (eventType) {
                  case "ASKED":
                        // For ASKED the title depends on user type: 2 shows my_question, 1 shows
                        // my_answer, and any other type sets no title.
                        if(userInfo.getUserType()==2){
                              setTitle(getString(R.string.my_question));
                        }else if(userInfo.getUserType()==1){
                              setTitle(getString(R.string.my_answer));
                        }
                        selectType = 1;
                        break;
                  case "FAVOR":
                        setTitle(getString(R.string.my_favorite));
                        selectType = 2;
                        break;
                  case "ATTENTION":
                        setTitle(getString(R.string.my_attention));
                        selectType = 4;
                        break;
            }

            setRightButton(getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
            setRightClickListener(new FavorFilterClickListener(this));
            showFragment(selectType);

            // The sub-forum request starts only after the fragment has been shown.
            loadSubForums();
      }

      @Override
      protected void onResume() {
            super.onResume();
      }

      /**
       * Builds the subject filter popup. It inflates the layout, binds it through PopViewHolder,
       * and attaches a grid adapter over subForums and selectedSubjectIds. It then routes all six
       * text options to this activity's onClick and registers the three status views in
       * filterViews.
       */
      final void initSubjectPopup() {
            View popupSubjectView = LayoutInflater.from(this).inflate(R.layout.popwindow_subject_filtration, null);
            popViewHolder = new PopViewHolder(this, popupSubjectView);
            subjectAdapter = new GridViewAdapter(this, subForums, selectedSubjectIds);
            popViewHolder.gv_subject_filtration.setAdapter(subjectAdapter);
            popViewHolder.gv_subject_filtration.setOnItemClickListener(new SubForumClickListener(this));

            popViewHolder.tv_all.setOnClickListener(this);
            popViewHolder.tv_resolved.setOnClickListener(this);
            popViewHolder.tv_unsolved.setOnClickListener(this);
            popViewHolder.tv_confirm.setOnClickListener(this);
            popViewHolder.tv_cancel.setOnClickListener(this);
            popViewHolder.tv_clear_filtrate.setOnClickListener(this);

            filterViews.add(popViewHolder.tv_all);
            filterViews.add(popViewHolder.tv_resolved);
            filterViews.add(popViewHolder.tv_unsolved);

            // The window is created once and kept, with its width from subject_filtration_width
            // and a height that wraps the content.
            if (subjectPopup == null) {
                  subjectPopup = new PopupWindow(popupSubjectView, getResources().getDimensionPixelSize(R.dimen.subject_filtration_width), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            subjectPopup.setFocusable(true);
            // Together with setOutsideTouchable, a non-null background lets an outside touch or
            // the back key dismiss the popup on older Android releases.
            subjectPopup.setBackgroundDrawable(new BitmapDrawable());
            subjectPopup.setOutsideTouchable(true);
            // The dismiss listener runs however the popup closes, including the dismiss calls for
            // tv_cancel and tv_confirm.
            subjectPopup.setOnDismissListener(new FavorSubjectFilterDismissListener(this));
      }

      private PopupWindow subjectPopup;

      /**
       * Highlights the status view for the current filterState, then drops the popup below
       * btn_right and shows v_share.
       */
      final void showSubjectPopup() {
            // Only the matching view is set selected here; onClick is what clears the other two.
            if (filterState == 0) {
                  popViewHolder.tv_all.setSelected(true);
            } else if (filterState == 2) {
                  popViewHolder.tv_resolved.setSelected(true);
            } else if (filterState == 1) {
                  popViewHolder.tv_unsolved.setSelected(true);
            }
            int offsetY = rl_h.getHeight();
            if (Build.VERSION.SDK_INT < 19) {
                  Rect frame = new Rect();
                  getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                  offsetY += frame.top;
            }
            // showAsDropDown anchors the popup's top-left corner to the bottom-left corner of
            // btn_right.
            subjectPopup.showAsDropDown(btn_right);
            v_share.setVisibility(View.VISIBLE);
      }

      /**
       * Inflates a fresh view on every call and wires its three status options to
       * filterClickListener. The PopupWindow itself is constructed only on the first call.
       */
      final void showFiltratePopup() {
            View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_filtrate, null);
            popupView.findViewById(R.id.tv_all).setOnClickListener(filterClickListener);
            popupView.findViewById(R.id.tv_resolved).setOnClickListener(filterClickListener);
            popupView.findViewById(R.id.tv_unsolved).setOnClickListener(filterClickListener);
            if (filtratePopup == null) {
                  filtratePopup = new PopupWindow(popupView, this.getResources().getDimensionPixelSize(R.dimen.filtrate_pop_width), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            filtratePopup.setFocusable(true);
            filtratePopup.setBackgroundDrawable(new BitmapDrawable());
            filtratePopup.setOutsideTouchable(true);
            filtratePopup.setOnDismissListener(new FavorFiltrateDismissListener(this));

            int offsetY = rl_h.getHeight();
            if (Build.VERSION.SDK_INT < 19) {
                  Rect frame = new Rect();
                  getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                  offsetY += frame.top;
            }
            filtratePopup.showAsDropDown(btn_right);
            v_share.setVisibility(View.VISIBLE);
      }

      /**
       * Requests the sub-forum list for savedUserInfo. The params map holds one entry, keyed by
       * the user id with the user ident as its value. The body is a BaseSend with the user id,
       * serialized by Gson and then serialized again as a string. For example, text {"a":1} is
       * sent as "{\"a\":1}", a quoted JSON string.
       */
      void loadSubForums() {
            String serviceName = ApiUrls.getSubForumsUrl();
            // serviceName is used as the request tag, as the key for cancelling any earlier
            // request, and is also passed to SubForumCallback.
            addRequestTag(serviceName);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put(savedUserInfo.getUserId() + "", savedUserInfo.getUserIDENT());
            BaseSend baseSend = new BaseSend();
            baseSend.setUserId(savedUserInfo.getUserId());
            com.google.gson.Gson helper = new com.google.gson.Gson();
            String baseSendStr = helper.toJson(baseSend);
            String sendJson = helper.toJson(baseSendStr);
            ApiClient.getInstance().cancel(serviceName);
            ApiClient.getInstance().postJsonWithParams(serviceName, paramsMap, sendJson,
                new SubForumCallback(this, null, false, serviceName));
      }


      /**
       * Adds the FragmentDynamic to fl_container on the first call, then shows it. The type
       * argument matters only on that first call; later calls show the existing fragment.
       */
      public void showFragment(int fragmentConstantType) {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment == null) {
                  fragment = FragmentDynamic.newInstance(fragmentConstantType);
                  transaction.add(R.id.fl_container, fragment);
            }
            transaction.show(fragment).commit();
      }

      /**
       * Bound to rl_left by the view injector, it behaves like the system back key.
       */
      @OnClick(R.id.rl_left)
      void clickBack() {
            ActivityAskedAndFavor.this.onBackPressed();
      }

      /**
       * Handles the subject popup options. The status options set filterState, and
       * tv_clear_filtrate empties selectedSubjectIds and refreshes the grid. tv_cancel closes the
       * popup without posting. tv_confirm posts a SelectionState with filterState and the selected
       * ids on the default EventBus, then closes the popup.
       */
      @Override
      public void onClick(View v) {
            switch (v.getId()) {
                  case R.id.tv_all:
                        filterState = 0;
                        break;
                  case R.id.tv_unsolved:
                        filterState = 1;
                        break;
                  case R.id.tv_resolved:
                        filterState = 2;
                        break;
                  case R.id.tv_clear_filtrate:
                        selectedSubjectIds.clear();
                        subjectAdapter.notifyDataSetChanged();
                        break;
                  case R.id.tv_cancel:
                        subjectPopup.dismiss();
                        break;
                  case R.id.tv_confirm:
                        SelectionState ss = new SelectionState(filterState);
                        ss.setSelectedIds(selectedSubjectIds);
                        de.greenrobot.event.EventBus.getDefault().post(ss);
                        subjectPopup.dismiss();
                        break;
            }
            // Every click except clear updates the status highlight. Tapping tv_resolved selects
            // it and deselects tv_all and tv_unsolved. Tapping tv_confirm or tv_cancel matches
            // none of filterViews, so all three are deselected.
            if (v.getId() != R.id.tv_clear_filtrate) {
                  for (View view : filterViews) {
                        if (view.getId() == v.getId()) {
                              view.setSelected(true);
                        } else {
                              view.setSelected(false);
                        }
                  }
            }
      }

	/**
	 * Holds the subject popup's views. The constructor binds them from convertView through
	 * ButterKnife, so every field is set once construction returns.
	 */
	static class PopViewHolder {
		@InjectView(R.id.tv_all)
		TextView tv_all;
		@InjectView(R.id.tv_resolved)
		TextView tv_resolved;
		@InjectView(R.id.tv_unsolved)
		TextView tv_unsolved;

		@InjectView(R.id.gv_subject_filtration)
		GridView gv_subject_filtration;
		@InjectView(R.id.tv_confirm)
		TextView tv_confirm;
		@InjectView(R.id.tv_cancel)
		TextView tv_cancel;
		@InjectView(R.id.tv_clear_filtrate)
		TextView tv_clear_filtrate;

		/**
		 * The views are bound from convertView, not from this activity.
		 */
		final ActivityAskedAndFavor activity;

		public PopViewHolder(ActivityAskedAndFavor activity, View convertView) {
			this.activity = activity;
			ButterKnife.inject(this, convertView);
		}
	}
}
