/*
 * Shows the signed-in user's profile screen: face, name, sex, school and subject rows, counts of
 * asked, favored and followed questions, and entries for password change, sharing, sign-in and
 * logout. onCreate reads the cached user and registers for events, and onCreateView binds views,
 * builds the item rows, then sends the user-info and statistics requests. The request callbacks
 * write into this fragment's package-private fields (userInfo and the counts) and hand UI work to
 * refreshHandler, faceHandler or runOnUiThread. Between requests, CountChangeEvent adjusts the
 * counts locally.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.lorlavik.app.ui.activity.ActivityAskedAndFavor;
import com.lorlavik.app.ui.activity.ActivityChangePwd;
import com.lorlavik.app.ui.activity.ActivityShareApp;
import com.lorlavik.app.ui.activity.ActivityTeaSign;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.view.usercenteritem.ItemClickListener;
import com.lorlavik.app.ui.view.usercenteritem.UserCenterItem;
import com.lorlavik.app.ui.view.usercenteritem.UserCenterItemLayout;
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

public class FragmentSelf extends Fragment implements ItemClickListener {

    @InjectView(R.id.uil_block1)
    UserCenterItemLayout uilBlock1;
    @InjectView(R.id.uil_block2)
    UserCenterItemLayout uilBlock2;
    @InjectView(R.id.uil_block3)
    UserCenterItemLayout uilBlock3;
    @InjectView(R.id.uil_block4)
    UserCenterItemLayout uilBlock4;
    @InjectView(R.id.iv_face)
    ImageView ivFace;
    @InjectView(R.id.tv_username)
    TextView tvUserName;
    @InjectView(R.id.iv_sex)
    ImageView ivSex;
    @InjectView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @InjectView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @InjectView(R.id.tv_stu_question)
    TextView tv_stu_question;
    @InjectView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @InjectView(R.id.exit)
    TextView exit;
    @InjectView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Read from the cache in onCreate and replaced by UserInfoCallback after a successful fetch;
     * onCreateView and the request methods dereference it directly, so the cache has to hold a
     * user before this fragment is created.
     */
    protected UserInfoModel userInfo;
    private UserCenterItem changePwdItem, shareItem;
    /**
     * Kept as fields so UiUpdateRunnable can set their values once the user info arrives.
     */
    UserCenterItem schoolItem, sexItem, usernameItem, subjectItem, levelItem;
    /**
     * Filled by SelfStatisticCallback or adjusted by CountChangeEvent; both paths end in
     * showCounts.
     */
    int questionCount = 0;
    int favorCount = 0;
    /**
     * Created in onCreate with the no-argument Handler constructor, so it runs on the looper of
     * the thread that runs onCreate.
     */
    Handler refreshHandler;//更新
    /**
     * Built with the main looper, so loadFace, which writes to ivFace, runs on the UI thread
     * whichever thread sends message 1.
     */
    Handler faceHandler = new FaceUpdateHandler(this, Looper.getMainLooper());
    int attentionCount = 0;


    /**
     * Registers the url as a request tag with the activity and cancels any pending call on the
     * same url first, so repeated calls leave only the newest request in flight.
     */
    private void loadStatistics() {
        String url = ApiUrls.getMyPostAndCollectStatisticUrl();
        ((BaseFragmentActivity) getActivity()).addRequestTag(url);
        Map<String, String> userIdAndIdent = new HashMap<String, String>();
        // The key is the user id as a string and the value is the ident; for example, id 42 gives
        // {"42": ident}.
        userIdAndIdent.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
        BaseSend baseSend = new BaseSend();
        baseSend.setUserId(userInfo.getUserId());
        Gson gson = new Gson();
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(url, userIdAndIdent, gson.toJson(gson.toJson(baseSend))
                , new SelfStatisticCallback(this, null, false, url));
    }

    /**
     * Each count passes through formatCount, so a count of 1200 shows as 999+.
     */
    final void showCounts(int questionCount, int favorCount, int attentionCount) {
        // Without a view the counts stay in the fields; a new view loads and shows them again.
        if (tvCollectNum == null) {
            return;
        }

        tvCollectNum.setText(formatCount(favorCount));
        tvQuestionNum.setText(formatCount(questionCount));
        tvAttentionNum.setText(formatCount(attentionCount));
    }

    /**
     * selectType travels as the SELECTTYPE extra; the callers pass ASKED, FAVOR or ATTENTION.
     */
    private void openList(String selectType) {

        Intent intent = new Intent(getActivity(), ActivityAskedAndFavor.class);
        intent.putExtra("SELECTTYPE", selectType);
        startActivity(intent);

    }

    /**
     * Skips a null or empty face; otherwise it loads the thumbnail path built with argument 4,
     * cropped to a circle and tagged with the face string, and SelfFaceLoadCallback retries with
     * the full url on failure.
     */
    final void loadFace() {

        if (userInfo.getUserFace() != null && !userInfo.getUserFace().equals("")) {
            Picasso.with(getActivity()).load(TextUtil.getThumbnailPath(userInfo.getUserFace(), 4)).placeholder(R.drawable.online).fit().tag(userInfo.getUserFace()).centerCrop().transform(new CropCircleTransform()).into(ivFace, new SelfFaceLoadCallback(this));
        }
    }

    /**
     * 用户退出
     */
    @OnClick(R.id.exit)
    void exit() {
        logout();
    }

    /**
     * Order: log out on the server, close every activity on the stack, then open login so it is
     * the one left.
     */
    private void logout() {

        UserSession.getInstance().logout(getActivity());
        ActivityStack.getInstance().finishAll(getActivity());
        startActivity(new Intent(getActivity(), ActivityLogin.class));
    }

    /**
     * Follows the same tag, cancel and post pattern as loadStatistics against the user info url;
     * UserInfoCallback handles the reply.
     */
    private void loadUserInfo() {

        String url = ApiUrls.getUserInfoUrl();
        ((BaseFragmentActivity) getActivity()).addRequestTag(url);
        Map<String, String> userIdAndIdent = new HashMap<String, String>();
        userIdAndIdent.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
        BaseSend baseSend = new BaseSend();
        baseSend.setUserId(userInfo.getUserId());
        Gson gson = new Gson();
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(url, userIdAndIdent, gson.toJson(gson.toJson(baseSend))
                , new UserInfoCallback(this, null, false, url));
    }

    /**
     * Routes UiUpdateRunnable through the activity's runOnUiThread, so the view writes happen on
     * the UI thread whichever thread calls this.
     */
    final void refreshViews() {
        getActivity().runOnUiThread(new UiUpdateRunnable(this));
    }

    @Override
    public void onItemClick(int itemValue) {
        // Only rows 6 (password) and 7 (share) react; rows 1 to 5 are display rows and fall
        // through.
        switch (itemValue) {
            case 6:
                startActivity(new Intent(getActivity(), ActivityChangePwd.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), ActivityShareApp.class));
                break;
        }
    }

    public String formatCount(int count) {
        // 999 shows as 999, and 1000 shows as 999+.
        return count > 999 ? "999+" : "" + count;
    }

    /**
     * 问过的问题
     */
    @OnClick(R.id.ll_question)
    void question() {
        openList("ASKED");
    }

    /**
     * 收藏的问题
     */
    @OnClick(R.id.ll_collect)
    void collect() {
        openList("FAVOR");
    }

    /**
     * 关注的问题列表
     */
    @OnClick(R.id.ll_attention)
    public void attention() {
        openList("ATTENTION");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving after
        // onDestroyView has nulled the view fields.
        EventBus.getDefault().register(this);
        userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
        refreshHandler = new RefreshHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self, null);
        // Has to run before any view field is touched below, including ivFace in loadFace.
        ButterKnife.inject(this, view);
        loadFace();
        List<UserCenterItem> userCenterList = new ArrayList<UserCenterItem>();
        // The int is the value handed back to onItemClick; the final flag is true only for the
        // password and share rows.
        usernameItem = new UserCenterItem(getString(R.string.username), "", 1, false);
        userCenterList.add(usernameItem);
        sexItem = new UserCenterItem(getString(R.string.sex), "", 2, false);
        userCenterList.add(sexItem);
        uilBlock1.setUserCenterItemList(userCenterList, this);
        List<UserCenterItem> schoolList = new ArrayList<UserCenterItem>();
        schoolItem = new UserCenterItem(getString(R.string.school), "", 3, false);
        schoolList.add(schoolItem);
        levelItem = new UserCenterItem(getString(R.string.level), "", 4, false);
        schoolList.add(levelItem);
        // User type 2 labels this row as grade and other types as subject; UiUpdateRunnable fills
        // in the matching value.
        subjectItem = new UserCenterItem(userInfo.getUserType() == 2 ? getString(R.string.grade) : getString(R.string.t_subject), "", 5, false);
        schoolList.add(subjectItem);
        uilBlock2.setUserCenterItemList(schoolList, this);
        List<UserCenterItem> changePwdList = new ArrayList<UserCenterItem>();
        changePwdItem = new UserCenterItem(getString(R.string.changePwd), "", 6, true);
        changePwdList.add(changePwdItem);
        uilBlock3.setUserCenterItemList(changePwdList, this);

        List<UserCenterItem> share = new ArrayList<UserCenterItem>();
        shareItem = new UserCenterItem(getString(R.string.my_share), "", 7, true);
        share.add(shareItem);
        uilBlock4.setUserCenterItemList(share, this);
        // Both requests are sent on every view creation, so a recreated view fetches fresh data.
        loadUserInfo();
        // User type 1 selects answer_questions here and also shows tvSign below; other types get
        // ask_question and a hidden tvSign.
        tv_stu_question.setText(userInfo.getUserType() == 1 ? R.string.answer_questions : R.string.ask_question);
        loadStatistics();
        tvSign.setVisibility(userInfo.getUserType() == 1 ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; showCounts checks tvCollectNum against null to detect this state.
        ButterKnife.reset(this);
    }

    /**
     * 用户数据变化
     */
    public void onEventMainThread(CountChangeEvent countChangeEvent) {

        // Types 1 and 3 move the favor or attention count by one in either direction, and type 2
        // only increments questions; for example, favorCount 5 with an increase event becomes 6
        // and shows at once.
        switch (countChangeEvent.getType()) {
            case 1://收藏
                favorCount = countChangeEvent.isIncrease() ? favorCount + 1 : favorCount - 1;
                break;
            case 2://问题
                questionCount += 1;
                break;
            case 3://关注
                attentionCount = countChangeEvent.isIncrease() ? attentionCount + 1 : attentionCount - 1;
                break;
        }
        showCounts(questionCount, favorCount, attentionCount);
        // Type 0 changes no count locally, but triggers a refetch whose response overwrites all
        // three counts.
        if (countChangeEvent.getType() == 0) {
            loadStatistics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 跳到教师签到
     */
    @OnClick(R.id.tv_sign)
    public void sign() {
        startActivity(new Intent(getActivity(), ActivityTeaSign.class));
    }
}
