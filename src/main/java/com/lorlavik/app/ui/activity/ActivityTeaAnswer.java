/*
 * Shows one answer, picked from a list of root answers passed in the intent, with its question
 * header and the comments under it, and offers the bottom actions allowed for the current user.
 * onCreate reads the list, picks the current post, creates the adapter and scroll listener, then
 * bindQuestion sets the title and buttons and starts the comment request. Comment and adopt
 * requests go through ApiClient with request objects that hold this activity. refreshCommentList
 * redraws the column from the adapter, and markAdopted switches the page to its solved state.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.GetCommentsModel;
import com.lorlavik.app.common.beans.JsonSend.TagPostModel;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.event.common.PageStateEvent;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.ui.adapter.CommentsByRootAdapter;
import com.lorlavik.app.ui.view.BounceScrollView;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 老师问答详情页
 */
public class ActivityTeaAnswer extends ActivityBaseHeader {
    @InjectView(R.id.ll_item)
    LinearLayout llItem;
    @InjectView(R.id.bsView)
    BounceScrollView bsView;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.ll_stu_operate)
    LinearLayout llStuOperate;
    @InjectView(R.id.fl_adopted)
    FrameLayout flAdopted;
    @InjectView(R.id.fl_answer_again)
    FrameLayout flAnswerAgain;
    @InjectView(R.id.tv_previous)
    TextView tvPrevious;
    @InjectView(R.id.tv_next)
    TextView tvNext;

    /**
     * Sent as the id field of the comment request; reloadComments sets it back to 0 before each
     * fresh load.
     */
    int pageIndex = 0;
    ArrayList<Post> rootComments;
    int answerIndex;
    /**
     * Id of the user who asked the question; compared with the current user in updateButtons and
     * handed to the adapter as the question user.
     */
    private int rootUserId;
    /**
     * The value 2 is treated as solved in updateButtons; markAdopted sets it.
     */
    private int solveStatus;        // 问题状态
    CommentsByRootAdapter commentsAdapter;
    TeaAnswerHandler handler;

    /**
     * Re-added as the first child each time refreshCommentList rebuilds llItem.
     */
    LinearLayout headerView; // 提问时的问题

    /**
     * Marks the list edges on the previous/next labels; a single answer is both the first and the
     * last. When answerIndex is neither, neither label is changed.
     */
    private void initAnswerPager() {
        if (answerIndex == 0) {
            tvPrevious.setText("已到顶");
        }
        if (answerIndex == rootComments.size() - 1) {
            tvNext.setText("已到底");
        }
        // Scroll movements of bsView go to a TeaAnswerPagerListener built with this activity; the
        // adapter created next is the one reloadComments clears and fills.
        bsView.setMoveLisener(new TeaAnswerPagerListener(this));
        commentsAdapter = new CommentsByRootAdapter(this);
    }

    /**
     * 根据类型进行问题或回答的再次提问或回答
     * @param commentType 类型(1:问题 2:回答)
     */
    private void openNewQuestion(int commentType) {
        // commentType 1 comes from fl_ask_again and 2 from fl_answer_again. RootId carries this
        // answer's parent id and ParentId its own id, both narrowed with an int cast.
        Intent intent = new Intent(this, ActivityNewQuestion.class);
        intent.putExtra("CommentType", commentType);
        intent.putExtra("RootId", (int) post.getParentId());
        intent.putExtra("ForumId", post.getForumId());
        intent.putExtra("SubForumId", post.getSubForumId());
        intent.putExtra("ForumName", post.getForumName());
        intent.putExtra("SubForumName", post.getSubForumName());
        intent.putExtra("ForumReferenceName", post.getForumReferenceName());
        intent.putExtra("ForumReferenceId", post.getForumReferenceId());
        intent.putExtra("ParentId", (int) post.getId());
        startActivity(intent);
    }

    /**
     * 显示问题
     */
    final void bindQuestion() {
        if (post != null) {
            setTitle(TextUtil.stripHtml(post.getContent(), post.getContent().length()));
            bindHeader(headerView);
            updateButtons();
        }
        reloadComments();
    }

    /**
     * 刷新评论列表
     */
    private void reloadComments() {
        // Emptying the adapter and resetting pageIndex make each reload start from the first page;
        // the asker's id and this answer's author id reach the adapter before any items arrive.
        commentsAdapter.clear();
        commentsAdapter.setQuestionUserId(rootUserId);
        commentsAdapter.setReplyUserId(post.getUserInfo().getId());
        pageIndex = 0;
        requestComments();
    }


    /**
     * 评论列表请求（评论列表接口需要提问ID和根评论ID）
     */
    private void requestComments() {
        final String url = ApiUrls.getCommentsByRootAnswerUrl();
        addRequestTag(url);
        Map<String, String> headers = new HashMap<>();
        // The header key is the user id as text and its value the user's IDENT string; for user 42
        // the header is named 42.
        headers.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        GetCommentsModel getCommentsModel = new GetCommentsModel();
        getCommentsModel.setUserId(userInfo.getUserId());
        // QuestionId carries this answer's own id and ParentId its parent's id.
        getCommentsModel.setQuestionId((int) post.getId());
        getCommentsModel.setParentId((int) post.getParentId());
        getCommentsModel.setId(pageIndex);
        getCommentsModel.setPageSize(0);
        com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        // The model is turned into JSON and that JSON string is serialized again, so the body
        // passed on is a quoted JSON string.
        String strJson = gsonHelper.toJson(gsonHelper.toJson(getCommentsModel));
        // Anything still queued under the same URL is cancelled first; the result is handled by a
        // TeaAnswerListRequest holding this activity.
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(
                url,
                headers,
                strJson,
                new TeaAnswerListRequest(ActivityTeaAnswer.this, null, false, url)
        );
    }

    /**
     * 刷新回答列表
     */
    final void refreshCommentList() {
        // llItem is a plain layout, not a list, so it is emptied and rebuilt: the header first,
        // then one fresh view per adapter item with no recycled view. Without removeAllViews every
        // row would appear twice.
        commentsAdapter.notifyDataSetChanged();
        llItem.removeAllViews();
        llItem.addView(headerView);
        for (int i = 0; i < commentsAdapter.getCount(); i++) {
            llItem.addView(commentsAdapter.getView(i, null, llItem));
        }
    }

    /**
     * 根据问题的解决状态及用户身份显示底部操作按钮
     */
    private void updateButtons() {
        // When solved, only an adopted answer (status 2) keeps the bar, showing just the adopted
        // mark. Otherwise a type 2 user who asked gets the student panel, and a type 1 user who
        // wrote this answer gets answer-again; for example, type 1 user 7 on an answer by user 7
        // in an unsolved question sees only flAnswerAgain. Other user types leave visibility
        // unchanged.
        if (solveStatus == 2) {
            if (post.getStatus() == 2) {
                llBottom.setVisibility(View.VISIBLE);
                llStuOperate.setVisibility(View.GONE);
                flAdopted.setVisibility(View.VISIBLE);
                flAnswerAgain.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
        } else {
            if (userInfo.getUserType() == 2) {
                if (userInfo.getUserId() == rootUserId) {
                    llBottom.setVisibility(View.VISIBLE);
                    llStuOperate.setVisibility(View.VISIBLE);
                    flAdopted.setVisibility(View.GONE);
                    flAnswerAgain.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
            } else if (userInfo.getUserType() == 1) {
                if (post.getUserInfo().getId() == userInfo.getUserId()) {
                    llBottom.setVisibility(View.VISIBLE);
                    llStuOperate.setVisibility(View.GONE);
                    flAdopted.setVisibility(View.GONE);
                    flAnswerAgain.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 采纳回答
     */
    private void adoptAnswer() {
        // CommentId is this answer's id and PostId its parent's; the response goes to a
        // TeaAnswerRequest holding this activity.
        final String url = ApiUrls.getTagPostStatusUrl();
        addRequestTag(url);
        Map<String, String> headers = new HashMap<>();
        headers.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        TagPostModel tagPostModel = new TagPostModel();
        tagPostModel.setCommentId(post.getId());
        tagPostModel.setUserId(userInfo.getUserId());
        tagPostModel.setPostId(post.getParentId());
        com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        String strJson = gsonHelper.toJson(gsonHelper.toJson(tagPostModel));
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(
                url,
                headers,
                strJson,
                new TeaAnswerRequest(ActivityTeaAnswer.this, null, false, url)
        );
    }

    /**
     * 设置回答的采纳状态为已解决
     */
    final void markAdopted() {
        // Subscribers learn that this post id is now in state 2; the fields set next make
        // updateButtons take its solved branch and, with post status 2, show only flAdopted.
        EventBus.getDefault().post(new PageStateEvent((int) post.getId(), 2, true));
        solveStatus = 2;
        post.setStatus(2);
        updateButtons();
    }

    @OnClick({R.id.fl_adopt, R.id.fl_ask_again, R.id.fl_answer_again, R.id.rl_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_adopt:
                adoptAnswer();
                break;

            case R.id.fl_ask_again:
                // 再次提问（问题）
                openNewQuestion(1);
                break;

            case R.id.fl_answer_again:
                // 再次提问（回答）
                openNewQuestion(2);
                break;

            case R.id.rl_left:
                onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_answer);
        // headerView is inflated before injection, while llItem is still unset, so it gets no
        // parent and is not attached; refreshCommentList adds it later.
        headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.question_detail_header, llItem, false);
        ButterKnife.inject(this);
        contentTag = getString(R.string.vote_for_answer);
        position = 2;
        setStatusBarPadding(DisplayUtils.dipToPx(50.0F, getResources()));
        // 参数中获取问题列表及点击问题索引
        Intent intent = getIntent();
        if (intent.hasExtra("PARAM_ROOTCOMMENTS")) {
            rootComments = intent.getParcelableArrayListExtra("PARAM_ROOTCOMMENTS");
            answerIndex = intent.getIntExtra("PARAM_POSITION", 0);
            solveStatus = intent.getIntExtra("PARAM_SOLVESTATUS", 0);
            rootUserId = intent.getIntExtra("PARAM_ROOTUSERID", 0);
        }
        // An out-of-range index falls back to the first item; for example, position 5 in a 3-item
        // list shows item 0. answerIndex itself keeps its value.
        post = rootComments.get(answerIndex < rootComments.size() ? answerIndex : 0);
        handler = new TeaAnswerHandler(this);
        // initAnswerPager must run before bindQuestion so that the adapter exists.
        initAnswerPager();
        bindQuestion();
    }

    /**
     * 刷新回答列表
     */
    public void onEventMainThread(PostActionEvent postActionEvent) {
        // Only events whose flag is false are taken. The post is added to the adapter and only its
        // view is appended, without a rebuild; an adapter that now holds 4 items renders index 3.
        if (!postActionEvent.getFlag()) {
            commentsAdapter.addPost(postActionEvent.getPost());
            llItem.addView(commentsAdapter.getView(commentsAdapter.getCount() - 1, null, llItem));
        }
    }
}
