/*
 * Runs a home screen that hosts four tab fragments in fl_container, a header dropdown (tabPopup)
 * and two filter popups anchored under the right header button. Views come from ButterKnife
 * injection in onCreate, then initHomeViews builds the dropdown for the user's type and starts the
 * forum and sub-forum requests; each network reply goes to a callback object that receives this
 * activity. Filter choices live in filterStatus and selectedSubjects, which onClick edits and
 * publishes on EventBus as a SelectionState on confirm. For user type 1, forumInfos and
 * teacherStatistics are paired by index into dropdown cards. A per-user reminder counter in shared
 * preferences decides whether the holiday dialog appears.
 */
package com.lorlavik.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.lorlavik.app.common.beans.JsonSend.SubForumBrief;
import com.lorlavik.app.common.beans.JsonSend.TeacherStatisticRequestModel;
import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;
import com.lorlavik.app.common.beans.jsonreceive.TeacherStatisticResult;
import com.lorlavik.app.event.common.ActivityEvent;
import com.lorlavik.app.event.common.CountChangeEvent;
import com.lorlavik.app.event.common.IntValueEvent;
import com.lorlavik.app.event.common.SelectionState;
import com.lorlavik.app.event.common.EditModeExitEvent;
import com.lorlavik.app.ui.adapter.GridViewAdapter;
import com.lorlavik.app.ui.adapter.StuChannelAdapter;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.fragment.dynamic.DynamicPopup;
import com.lorlavik.app.ui.fragment.dynamic.FragmentDynamic;
import com.lorlavik.app.ui.fragment.message.FragmentMessage;
import com.lorlavik.app.ui.fragment.search.FragmentSearch;
import com.lorlavik.app.ui.fragment.studenthome.FragmentSelf;
import com.lorlavik.app.ui.view.HolidayRemindDialog;
import com.lorlavik.app.ui.view.HolidayRemindListener;
import com.lorlavik.app.ui.view.cardview.CardItem;
import com.lorlavik.app.ui.view.cardview.CardViewAdapter;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.PackageUtil;
import com.lorlavik.app.util.PrefsUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener for the subject-filter popup buttons and HolidayRemindListener so the
 * reminder dialog can update the stored counter.
 */
public class ActivityHomeStudent extends BaseFragmentActivity implements View.OnClickListener, HolidayRemindListener {

