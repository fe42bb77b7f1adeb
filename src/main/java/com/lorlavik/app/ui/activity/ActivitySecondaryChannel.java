/*
 * A sub-forum channel screen. onCreate reads the cached user and intent extras, fills the header
 * and right-hand filter button, then shows a dynamic-feed fragment in the container. For user type
 * 2 it also posts a statistics request; for other types the add-question button is hidden. The
 * filter popup sits under the title bar, and each choice posts a SelectionState (0 all, 1
 * unsolved, 2 resolved) on the EventBus while relabelling the right button. The popup and the
 * fragment are created once and then reused.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.SubForumStatisticRequestModel;
import com.lorlavik.app.common.beans.jsonreceive.StatisticResult;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.SelectionState;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.fragment.dynamic.FragmentDynamic;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.DisplayUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitySecondaryChannel extends BaseFragmentActivity implements View.OnClickListener {
    PopupWindow filtratePopup;
    String channelName;
    int questionCount;
    Handler handler;
    List<StatisticResult> statistics;
    private int forumId;
    private int subForumId;
    private String forumName;
    private String subForumName;
    private UserInfoModel userInfo;
    FragmentDynamic dynamicFragment;
    @InjectView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @InjectView(R.id.iv_subject)
    ImageView iv_subject;
    @InjectView(R.id.tv_question_count)
    TextView tv_question_count;
    @InjectView(R.id.fl_container)
    FrameLayout fl_container;
    @InjectView(R.id.rl_h)
    RelativeLayout rl_h;
    @InjectView(R.id.add_question)
    TextView add_question;
    @InjectView(R.id.v_share)
    View v_share;

    /**
     * Each id and name is overwritten only when its extra is present, so missing extras keep the
     * previous value (0 or null by default).
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("FORUMID"))
            forumId = intent.getIntExtra("FORUMID", 0);
        if (intent.hasExtra("SUBFORUMID"))
            subForumId = intent.getIntExtra("SUBFORUMID", 0);
        if (intent.hasExtra("FORUMNAME"))
            forumName = intent.getStringExtra("FORUMNAME");
        if (intent.hasExtra("SUBFORUMNAME"))
            subForumName = intent.getStringExtra("SUBFORUMNAME");
        tv_channel_name.setText(channelName);
        String countText = String.format(getResources().getString(R.string.question_total_count), questionCount);
        tv_question_count.setText(countText);
        // Only user type 2 requests statistics, using the sub-forum id list from the intent.
        if (userInfo.getUserType() == 2) {
            List<Integer> ids = intent.getIntegerArrayListExtra("SUBFORUMIDS");
            loadStatistics(forumId, ids);
        }
        setRightButton(getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
        setRightClickListener(new ShareVisibleClickListener(this));
        // Pads for the status bar using a 50 dp title bar height converted to pixels for this
        // screen's density.
        setStatusBarPadding(DisplayUtils.dipToPx(50, getResources()));

        // Non-type-2 users lose the add-question entry entirely, since GONE also frees its layout
        // space.
        if (userInfo.getUserType() != 2) {
            findViewById(R.id.add_question).setVisibility(View.GONE);
        }
    }

    final void showFiltratePopup() {
        View filtrateView = LayoutInflater.from(this).inflate(R.layout.popwindow_filtrate, null);
        filtrateView.findViewById(R.id.tv_all).setOnClickListener(this);
        filtrateView.findViewById(R.id.tv_resolved).setOnClickListener(this);
        filtrateView.findViewById(R.id.tv_unsolved).setOnClickListener(this);
        // The popup window is built only on the first call; later calls reuse it with its original
        // content and size.
        if (filtratePopup == null) {
            filtratePopup = new PopupWindow(filtrateView,
                    getResources().getDimensionPixelSize(R.dimen.filtrate_pop_width),
                    getResources().getDimensionPixelSize(R.dimen.filtrate_pop_height));
        }
        filtratePopup.setFocusable(true);
        // A background drawable is set so that touches outside the popup can dismiss it, together
        // with the outside-touchable flag.
        filtratePopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击空白处popupWindow消失
        filtratePopup.setOutsideTouchable(true);
        filtratePopup.setOnDismissListener(new ShareDismissListener(this));

        // offsetY starts at the title bar height. Below API 19 the status bar height (frame.top) is
        // added, e.g. 96 + 50 = 146 px, so the popup opens just under the title bar. From 19 on,
        // no offset is added.
        int offsetY = rl_h.getHeight(); // titlebar高度，相对于activity的高度
        if (Build.VERSION.SDK_INT < 19) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            offsetY += frame.top;
        }
        // Anchored to the container's window at the top right, shifted down by offsetY.
        filtratePopup.showAtLocation(fl_container, Gravity.RIGHT | Gravity.TOP, 0, offsetY);
    }

    /**
     * Adds up getPostCount over every loaded statistic, e.g. counts 3 and 5 give 8; an empty list
     * gives 0.
     */
    int sumPostCounts() {
        int count = 0;
        for (StatisticResult result : statistics) {
            count += result.getPostCount();
        }
        return count;
    }

    /**
     * The fragment is created and added to the container only once; later calls just show the
     * existing instance, ignoring the new channelId and bundle.
     */
    public void showDynamicFragment(int channelId, Bundle bundle) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (dynamicFragment == null) {
            dynamicFragment = FragmentDynamic.newInstance(channelId, bundle);
            ft.add(R.id.fl_container, dynamicFragment);
        }
        ft.show(dynamicFragment).commit();
    }

    public void loadStatistics(int forumId, List<Integer> subForumIds) {
        String url = ApiUrls.getQuestionStatisticUrl();
        // Tags the request by its url so the base activity can track it, and any earlier request
        // to the same url is cancelled before posting.
        addRequestTag(url);
        Map<String, String> headers = new HashMap<>();
        // The single header uses the user id as text for the key and the user's IDENT value as the
        // value.
        headers.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        SubForumStatisticRequestModel requestModel = new SubForumStatisticRequestModel();
        requestModel.setUserId(userInfo.getUserId());
        requestModel.setForumId(forumId);
        requestModel.setSubForumIds(subForumIds);
        Gson gson = new Gson();
        String param = gson.toJson(gson.toJson(requestModel));
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(url, headers, param, new StatisticRequest(this, null, false, url));
    }

    /**
     * Passes the current forum and sub-forum ids and names on, with CommentType 1, to the
     * new-question screen.
     */
    @OnClick(R.id.add_question)
    void askQuestion() {
        Intent intent = new Intent(this, ActivityNewQuestion.class);
        intent.putExtra("CommentType", 1);
        intent.putExtra("ForumId", forumId);
        intent.putExtra("SubForumId", subForumId);
        intent.putExtra("ForumName", forumName);
        intent.putExtra("SubForumName", subForumName);
        startActivity(intent);
    }

    @OnClick(R.id.rl_left)
    void clickBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each filter choice posts its SelectionState and puts the matching label on the right
        // button; "all" restores the default filter label.
        switch (v.getId()) {
            case R.id.tv_all:
                EventBus.getDefault().post(new SelectionState(0));
                setRightButton(getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
                break;
            case R.id.tv_unsolved:
                EventBus.getDefault().post(new SelectionState(1));
                setRightButton(getResources().getString(R.string.unsolved), R.drawable.icon_filtrate, true);
                break;
            case R.id.tv_resolved:
                EventBus.getDefault().post(new SelectionState(2));
                setRightButton(getResources().getString(R.string.resolved), R.drawable.icon_filtrate, true);
                break;
            default:
                break;
        }
        // Any click arriving here closes the popup if it is still open, including clicks on
        // unknown ids.
        if (filtratePopup.isShowing()) {
            filtratePopup.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_channel);
        setTitle(getString(R.string.channel_title));
        ButterKnife.inject(this);
        userInfo = CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);

        // channelName and questionCount must be read before loadIntentExtras, which writes them
        // into the header.
        if (getIntent() != null) {
            channelName = getIntent().getStringExtra("channelName");
            questionCount = getIntent().getIntExtra("questionCount", 0);
        }
        // The handler is bound to the main looper, so messages it receives run on the UI thread.
        handler = new SecondaryChannelHandler(this, Looper.getMainLooper());
        // Runs after injection and after userInfo is loaded, since it sets views and checks the
        // user type.
        loadIntentExtras();
        // 动态
        showDynamicFragment(3, getIntent().getExtras());
    }
}
