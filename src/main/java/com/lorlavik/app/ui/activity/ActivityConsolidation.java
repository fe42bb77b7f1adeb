/*
 * Shows the practice questions for one post in a swipeable pager. onCreate reads the post id and
 * creates the handler, then sets the title, the back listener and the adapter before requesting
 * the questions. ConsolidationCallback receives the reply, and refreshPages pushes whatever list
 * is in the questions field into the adapter. The adapter must exist before refreshPages runs, and
 * initPage ensures this by building it before loadQuestions.
 */
package com.lorlavik.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.GetExternalQuestionsModel;
import com.lorlavik.app.common.beans.jsonreceive.ExternalQuestionView;
import com.lorlavik.app.ui.adapter.ConsolidationPagerAdapter;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.ApiClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巩固上课（题）
 */
public class ActivityConsolidation extends BaseActivity {

    @InjectView(R.id.vp_practise)
    ViewPager vpPractise;
    List<ExternalQuestionView> questions;
    private int postId;
    Handler handler;
    private ConsolidationPagerAdapter pagerAdapter;

    //初始化页面
    private void initPage() {

        setTitle(getString(R.string.consolidate_practice_title));
        setLeftClickListener(new ConsolidationBackListener(this));
        initPagerAdapter();
        loadQuestions();
    }

    /**
     * 从服务器取数据：巩固上课（题）列表
     */
    private void loadQuestions() {
        String resAction = ApiUrls.getExternalQuestionsUrl();
        addRequestTag(resAction);
        Map<String, String> headerParams = new HashMap<String, String>();
        headerParams.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        GetExternalQuestionsModel geqModel = new GetExternalQuestionsModel();
        geqModel.setUserId(userInfo.getUserId());
        // postId is 0 when the intent had no PARAM_POSTID extra, and that 0 is sent as it is.
        geqModel.setId(postId);//帖子 ID
        geqModel.setTypeId(1);
        Gson gsonHelper = new Gson();

        // Cancelling by tag first drops an earlier load under the same URL before the new one is
        // posted.
        ApiClient.getInstance().cancel(resAction);
        ApiClient.getInstance().postJsonWithParams(resAction, headerParams, gsonHelper.toJson(gsonHelper.toJson(geqModel)),
                new ConsolidationCallback(this, null, false,  resAction));
    }

    /**
     * A null questions list is handed to the adapter unchanged, and notifyDataSetChanged then
     * makes the pager rebuild its pages.
     */
    final void refreshPages() {
        pagerAdapter.setQuestions(questions);
        pagerAdapter.notifyDataSetChanged();
    }

    private void initPagerAdapter() {
        // The adapter is created only when absent, so a second call does not replace the one the
        // pager already holds.
        if (pagerAdapter == null)
            pagerAdapter = new ConsolidationPagerAdapter(getSupportFragmentManager());
        vpPractise.setAdapter(pagerAdapter);
        vpPractise.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consolidation);

        ButterKnife.inject(this);

        if(getIntent()!= null)
            postId = getIntent().getIntExtra("PARAM_POSTID", 0);

        // Set before initPage so it exists before any response arrives.
        handler = new ConsolidationHandler(this);
        //初始化页面
        initPage();
    }

}