    /**
     * Dropdown arrow: homechannel switches it to arrow_up, and selectTab hides it on every tab
     * except 0.
     */
    @InjectView(R.id.select_icon)
    TextView select_icon;
    @InjectView(R.id.btn_right)
    TextView btn_right;
    /**
     * Opens the dropdown via homechannel; selectTab makes it clickable only on tab 0.
     */
    @InjectView(R.id.ll_headPopup)
    LinearLayout ll_headPopup;
    @InjectView(R.id.iv_xcr_img)
    ImageView ivXcrImg;
    @InjectView(R.id.tv_home)
    TextView tv_home;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.tv_message)
    TextView tv_message;
    @InjectView(R.id.tv_self)
    TextView tv_self;
    @InjectView(R.id.ll_tab_container)
    LinearLayout ll_tab_container;
    @InjectView(R.id.fl_container)
    FrameLayout fl_container;
    /**
     * v_stu and v_teacher are alternative anchors for tabPopup; initHomeViews picks one by user
     * type.
     */
    @InjectView(R.id.v_stu)
    View v_stu;
    @InjectView(R.id.v_teacher)
    View v_teacher;
    /**
     * 首页动态
     */
    private FragmentDynamic fragmentDynamic;
    /**
     * 搜索
     */
    private FragmentSearch fragmentSearch;
    /**
     * The four tab fragments are created lazily on the first selectTab for their index and then
     * hidden or shown, never recreated.
     */
    private FragmentSelf fragmentSelf;
    FragmentMessage fragmentMessage;
    /**
     * Shown whenever either filter popup opens.
     */
    @InjectView(R.id.v_share)
    View v_share;
    @InjectView(R.id.add_question)
    TextView add_question;
    @InjectView(R.id.ll_add_question)
    LinearLayout ll_add_question;
    /**
     * -1 until onCreate calls selectTab(0, null).
     */
    private int currentTab = -1;
    /**
     * Created once in initHomeViews and reused; its dismiss callback is a
     * HomeStudentDropdownCallback.
     */
    DynamicPopup tabPopup;
    @InjectView(R.id.ll_pop_position)
    LinearLayout ll_pop_position;
    /**
     * The home title string, reapplied each time tab 0 is selected.
     */
    String title;
    @InjectView(R.id.rl_h)
    RelativeLayout rl_h;
    /**
     * 顶部popup
     */
    private PopupWindow subjectFilterPopup;
    PopViewHolder popViewHolder;
    /**
     * Built on the first showFiltratePopup call and reused afterwards.
     */
    PopupWindow filtratePopup;

    /**
     * 过滤状态(0:全部,1:未解决,2:已解决)
     */
    int filterStatus = 0;
    /**
     * 过滤科目
     */
    ArrayList<Integer> selectedSubjects = new ArrayList<>();
    List<SubForum> subForums;
    /**
     * Filled by initSubjectFilterPopup in the order all, resolved, unsolved; onClick uses it to
     * highlight the tapped status tab.
     */
    List<View> filterTabs = new ArrayList<>();
    GridViewAdapter gridViewAdapter;
    /**
     * forumInfos and teacherStatistics are read as parallel lists: buildCardItems uses only
     * matching indexes, and loadTeacherStatistics sends one entry per forum.
     */
    List<ForumInfo> forumInfos;
    List<TeacherStatisticResult> teacherStatistics;
    CardViewAdapter cardViewAdapter;
    StuChannelAdapter stuChannelAdapter;

    /**
     * If this value is true, remind below has disabled
     * Or, enable remind.
     */
    boolean isHoliday, subjectFilterReady = false, channelLoaded = false;
    SharedPreferences holidayPrefs;

    /**
     * The order matters: the content view must exist before injection, and injection must finish
     * before initHomeViews and selectTab, which read the injected fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and later the status bar becomes translucent, so the header colour is set as
        // the background behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setBackgroundColor(getResources().getColor(R.color.common_head_color));
        }
        setContentView(R.layout.activity_home_student);
        title = getResources().getString(R.string.home);
        handler = new HomeStudentHandler(this, getMainLooper());
        ButterKnife.inject(this);

        // The 50dp header height here matches the top margin used for the crouton in
        // onEventMainThread.
        setStatusBarPadding(DisplayUtils.dipToPx(50.0F, getResources()));
        initHomeViews();
        // tv_home is marked selected after the tab switch, so the first tap on the home tab posts
        // an ActivityEvent instead of switching again.
        selectTab(0, null);
        tv_home.setSelected(true);
        // User type 1 hides the add-question entry and skips the status request; other types keep
        // it and ask the server.
        if (userInfo.getUserType() == 1) {
            setAddQuestionVisible(false);
        } else {
            requestHomeStatus();
        }
    }

    private void setAddQuestionVisible(boolean adQuestionVisible) {
        // The null check lets this run safely even if the injector's reset has cleared the field.
        if (null != ll_add_question) {
            ll_add_question.setVisibility(adQuestionVisible ? View.VISIBLE : View.GONE);
        }
    }

    Handler handler;

    /**
     * This is the only place holidayPrefs is assigned, so it must run before
     * incrementHolidayRemind or onHolidayRemindDismiss, which read it.
     */
    final void checkHolidayRemind() {
        holidayPrefs = PrefsUtil.getPrefs(getApplicationContext(), "motk_sp_info", Context.MODE_PRIVATE);
        isHoliday = PackageUtil.isMotkInstalled(ActivityHomeStudent.this);
        // The stored value is the number of times the reminder was counted, default "0". With "0"
        // or "1" the dialog shows; with "2" or more it does not. A value that is not an integer
        // makes parseInt throw.
        if (Integer.parseInt(holidayPrefs.getString("HOLIDAY_SP_" + userInfo.getUserId(), "0")) < 2) {
            HolidayRemindDialog holidayDialog = new HolidayRemindDialog(ActivityHomeStudent.this, this, isHoliday);
            holidayDialog.showRemind();
        }
    }

    /**
     * Posts an empty form to the exercise-ad toggle URL; HolidayRemindToggleCallback handles the
     * reply.
     */
    private void requestHomeStatus() {
        final String requestUrl = ApiUrls.getExerciseAdToggleUrl();
        addRequestTag(requestUrl);
        HashMap<String, String> formMap = new HashMap<>();
        // Any earlier request to the same URL is cancelled first, so only the newest reply reaches
        // a callback.
        ApiClient.getInstance().cancel(requestUrl);
        HolidayRemindToggleCallback booleanCallback = new HolidayRemindToggleCallback(this, null, false, requestUrl);
        ApiClient.getInstance().postJsonWithParams(requestUrl, formMap, null, booleanCallback);
    }

    /**
     * User type 1 gets the card view backed by CardViewAdapter and the channel list is hidden;
     * every other type gets the channel list backed by StuChannelAdapter with the cards hidden.
     * Both types then request forums and sub-forums.
     */
    private void initHomeViews() {
        if (null == tabPopup) {
            tabPopup = new DynamicPopup(this, ll_pop_position, userInfo.getUserType() == 1 ? v_teacher : v_stu);
            tabPopup.setDismissListener(new HomeStudentDropdownCallback(this));
        }
        if (userInfo.getUserType() == 1) {
            tabPopup.getChannelList().setVisibility(View.GONE);
            cardViewAdapter = new CardViewAdapter(ActivityHomeStudent.this);
            tabPopup.getCardView().setAdapter(cardViewAdapter);
            setCardItemListener();
        } else {
            stuChannelAdapter = new StuChannelAdapter(ActivityHomeStudent.this);
            tabPopup.getCardView().setVisibility(View.GONE);
            tabPopup.getChannelList().setAdapter(stuChannelAdapter);
            setChannelItemListener();
        }
        loadForums();
        loadSubjects();
    }

    /**
     * Returns an empty list unless both lists are present and the same length. Otherwise it builds
     * one card per index, combining forum i with statistic i.
     */
    final List<CardItem> buildCardItems() {

        List<CardItem> cardItems = new ArrayList<>();
        int questionNum, answerNum, solvedQuestionNum, solvedAnswerNum;
        String channelName;
        if (null != forumInfos && null != teacherStatistics && teacherStatistics.size() == forumInfos.size()) {
            for (int i = 0; i < forumInfos.size(); i++) {
                // The forum and course names are joined with no separator, e.g. "A" and "B" give
                // "AB".
                channelName = forumInfos.get(i).getForumName() + forumInfos.get(i).getCourseName();
                questionNum = teacherStatistics.get(i).getTodayQuestionCount();
                answerNum = teacherStatistics.get(i).getTodayAnswerCount();
                solvedQuestionNum = teacherStatistics.get(i).getTotalQuestionCount();
                solvedAnswerNum = teacherStatistics.get(i).getTotalAnswerCount();
                // The constructor takes answers before questions, and the two trailing counts come
                // from the total, not today's, statistics.
                CardItem cardItem = new CardItem(channelName, answerNum, questionNum, solvedAnswerNum, solvedQuestionNum);
                cardItem.setSortOrder(forumInfos.get(i).getForumId());
                cardItem.setGroupOrder(forumInfos.get(i).getCourseId());
                cardItem.setGroupName(forumInfos.get(i).getForumReferenceName());
                cardItem.setChannelIndex(forumInfos.get(i).getForumReferenceId());
                cardItems.add(cardItem);
            }
        }

        return cardItems;
    }

    /**
     * Inflates the popup layout, binds it through PopViewHolder and shares the selectedSubjects
     * list object with the grid adapter, so changes made in onClick show after
     * notifyDataSetChanged. The activity itself handles the six button clicks.
     */
    final void initSubjectFilterPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_subject_filtration, null);
        popViewHolder = new PopViewHolder(this, popupView);
        gridViewAdapter = new GridViewAdapter(ActivityHomeStudent.this, subForums, selectedSubjects);
        popViewHolder.gv_subject_filtration.setAdapter(gridViewAdapter);
        popViewHolder.gv_subject_filtration.setOnItemClickListener(new SubForumItemClickListener(this));
        popViewHolder.tv_all.setOnClickListener(this);
        popViewHolder.tv_resolved.setOnClickListener(this);
        popViewHolder.tv_unsolved.setOnClickListener(this);
        popViewHolder.tv_confirm.setOnClickListener(this);
        popViewHolder.tv_cancel.setOnClickListener(this);
        popViewHolder.tv_clear_filtrate.setOnClickListener(this);
        filterTabs.add(popViewHolder.tv_all);
        filterTabs.add(popViewHolder.tv_resolved);
        filterTabs.add(popViewHolder.tv_unsolved);
        // The PopupWindow is created only on the first call; later calls reuse it and only reapply
        // its settings.
        if (subjectFilterPopup == null) {
            subjectFilterPopup = new PopupWindow(popupView, this.getResources().getDimensionPixelSize(R.dimen
                    .subject_filtration_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        subjectFilterPopup.setFocusable(true);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        subjectFilterPopup.setBackgroundDrawable(new BitmapDrawable());
        subjectFilterPopup.setOutsideTouchable(true);
        subjectFilterPopup.setOnDismissListener(new HomeSubjectFilterDismissListener(this));
    }

    /**
     * Highlights the status tab that matches filterStatus: 0 is all, 2 is resolved and 1 is
     * unsolved, the same mapping onClick writes. The popup then drops down under btn_right.
     */
    final void showSubjectFilterPopup() {
        if (filterStatus == 0) {
            popViewHolder.tv_all.setSelected(true);
        } else if (filterStatus == 2) {
            popViewHolder.tv_resolved.setSelected(true);
        } else if (filterStatus == 1) {
            popViewHolder.tv_unsolved.setSelected(true);
        }
        int sharePadding = rl_h.getHeight();
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            sharePadding = sharePadding + frame.top;
        }
        subjectFilterPopup.showAsDropDown(btn_right);
        v_share.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a fresh status-only layout on every call. Its three tabs go to
     * filtrateClickListener, and the popup drops down under btn_right.
     */
    final void showFiltratePopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_filtrate, null);
        popupView.findViewById(R.id.tv_all).setOnClickListener(filtrateClickListener);
        popupView.findViewById(R.id.tv_resolved).setOnClickListener(filtrateClickListener);
        popupView.findViewById(R.id.tv_unsolved).setOnClickListener(filtrateClickListener);
        if (filtratePopup == null) {
            filtratePopup = new PopupWindow(popupView, this.getResources().getDimensionPixelSize(R.dimen
                    .filtrate_pop_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        filtratePopup.setFocusable(true);
        filtratePopup.setBackgroundDrawable(new BitmapDrawable());
        filtratePopup.setOutsideTouchable(true);
        filtratePopup.setOnDismissListener(new HomeFiltrateDismissListener(this));
        int sharePadding = rl_h.getHeight();
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            sharePadding = sharePadding + frame.top;
        }
        filtratePopup.showAsDropDown(btn_right);
        v_share.setVisibility(View.VISIBLE);
    }

    /**
     * 学生频道列表的点击事件
     */
    public void setChannelItemListener() {
        // Only called for users who are not type 1, the only case where the channel list is
        // visible.
        tabPopup.getChannelList().setOnItemClickListener(new HomeForumItemClickListener(this));
    }

    /**
     * Hides every other created fragment, then creates the fragment for index on first use, shows
     * it and updates the header. The bundle only reaches a fragment when it is first created;
     * later calls ignore it. For an index outside 0 to 3, only currentTab and the croutons change
     * and the transaction is never committed.
     */
    public void selectTab(int index, Bundle bundle) {
        FragmentTransaction tran = getSupportFragmentManager()
                .beginTransaction();
        hideOtherFragments(index, tran);
        currentTab = index;
        // Any crouton still on screen, such as the question-count banner, is dismissed on every
        // tab switch.
        Crouton.cancelAllCroutons();
        switch (index) {
            case 0:
                if (fragmentDynamic == null) {
                    fragmentDynamic = new FragmentDynamic();
                    fragmentDynamic.setArguments(bundle);
                    tran.add(R.id.fl_container, fragmentDynamic);
                }
                tran.show(fragmentDynamic).commit();
                // Tab 0 gets the filter button, the clickable dropdown header and a
                // HomeFilterClickListener on the right button.
                setRightButton(getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
                setTitle(title);
                ll_headPopup.setClickable(true);
                select_icon.setVisibility(View.VISIBLE);
                setRightClickListener(new HomeFilterClickListener(this));
                break;
            case 1:
                if (fragmentSearch == null) {
                    fragmentSearch = new FragmentSearch();
                    fragmentSearch.setArguments(bundle);
                    tran.add(R.id.fl_container, fragmentSearch);
                }
                tran.show(fragmentSearch).commit();
                setTitle(R.string.homesearch);
                ll_headPopup.setClickable(false);
                select_icon.setVisibility(View.GONE);
                setRightButton("", 0, false);
                break;
            case 2:
                if (fragmentMessage == null) {
                    fragmentMessage = new FragmentMessage();
                    fragmentMessage.setArguments(bundle);
                    tran.add(R.id.fl_container, fragmentMessage);
                }
                tran.show(fragmentMessage).commit();
                // On the message tab the right button reads "finish" while editing and is enabled
                // only when the fragment reports messages.
                boolean isEditable = fragmentMessage.hasMessages();
                setRightButton(fragmentMessage.isEditMode() ? getString(R.string.finish) : getString(R.string.complie), 0, isEditable);
                setTitle(R.string.message_title);
                ll_headPopup.setClickable(false);
                select_icon.setVisibility(View.GONE);
                setRightClickListener(new MessageEditClickListener(this));
                break;
            case 3:
                if (fragmentSelf == null) {
                    fragmentSelf = new FragmentSelf();
                    fragmentSelf.setArguments(bundle);
                    tran.add(R.id.fl_container, fragmentSelf);
                }
                tran.show(fragmentSelf).commit();
                setTitle(R.string.homeself);
                ll_headPopup.setClickable(false);
                select_icon.setVisibility(View.GONE);
                setRightButton("", 0, false);
                // Posts a CountChangeEvent every time tab 3 is selected, including the first time.
                EventBus.getDefault().post(new CountChangeEvent());
                break;

            default:
                break;
        }
    }

    /**
     * Adds a hide to the given transaction for every already-created fragment except the one for
     * index; the caller commits it.
     */
    public void hideOtherFragments(int index, FragmentTransaction tran) {
        if (0 != index) {
            if (fragmentDynamic != null) {
                tran.hide(fragmentDynamic);
            }
        }
        if (2 != index) {
            if (fragmentMessage != null) {
                tran.hide(fragmentMessage);
            }
        }
        if (1 != index) {
            if (fragmentSearch != null) {
                tran.hide(fragmentSearch);
            }
        }
        if (3 != index) {
            if (fragmentSelf != null) {
                tran.hide(fragmentSelf);
            }
        }
    }

    /**
     * Opens ActivityGetChannel with PARAM_TOPUBLISH set to true.
     */
    @OnClick(R.id.ll_add_question)
    void addQuestion() {
        Intent i = new Intent(this, ActivityGetChannel.class);
        i.putExtra("PARAM_TOPUBLISH", true);
        startActivity(i);
    }

    /**
     * Only called for user type 1, the case where the card view is visible.
     */
    public void setCardItemListener() {
        tabPopup.getCardView().setOnItemClickListener(new HomeCardItemClickListener(this));
    }

    /**
     * Sends one SubForumBrief per known forum, carrying forum, course and reference ids; if
     * forumInfos is null or empty the list is sent empty. HomeStatisticCallback handles the reply.
     */
    void loadTeacherStatistics() {
        List<SubForumBrief> subForumBriefList = new ArrayList<>();
        if (null != forumInfos && forumInfos.size() > 0) {
            for (ForumInfo forumInfo : forumInfos) {
                SubForumBrief subForumBrief = new SubForumBrief();
                subForumBrief.setForumId(forumInfo.getForumId());
                subForumBrief.setSubForumId(forumInfo.getCourseId());
                subForumBrief.setForumReferenceId(forumInfo.getForumReferenceId());
                subForumBriefList.add(subForumBrief);
            }
        }
        final String channelUrl = ApiUrls.getTeacherStatisticUrl();
        addRequestTag(channelUrl);
        Map<String, String> headMap = new HashMap<>();
        // The header map holds a single entry whose key is the user id as a string and whose value
        // is the user's IDENT.
        headMap.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
        TeacherStatisticRequestModel teacherStatisticRequestModel = new TeacherStatisticRequestModel();
        teacherStatisticRequestModel.setUserId(userInfo.getUserId());
        teacherStatisticRequestModel.setSubForumBriefs(subForumBriefList);
        Gson gson = new Gson();
        // An earlier request to the same URL is cancelled first, so only the newest reply reaches
        // a callback.
        ApiClient.getInstance().cancel(channelUrl);
        HomeStatisticCallback callback = new HomeStatisticCallback(this, null, false, channelUrl);
        ApiClient.getInstance().postJsonWithParams(channelUrl, headMap, gson.toJson(gson.toJson(teacherStatisticRequestModel)), callback);
    }

    /**
     * The selected state of the four tab labels records the current tab. Tapping the active tab
     * posts an ActivityEvent; tapping another switches tabs and moves the selection. The other
     * three click methods follow the same pattern.
     */
    @OnClick(R.id.home_tab)
    void clickDynamic() {
        if (tv_home.isSelected()) {
            EventBus.getDefault().post(new ActivityEvent(ActivityHomeStudent.this));
        } else {
            selectTab(0, null);
            tv_home.setSelected(true);
            tv_search.setSelected(false);
            tv_message.setSelected(false);
            tv_self.setSelected(false);
        }
    }

    @OnClick(R.id.message_tab)
    void clickMessage() {
        if (tv_message.isSelected()) {
            EventBus.getDefault().post(new ActivityEvent(ActivityHomeStudent.this));
        } else {
            selectTab(2, null);
            tv_home.setSelected(false);
            tv_search.setSelected(false);
            tv_message.setSelected(true);
            tv_self.setSelected(false);
        }
    }

    @OnClick(R.id.search_tab)
    void clickSearch() {
        if (tv_search.isSelected()) {
            EventBus.getDefault().post(new ActivityEvent(ActivityHomeStudent.this));
        } else {
            selectTab(1, null);
            tv_home.setSelected(false);
            tv_search.setSelected(true);
            tv_message.setSelected(false);
            tv_self.setSelected(false);
        }
    }

    @OnClick(R.id.self_tab)
    void clickSelf() {
        if (tv_self.isSelected()) {
            EventBus.getDefault().post(new ActivityEvent(ActivityHomeStudent.this));
        } else {
            selectTab(3, null);
            tv_home.setSelected(false);
            tv_search.setSelected(false);
            tv_message.setSelected(false);
            tv_self.setSelected(true);
        }
    }

    /**
     * Requests the user's forum list with the same header format as loadTeacherStatistics;
     * HomeForumCallback handles the reply.
     */
    public void loadForums() {
        final String forumUrl = ApiUrls.getForumsUrl();
        addRequestTag(forumUrl);
        Map<String, String> headMap = new HashMap<>();
        headMap.put("" + userInfo.getUserId(), userInfo.getUserIDENT());

        BaseSend baseSend = new BaseSend();
        baseSend.setUserId(userInfo.getUserId());
        Gson gson = new Gson();
        ApiClient.getInstance().cancel(forumUrl);
        HomeForumCallback callback = new HomeForumCallback(this, null, false, forumUrl);
        ApiClient.getInstance().postJsonWithParams(forumUrl, headMap, gson.toJson(gson.toJson(baseSend)), callback);
    }

    /**
     * Adds one to the stored count, e.g. "1" becomes "2", and writes it back. The key and value
     * are passed as one string joined by a colon.
     */
    @Override
    public void incrementHolidayRemind() {
        String holidayValue = holidayPrefs.getString("HOLIDAY_SP_" + userInfo.getUserId(), "0");
        int serializedCount = Integer.parseInt(holidayValue);
        holidayValue = String.valueOf(serializedCount + 1);
        PrefsUtil.putPair(holidayPrefs, "HOLIDAY_SP_" + userInfo.getUserId() + ":" + holidayValue);
    }

    /**
     * When isHoliday is true the count jumps straight to 2, which stops checkHolidayRemind from
     * showing the dialog again. Otherwise the count goes up by one, as in incrementHolidayRemind.
     */
    @Override
    public void onHolidayRemindDismiss() {
        if (isHoliday) {
            PrefsUtil.putPair(holidayPrefs, "HOLIDAY_SP_" + userInfo.getUserId() + ":2");
        } else {
            String holidayValue = holidayPrefs.getString("HOLIDAY_SP_" + userInfo.getUserId(), "0");
            int serializedCount = Integer.parseInt(holidayValue);
            holidayValue = String.valueOf(serializedCount + 1);
            PrefsUtil.putPair(holidayPrefs, "HOLIDAY_SP_" + userInfo.getUserId() + ":" + holidayValue);
        }
    }

    /**
     * Requests the sub-forum list for the subject filter; HomeStudentSubForumCallback handles the
     * reply.
     */
    void loadSubjects() {
        final String forumUrl = ApiUrls.getSubForumsUrl();
        addRequestTag(forumUrl);

        Map<String, String> headMap = new HashMap<>();
        headMap.put("" + userInfo.getUserId(), userInfo.getUserIDENT());

        BaseSend baseSend = new BaseSend();
        baseSend.setUserId(userInfo.getUserId());
        Gson gson = new Gson();
        ApiClient.getInstance().cancel(forumUrl);
        HomeStudentSubForumCallback callback = new HomeStudentSubForumCallback(this, null, false, forumUrl);
        ApiClient.getInstance().postJsonWithParams(forumUrl, headMap, gson.toJson(gson.toJson(baseSend)), callback);
    }

    /**
     * For user type 1 the first tap only starts the statistics request and sets channelLoaded at
     * once, so every later tap shows the dropdown whether or not the reply has arrived. Other
     * types always show it. Both paths flip the arrow upward.
     */
    @OnClick(R.id.ll_headPopup)
    void homechannel() {
        if (userInfo.getUserType() == 1 && !channelLoaded) {
            loadTeacherStatistics();
            channelLoaded = true;
        } else {
            tabPopup.show();
        }
        select_icon.setBackgroundResource(R.drawable.arrow_up);
    }

    /**
     * Status taps only update filterStatus; nothing is sent until confirm, which posts a
     * SelectionState carrying filterStatus and selectedSubjects and then closes the popup. Cancel
     * closes it without posting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                filterStatus = 0;
                break;
            case R.id.tv_unsolved:
                filterStatus = 1;
                break;
            case R.id.tv_resolved:
                filterStatus = 2;
                break;
            case R.id.tv_clear_filtrate:
                // Empties the same list object the grid adapter was given, so the refresh below
                // clears every checked subject.
                selectedSubjects.clear();
                gridViewAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                subjectFilterPopup.dismiss();
                break;
            case R.id.tv_confirm:
                SelectionState selectionState = new SelectionState(filterStatus);
                selectionState.setSelectedIds(selectedSubjects);
                EventBus.getDefault().post(selectionState);
                subjectFilterPopup.dismiss();
                break;
        }
        // Except after a clear, the tab whose id matches the clicked view is selected and the
        // others are deselected. Confirm and cancel match no tab, so they deselect all three.
        if (v.getId() != R.id.tv_clear_filtrate) {
            for (View tab : filterTabs) {
                if (tab.getId() == v.getId()) {
                    tab.setSelected(true);
                } else {
                    tab.setSelected(false);
                }
            }
        }
    }

    /**
     * Under EventBus's method-name convention this runs on the main thread. It shows a crouton for
     * three seconds just below the header.
     */
    public void onEventMainThread(IntValueEvent intValueEvent) {
        int num = intValueEvent.getValue();
        // Shows the event's value after a fixed label using the common_msg_questionnum layout. The
        // top margin is the 50dp header height from onCreate plus status_bar_padding.
        Configuration config = new Configuration.Builder().setDuration(3 * 1000).build();
        View croutonView = LayoutInflater.from(this).inflate(R.layout.common_msg_questionnum, null);
        ((TextView) croutonView.findViewById(android.R.id.message)).setText("问题总数：" + num);
        ViewGroup.MarginLayoutParams croutonParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        croutonParams.topMargin = DisplayUtils.dipToPx(50.0F, this.getResources()) + this.getResources().getDimensionPixelSize(R.dimen.status_bar_padding);
        croutonView.setLayoutParams(croutonParams);
        Crouton crouton = Crouton.make(this, croutonView).setConfiguration(config);
        crouton.show();
    }

    /**
     * 显示标签栏
     */
    public void onEventMainThread(EditModeExitEvent event) {
        ll_tab_container.setVisibility(View.VISIBLE);
    }

    /**
     * Created with the object itself during construction, before onCreate; showFiltratePopup
     * attaches it to the status tabs of each layout it inflates.
     */
    FrameLayout.OnClickListener filtrateClickListener = new FilterTabClickListener(this);

    /**
     * Holds the subject-filter popup's views; static, so it keeps the activity only through the
     * explicit activity field.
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

        final ActivityHomeStudent activity;

        /**
         * Injection goes through the generated PopViewHolder injector, searching rootView, so
         * rootView must be the inflated popwindow_subject_filtration layout.
         */
        public PopViewHolder(ActivityHomeStudent activity, View rootView) {
            this.activity = activity;
            ButterKnife.inject(this, rootView);
        }

    }
}
