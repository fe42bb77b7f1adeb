/*
 * Shows one question with its answers in a ListView. onCreate builds a header, whose stub-inflated
 * section is bound through HeaderAdditionHolder, takes the post or its id from the intent,
 * disables the action frames and requests the post detail. refreshView binds the header, answer
 * list and counts from this.post and then re-enables the actions. initAnswerList attaches the
 * header and adapter to the list and fetches root comments and, for user type 2, video data;
 * setupFooter adds the knowledge-tag and video footer from questionDetail. Follow and collect taps
 * send toggle requests, onAttentionChanged and onCollectChanged apply a new state and broadcast it
 * on EventBus, and the onEventMainThread handlers apply answer, adoption and like changes received
 * over EventBus.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.GetPostModel;
import com.lorlavik.app.common.beans.JsonSend.GetRootCommentsModel;
import com.lorlavik.app.common.beans.JsonSend.GetYouKuVideosModel;
import com.lorlavik.app.common.beans.JsonSend.PostOperationModel;
import com.lorlavik.app.common.beans.JsonSend.SaveExternalResourceOperateModel;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.PostInfo;
import com.lorlavik.app.common.beans.jsonreceive.YouKuVideosResultModel;
import com.lorlavik.app.event.common.CommentChangedEvent;
import com.lorlavik.app.event.common.CountChangeEvent;
import com.lorlavik.app.event.common.PageStateEvent;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.event.common.PostSelectionEvent;
import com.lorlavik.app.ui.adapter.OnVideoPlayListener;
import com.lorlavik.app.ui.adapter.RootCommentsAdapter;
import com.lorlavik.app.ui.adapter.YoukuVideoAdapter;
import com.lorlavik.app.ui.view.tagview.Tag;
import com.lorlavik.app.ui.view.tagview.TagListView;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.NumberFormatUtil;
import com.lorlavik.app.util.TextUtil;

import java.util.HashMap;
import java.util.List;

public class ActivityQestionDetail extends ActivityBaseHeader {
    /**
     * Intent extra keys: PARAM_POST carries a parcelable Post and PARAM_POSTID an int id. When
     * both are present the id extra wins, because onCreate reads it second.
     */
    public static final String PARAM_POST = "PARAM_POST";
    public static final String PARAM_POSTID = "PARAM_POSTID";
    @InjectView(R.id.lv_teacher_answer)
    ListView lvTeacherAnswer;
    Handler handler;
    /**
     * Created in initAnswerList; the event handlers and attachParentId dereference it, so they
     * rely on initAnswerList having run.
     */
    RootCommentsAdapter commentsAdapter;
    /**
     * Answer-count row placed inside headerView; it is hidden while the count is zero and shown
     * once an answer arrives.
     */
    private ViewGroup answerNumHeader;
    TextView consolidateView;
    LinearLayout bottomContent;
    LinearLayout headerView;
    private LinearLayout footerView;
    @InjectView(R.id.fl_follow_question)
    FrameLayout flFollowQuestion;
    @InjectView(R.id.fl_collect_question)
    FrameLayout flCollectQuestion;
    @InjectView(R.id.tv_answer_way)
    TextView tvAnswerWay;
    @InjectView(R.id.tv_attention)
    TextView tvAttention;
    @InjectView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Video and knowledge data read by setupFooter, which builds the footer only when this is
     * non-null and has at least one knowledge entry.
     */
    YouKuVideosResultModel questionDetail;
    GridView youkuGrid;
    LinearLayout youkuContainer;
    TagListView examPointTags;
    private HeaderAdditionHolder headerHolder;
    /**
     * True until the header and answer list have been built. It guards against building them
     * twice, since each run of initAnswerList adds headerView to the list and the count row to
     * headerView.
     */
    private boolean initialLoad;
    /**
     * Whether the current user has answered; it is only set for user type 1. It switches the
     * answer button text and makes openNewAnswer pass a ParentId.
     */
    private boolean answered;
    /**
     * Id used by every request here; it stays 0 when the intent carries neither extra.
     */
    int postId;
    private TextView answerNumView;
    @InjectView(R.id.fl_answer_question)
    FrameLayout flAnswerQuestion;
    /**
     * Sent as the id of the root-comments request; starts at 0.
     */
    int lastCommentId;

    public ActivityQestionDetail() {
        super();
        initialLoad = true;
        answered = false;
        lastCommentId = 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qestion_detail);
        this.headerView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.question_detail_header,
                this.lvTeacherAnswer, false);
        // the header addition comes from a ViewStub, so it is bound through its own holder
        ((ViewStub) this.headerView.findViewById(R.id.vb_header_addition)).inflate();
        // The stub has to be inflated first; until then ll_header_addition is not in the header's
        // view tree.
        final LinearLayout holder = (LinearLayout) this.headerView.findViewById(R.id.ll_header_addition);
        this.headerHolder = new HeaderAdditionHolder(this, holder);
        // Injection runs after setContentView because the finder searches the activity's content
        // view.
        ButterKnife.inject(this);
        this.contentTag = this.getString(R.string.vote_for_quesiton);
        this.position = 1;
        this.setTitle(this.getString(R.string.question_detail));
        // The top padding is 50dp converted to pixels for the current screen density.
        this.setStatusBarPadding(DisplayUtils.dipToPx(50.0f, this.getResources()));
        final Intent intent = this.getIntent();
        // With a post in the intent, the header and list are built right away from it and
        // initialLoad is cleared, so refreshView later only rebinds the detail info instead of
        // rebuilding.
        if (intent.hasExtra(ActivityQestionDetail.PARAM_POST)) {
            this.post = intent.<Post>getParcelableExtra(ActivityQestionDetail.PARAM_POST);
            this.postId = (int) this.post.getId();
        }
        if (intent.hasExtra(ActivityQestionDetail.PARAM_POSTID)) {
            this.postId = intent.getIntExtra(ActivityQestionDetail.PARAM_POSTID, 0);
        }
        this.handler = new DetailHandler(this);
        if (this.post != null) {
            this.bindHeader(this.headerView);
            this.updateStateViews();
            this.initialLoad = false;
            this.initAnswerList(this.post.getAnswerCount());
        }
        // Follow, collect and answer stay disabled until refreshView enables them, so their taps
        // cannot reach onClick before the detail is bound.
        this.setActionsEnabled(false);
        this.loadDetail();
    }

    /**
     * Falls back to the default confusion text when the post's text is blank, then fills the
     * labels and the three formatted counters. The answer button state is refreshed only for user
     * type 1.
     */
    private void bindHeaderInfo(final PostInfo postInfo) {
        final String exp = this.getString(R.string.student_confusion,
                TextUtil.isBlank(postInfo.getQuestionFusing()) ? this
                        .getString(R.string.default_confusion) : postInfo.getQuestionFusing());
        final SpannableStringBuilder sb = new SpannableStringBuilder(exp);
        // The span starts at index 5, so the formatted text must be at least 5 characters long or
        // setSpan throws.
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.green)), 5, exp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.headerHolder.tvConfusion.setText(sb);
        this.bindLabels(postInfo.getLabels());
        this.headerHolder.tvPageviewCount.setText(this.getString(R.string.pageview_count,
                NumberFormatUtil.formatCountDecimal(postInfo.getPageViewCount())));
        this.headerHolder.tvFollowCount.setText(this.getString(R.string.attention_count,
                NumberFormatUtil.formatCountDecimal(postInfo.getAttentionCount())));
        this.headerHolder.tvCollectCount.setText(this.getString(R.string.collect_count,
                NumberFormatUtil.formatCountDecimal(postInfo.getCollectCount())));
        if (this.userInfo.getUserType() == 1) {
            this.answered = postInfo.isAnswered();
            this.tvAnswerWay.setText(this.answered ? R.string.answer_again : R.string.answer_first);
            this.flAnswerQuestion.setSelected(this.answered);
        }
    }

    /**
     * Adds each label with its list index as the tag id; a null or empty list leaves the tag view
     * untouched.
     */
    private void bindLabels(final List<String> labels) {
        if (labels != null && labels.size() > 0) {
            this.headerHolder.tagListView.setmTagViewLayoutId(R.layout.item_show_label);
            for (int i = 0; i < labels.size(); ++i) {
                this.headerHolder.tagListView.addTag(i, labels.get(i));
            }
        }
    }

    /**
     * toggle asks for the opposite of the current state. Example: already collected means toggle stays
     * false, which asks to un-collect.
     */
    @OnClick({ R.id.fl_follow_question, R.id.fl_collect_question, R.id.fl_answer_question, R.id.rl_left })
    public void onClick(final View v) {
        boolean toggle = false;
        final int id = v.getId();
        switch (id) {
        case R.id.rl_left: {
            this.onBackPressed();
            break;
        }
        case R.id.fl_follow_question: {
            if (!this.post.isAttentioned()) {
                toggle = true;
            }
            this.requestAttention(this.postId, toggle);
            break;
        }
        case R.id.fl_collect_question: {
            if (!this.post.isCollected()) {
                toggle = true;
            }
            this.requestCollect(this.postId, toggle);
            break;
        }
        case R.id.fl_answer_question: {
            // openNewAnswer does nothing unless the user type is 1.
            this.openNewAnswer();
            break;
        }
        }
    }

    /**
     * The tag combines the collect URL with the post id, so cancelling it first drops any earlier
     * collect request still pending for this post before the new one is sent. The params map uses
     * the user id as key and the user's IDENT as value, the same pair every request here sends.
     */
    private void requestCollect(final long id, final boolean flag) {
        final String requestTag = ApiUrls.getCollectItUrl() + id;
        this.addRequestTag(requestTag);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("" + this.userInfo.getUserId(), this.userInfo.getUserIDENT());
        final PostOperationModel postOperationModel = new PostOperationModel();
        postOperationModel.setId((int) id);
        postOperationModel.setUserId(this.userInfo.getUserId());
        postOperationModel.setToggle(flag);
        final com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        ApiClient.getInstance().cancel(requestTag);
        // The flag travels both as the model's toggle and to SolveStatusCallback, together with
        // the tag.
        ApiClient.getInstance().postJsonWithParams(ApiUrls.getCollectItUrl(), params, gsonHelper.toJson(gsonHelper.toJson(postOperationModel)),
                new SolveStatusCallback(this, null, false, requestTag, flag));
    }

    /**
     * state != 0 means collected. Example: a count of 7 becomes 8 on collect, or 6 on un-collect. This
     * needs post to be a PostInfo, or the cast fails. Collect events use 0 and 1, where attention
     * uses 3 and 3.
     */
    final void onCollectChanged(final int state) {
        final boolean collected = state != 0;
        this.post.setCollected(collected);
        final PostInfo postInfo = (PostInfo) this.post;
        postInfo.setCollectCount(postInfo.getCollectCount() + (collected ? 1 : -1));
        this.headerHolder.tvCollectCount.setText(this.getString(R.string.collect_count,
                NumberFormatUtil.formatCountDecimal(postInfo.getCollectCount())));
        this.flCollectQuestion.setSelected(collected);
        this.tvCollect.setText(collected ? R.string.discollect_question : R.string.collect_question);
        // The page event names this post by its id, while the count event carries only the kind
        // and the new state.
        de.greenrobot.event.EventBus.getDefault().post(new PageStateEvent((int) this.post.getId(), 0, collected));
        de.greenrobot.event.EventBus.getDefault().post(new CountChangeEvent(1, collected));
    }

    /**
     * Same flow as requestCollect but against the attention URL, with its own per-post tag, so a
     * pending follow request and a pending collect request do not cancel each other.
     */
    private void requestAttention(final long id, final boolean flag) {
        final String requestTag = ApiUrls.getAttentionItUrl() + id;
        this.addRequestTag(requestTag);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("" + this.userInfo.getUserId(), this.userInfo.getUserIDENT());
        final PostOperationModel postOperationModel = new PostOperationModel();
        postOperationModel.setId((int) id);
        postOperationModel.setUserId(this.userInfo.getUserId());
        postOperationModel.setToggle(flag);
        final com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        ApiClient.getInstance().cancel(requestTag);
        ApiClient.getInstance().postJsonWithParams(ApiUrls.getAttentionItUrl(), params, gsonHelper.toJson(gsonHelper.toJson(postOperationModel)),
                new FollowStatusCallback(this, null, false, requestTag, flag));
    }

    /**
     * A nonzero state means followed, and the count moves by one in that direction; for example 12
     * becomes 13 on follow or 11 on unfollow. Like the collect path, it casts post to PostInfo, so
     * it needs the loaded detail.
     */
    final void onAttentionChanged(final int state) {
        final boolean attentioned = state != 0;
        this.post.setAttentioned(attentioned);
        final PostInfo postInfo = (PostInfo) this.post;
        postInfo.setAttentionCount(postInfo.getAttentionCount() + (attentioned ? 1 : -1));
        this.headerHolder.tvFollowCount.setText(this.getString(R.string.attention_count,
                NumberFormatUtil.formatCountDecimal(postInfo.getAttentionCount())));
        this.flFollowQuestion.setSelected(attentioned);
        this.tvAttention.setText(attentioned ? R.string.disattention_question : R.string.attention_question);
        de.greenrobot.event.EventBus.getDefault().post(new PageStateEvent((int) this.post.getId(), 3, attentioned));
        de.greenrobot.event.EventBus.getDefault().post(new CountChangeEvent(3, attentioned));
    }

    /**
     * Only count 2 with loaded set is handled. The post's status becomes 2, so the icon picks the
     * resolved drawable, and the adapter marks the comment identified by the event's page value as
     * adopted. Other counts are ignored.
     */
    public void onEventMainThread(final PageStateEvent pageStateEvent) {
        switch (pageStateEvent.getCount()) {
        case 2: {
            if (pageStateEvent.isLoaded()) {
                this.post.setStatus(2);
                this.headerHolder.ivStateIcon.setImageResource((this.post.getStatus() == 2) ? R.drawable.resolved : R.drawable.unsolved);
                this.commentsAdapter.markAdopted(pageStateEvent.getPage());
            }
            break;
        }
        default:
            break;
        }
    }

    /**
     * Handles a new answer only when the event flag is false, the position is 2 and this user has
     * not answered yet. The count rises by one, the header switches to resolved, the count row
     * becomes visible, and the event is re-posted as a PostSelectionEvent with true. Because
     * answered is only set for user type 1, users of other types count every qualifying event.
     */
    public void onEventMainThread(final PostActionEvent postActionEvent) {
        if (!postActionEvent.getFlag() && !this.answered && postActionEvent.getPosition() == 2) {
            this.post.setAnswerCount(this.post.getAnswerCount() + 1);
            this.headerHolder.ivStateIcon.setImageResource(R.drawable.resolved);
            this.headerHolder.tvQuestionState.setTextColor(this.getResources().getColor(R.color.green));
            this.headerHolder.tvQuestionState.setText(R.string.resolved);
            this.answerNumHeader.setVisibility(View.VISIBLE);
            this.setAnswerCountText(this.post.getAnswerCount());
            de.greenrobot.event.EventBus.getDefault().post(new PostSelectionEvent(postActionEvent.getPost(), postActionEvent.getPosition(),
                    true));
            // For user type 1 the answer is recorded on the PostInfo, so later events are skipped
            // and the button offers to answer again.
            if (this.userInfo.getUserType() == 1) {
                final PostInfo postInfo = (PostInfo) this.post;
                postInfo.setAnswered(true);
                this.answered = postInfo.isAnswered();
                this.tvAnswerWay.setText(this.answered ? R.string.answer_again : R.string.answer_first);
                this.flAnswerQuestion.setSelected(this.answered);
            }
            this.commentsAdapter.addPost(postActionEvent.getPost());
            this.commentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The count row goes inside headerView, headerView becomes the list header, and only then is
     * the adapter set; older ListView versions require headers to be added before setAdapter. Root
     * comments are fetched only when the count is positive, and video data only for user type 2.
     */
    private void initAnswerList(final int answerCount) {
        this.answerNumHeader = (ViewGroup) this.getLayoutInflater().inflate(R.layout.header_answer_num, this.lvTeacherAnswer,
                false);
        this.answerNumView = (TextView) this.answerNumHeader.findViewById(R.id.tv_answer_num);
        this.setAnswerCountText(answerCount);
        this.headerView.addView(this.answerNumHeader);
        this.answerNumHeader.setVisibility(answerCount > 0 ? View.VISIBLE : View.GONE);
        this.commentsAdapter = new RootCommentsAdapter(this);
        this.lvTeacherAnswer.addHeaderView(this.headerView);
        this.lvTeacherAnswer.setAdapter(this.commentsAdapter);
        this.commentsAdapter.setListener(new AnswerItemClickListener(this));
        if (this.userInfo.getUserType() == 2) {
            this.loadYoukuVideos();
        }
        if (answerCount > 0) {
            this.loadRootComments();
        }
    }

    /**
     * Redraws the list from the adapter's current data without fetching anything.
     */
    final void refreshAnswers() {
        this.commentsAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the root comments of postId starting from lastCommentId with page size 0. The URL
     * itself is the request tag, so a new call cancels any pending one.
     */
    private void loadRootComments() {
        final String jsonApiRootComments = ApiUrls.getRootCommentsUrl();
        this.addRequestTag(jsonApiRootComments);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("" + this.userInfo.getUserId(), this.userInfo.getUserIDENT());
        final GetRootCommentsModel getRootCommentsModel = new GetRootCommentsModel();
        getRootCommentsModel.setUserId(this.userInfo.getUserId());
        getRootCommentsModel.setQuestionId(this.postId);
        getRootCommentsModel.setId(this.lastCommentId);
        getRootCommentsModel.setPageSize(0);
        final com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        ApiClient.getInstance().cancel(jsonApiRootComments);
        ApiClient.getInstance().postJsonWithParams(jsonApiRootComments, params,
                gsonHelper.toJson(gsonHelper.toJson(getRootCommentsModel)), new PostListRequest(this, null, false, jsonApiRootComments));
    }

    /**
     * On a first load with no post from the intent, this builds the header and list from the post.
     * The detail info is bound only when post is a PostInfo, and the actions are enabled either
     * way.
     */
    final void refreshView() {
        if (this.initialLoad) {
            this.bindHeader(this.headerView);
            this.updateStateViews();
            this.initAnswerList(this.post.getAnswerCount());
        }
        if (this.post instanceof PostInfo) {
            this.bindHeaderInfo((PostInfo) this.post);
        }
        this.setActionsEnabled(true);
    }

    /**
     * Derives every state view from the post. A positive answer count shows the resolved text,
     * green color and icon; otherwise the unsolved ones are shown, so a count of 0 gives the
     * unsolved icon. The answer frame shows only for user type 1 on a post whose status is not 2.
     */
    private void updateStateViews() {
        this.headerHolder.tvQuestionState.setText(this.post.getAnswerCount() > 0 ? R.string.resolved : R.string.unsolved);
        this.headerHolder.tvQuestionState.setTextColor(this.getResources().getColor(
                this.post.getAnswerCount() > 0 ? R.color.green : R.color.wqc_opwrong));
        this.headerHolder.ivStateIcon.setImageResource(this.post.getAnswerCount() > 0 ? R.drawable.resolved : R.drawable.unsolved);
        this.flCollectQuestion.setSelected(this.post.isCollected());
        this.tvCollect.setText(this.post.isCollected() ? R.string.discollect_question : R.string.collect_question);
        this.flFollowQuestion.setSelected(this.post.isAttentioned());
        this.tvAttention.setText(this.post.isAttentioned() ? R.string.disattention_question : R.string.attention_question);
        this.flAnswerQuestion.setVisibility(this.userInfo.getUserType() == 1 && this.post.getStatus() != 2 ? View.VISIBLE
                : View.GONE);
    }

    /**
     * The back area is not included, so it stays usable while the detail loads.
     */
    private void setActionsEnabled(final boolean enabled) {
        this.flAnswerQuestion.setEnabled(enabled);
        this.flCollectQuestion.setEnabled(enabled);
        this.flFollowQuestion.setEnabled(enabled);
    }

    /**
     * Opens the answer editor for user type 1 only, passing comment type 2, the post id as the
     * root id and the forum fields. If this user has already answered, the id of the existing
     * answer is added as ParentId.
     */
    private void openNewAnswer() {
        if (this.userInfo.getUserType() == 1) {
            final Intent intent = new Intent(this, ActivityNewQuestion.class);
            intent.putExtra("CommentType", 2);
            intent.putExtra("RootId", (int) this.post.getId());
            intent.putExtra("ForumId", this.post.getForumId());
            intent.putExtra("SubForumId", this.post.getSubForumId());
            intent.putExtra("ForumName", this.post.getForumName());
            intent.putExtra("SubForumName", this.post.getSubForumName());
            intent.putExtra("ForumReferenceName", this.post.getForumReferenceName());
            intent.putExtra("ForumReferenceId", this.post.getForumReferenceId());
            if (this.answered) {
                this.attachParentId(intent);
            }
            this.startActivity(intent);
        }
    }

    /**
     * Takes the first adapter post whose author id equals the current user id; if none matches, no
     * ParentId extra is added.
     */
    private void attachParentId(final Intent intent) {
        for (final Post post : this.commentsAdapter.getPosts()) {
            if (post.getUserInfo().getId() == this.userInfo.getUserId()) {
                intent.putExtra("ParentId", (int) post.getId());
                break;
            }
        }
    }

    /**
     * Requests the detail of postId, cancelling any earlier detail request first; the result goes
     * to PostInfoRequest under the URL tag.
     */
    private void loadDetail() {
        final String jsonApiQuestionheadDetail = ApiUrls.getPostInfoUrl();
        this.addRequestTag(jsonApiQuestionheadDetail);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("" + this.userInfo.getUserId(), this.userInfo.getUserIDENT());
        final GetPostModel getPostModel = new GetPostModel();
        getPostModel.setUserId(this.userInfo.getUserId());
        getPostModel.setId(this.postId);
        final com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        ApiClient.getInstance().cancel(jsonApiQuestionheadDetail);
        ApiClient.getInstance().postJsonWithParams(jsonApiQuestionheadDetail, params,
                gsonHelper.toJson(gsonHelper.toJson(getPostModel)), new PostInfoRequest(this, null, false, jsonApiQuestionheadDetail));
    }

    /**
     * Colors all but the last three characters of the formatted text green; for example, a
     * 10-character text gets indices 0 through 6 colored. The text must have at least three
     * characters, or setSpan throws.
     */
    private void setAnswerCountText(final int count) {
        final String text = this.getString(R.string.total_answer_num, count);
        final SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.green)), 0, text.length() - 3
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.answerNumView.setText(sb);
    }

    /**
     * Builds the footer only if questionDetail has at least one knowledge entry. Each knowledge
     * becomes a tag indexed by its position, the consolidate text toggles bottomContent, and the
     * video grid is either filled or its container hidden when there are no videos.
     */
    final void setupFooter() {
        if (this.questionDetail != null && this.questionDetail.getKnowledges() != null && this.questionDetail.getKnowledges().size() > 0) {
            this.footerView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.question_detail_footer,
                    this.lvTeacherAnswer, false);
            this.lvTeacherAnswer.addFooterView(this.footerView);
            this.examPointTags = (TagListView) this.footerView.findViewById(R.id.tag_exam_point);
            this.consolidateView = (TextView) this.footerView.findViewById(R.id.tv_consolidate);
            this.bottomContent = (LinearLayout) this.footerView.findViewById(R.id.ll_bottom_content);
            this.youkuGrid = (GridView) this.footerView.findViewById(R.id.gv_youku_video);
            this.youkuContainer = (LinearLayout) this.footerView.findViewById(R.id.ll_youku_video);
            this.examPointTags.setmTagViewLayoutId(R.layout.item_exam_point);
            for (int i = 0; i < this.questionDetail.getKnowledges().size(); ++i) {
                this.examPointTags.addTag(new Tag(i, this.questionDetail.getKnowledges().get(i)));
            }
            // Tapping the exam points opens the consolidation practice for this question.
            this.examPointTags.setOnClickListener(new ConsolidationClickListener(this));
            this.consolidateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final LinearLayout content = ActivityQestionDetail.this.bottomContent;
                    content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            final List<YouKuVideosResultModel.YouKuVideosBean> youKuVideos = this.questionDetail.getYouKuVideos();
            if (youKuVideos != null && youKuVideos.size() > 0) {
                // The cell width splits the screen width minus 30dp in two; for example, 1080 px
                // at density 3 gives (1080 - 90) / 2 = 495 px.
                final int cellWidth = (DisplayUtils.getScreenSize(this).getWidth() - DisplayUtils.dipToPx(30.0f, this.getResources())) / 2;
                final YoukuVideoAdapter adapter = new YoukuVideoAdapter(this, youKuVideos, cellWidth);
                this.youkuGrid.setAdapter(adapter);
                adapter.setPlayListener(new OnVideoPlayListener() {
                    @Override
                    public void onVideoPlay(final int index, final String videoId) {
                        // An out-of-range index only refreshes the grid.
                        if (index < youKuVideos.size()) {
                            final Intent intent = new Intent(ActivityQestionDetail.this, PlayerActivity.class);
                            intent.putExtra("video_title", youKuVideos.get(index).getTitle());
                            intent.putExtra("vid", youKuVideos.get(index).getId());
                            final String key = ActivityQestionDetail.class.getName();
                            final StringBuilder sb = new StringBuilder();
                            // The extra keyed by this class name joins the video id and the index;
                            // for example, id v1 at index 2 gives v12.
                            intent.putExtra(key, sb.append(youKuVideos.get(index).getId()).append(index).toString());
                            // A resource record for the video is sent before the player starts.
                            ActivityQestionDetail.this.saveExternalResource(youKuVideos.get(index).getId());
                            ActivityQestionDetail.this.startActivity(intent);
                            ActivityQestionDetail.this.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                this.youkuContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests videos for postId with type id 1; VideoCallback receives the result under the URL
     * tag.
     */
    private void loadYoukuVideos() {
        final String videosUrl = ApiUrls.getYoukuVideosUrl();
        this.addRequestTag(videosUrl);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("" + this.userInfo.getUserId(), this.userInfo.getUserIDENT());
        final GetYouKuVideosModel getYouKuVideosModel = new GetYouKuVideosModel();
        getYouKuVideosModel.setUserId(this.userInfo.getUserId());
        getYouKuVideosModel.setId(this.postId);
        getYouKuVideosModel.setTypeId(1);
        final com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        ApiClient.getInstance().cancel(videosUrl);
        ApiClient.getInstance().postJsonWithParams(videosUrl, params, gsonHelper.toJson(gsonHelper.toJson(getYouKuVideosModel)),
                new VideoCallback(this, null, false, videosUrl));
    }

    /**
     * Posts a record with type id 5 that links this post to the given video id; the response goes
     * to DetailNoOpRequest.
     */
    void saveExternalResource(final String videoId) {
        final String jsonApiSaveExternalResource = ApiUrls.saveExternalResourceOperateUrl();
        this.addRequestTag(jsonApiSaveExternalResource);
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("" + this.userInfo.getUserId(), this.userInfo.getUserIDENT());
        final SaveExternalResourceOperateModel saveExternalResourceOperateModel = new SaveExternalResourceOperateModel();
        saveExternalResourceOperateModel.setUserId(this.userInfo.getUserId());
        saveExternalResourceOperateModel.setId(this.postId);
        saveExternalResourceOperateModel.setTypeId(5);
        saveExternalResourceOperateModel.setResourceId(videoId);
        final com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        ApiClient.getInstance().cancel(jsonApiSaveExternalResource);
        ApiClient.getInstance().postJsonWithParams(jsonApiSaveExternalResource, params,
                gsonHelper.toJson(gsonHelper.toJson(saveExternalResourceOperateModel)),
                new DetailNoOpRequest(this, null, false, jsonApiSaveExternalResource));
    }

    /**
     * Forwards like changes to the adapter by post id, status and count; it needs commentsAdapter,
     * which exists only after initAnswerList.
     */
    public void onEventMainThread(final CommentChangedEvent commentChangedEvent) {
        this.commentsAdapter.updateLikeState(commentChangedEvent.getPostId(), commentChangedEvent.getStatus(), commentChangedEvent
                .getCount());
    }

    /*****************************************
     * 因为在head中添加view时 ，用的ViewStub造成无法注入view的问题，所以要额外添加一个holder
     */
    static class HeaderAdditionHolder {

        @InjectView(R.id.tv_confusion)
        TextView tvConfusion;

        @InjectView(R.id.tag_lables)
        TagListView tagListView;

        @InjectView(R.id.tv_state_icon)
        ImageView ivStateIcon;

        @InjectView(R.id.tv_question_state)
        TextView tvQuestionState;

        @InjectView(R.id.tv_pageview_count)
        TextView tvPageviewCount;

        @InjectView(R.id.tv_follow_count)
        TextView tvFollowCount;

        @InjectView(R.id.tv_collect_count)
        TextView tvCollectCount;

        final ActivityQestionDetail activity;

        /**
         * Binds the annotated fields by searching the given view, so that view must be the
         * inflated stub content, not the activity.
         */
        public HeaderAdditionHolder(ActivityQestionDetail activity, View view) {
            this.activity = activity;
            ButterKnife.inject(this, view);
        }
    }
}
