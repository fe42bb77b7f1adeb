/*
 * Shows a teacher's forums as cards with today's and total question and answer counts, and opens
 * ActivitySecondaryChannel for a tapped card. Loading runs as a chain through the main-looper
 * handler: onResume requests forums, TeacherForumCallback stores them and sends message 1, the
 * handler requests statistics for those forums, TeacherStatisticCallback stores the results and
 * sends 2, and the handler refills cardAdapter from buildCardItems. forumList and statisticList
 * are filled by those callbacks and matched by position.
 */
package com.lorlavik.app.ui.fragment.channel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSend;
import com.lorlavik.app.common.beans.JsonSend.SubForumBrief;
import com.lorlavik.app.common.beans.JsonSend.TeacherStatisticRequestModel;
import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;
import com.lorlavik.app.common.beans.jsonreceive.TeacherStatisticResult;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.ui.activity.ActivitySecondaryChannel;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.view.cardview.CardItem;
import com.lorlavik.app.ui.view.cardview.CardView;
import com.lorlavik.app.ui.view.cardview.CardViewAdapter;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.DisplayUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTeacherChannel extends Fragment implements AdapterView.OnItemClickListener {
    CardView cardView;
    CardViewAdapter cardAdapter;
    List<ForumInfo> forumList;
    /**
     * Expected in the same order as forumList, since buildCardItems pairs the two lists by index.
     */
    List<TeacherStatisticResult> statisticList;
    Handler handler;
    private UserInfoModel userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL",
                UserInfoModel.class);
        // Main looper, so messages from the network callbacks update the adapter on the UI thread.
        handler = new TeacherChannelHandler(this,Looper.getMainLooper());
    }

    /**
     * If either list is missing or their lengths differ, the adapter gets an empty list. Otherwise
     * item i joins forum i's name and course name with statistics entry i. The forum id is stored
     * as the sort order and the course id as the group order, and onItemClick reads these back as
     * the forum id and sub-forum id.
     */
    final List<CardItem> buildCardItems() {
        List<CardItem> list = new ArrayList<>();
        if (forumList != null && statisticList != null && statisticList.size() == forumList.size()) {
            for (int i = 0; i < forumList.size(); i++) {
                String name = forumList.get(i).getForumName() + forumList.get(i).getCourseName();
                int todayQuestionCount = statisticList.get(i).getTodayQuestionCount();
                int todayAnwserCount = statisticList.get(i).getTodayAnswerCount();
                int totalQuestionCount = statisticList.get(i).getTotalQuestionCount();
                int totalAnswerCount = statisticList.get(i).getTotalAnswerCount();
                // The constructor takes answers before questions, with today's counts before
                // totals.
                CardItem item = new CardItem(name, todayAnwserCount,
                        todayQuestionCount, totalAnswerCount, totalQuestionCount);
                item.setSortOrder(forumList.get(i).getForumId());
                item.setGroupOrder(forumList.get(i).getCourseId());
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        cardView = new CardView(getActivity());
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cardView.setPadding(0, DisplayUtils.dipToPx(20.0F, getResources()), 0, 0);
        cardAdapter = new CardViewAdapter(getActivity());
        cardView.setAdapter(cardAdapter);
        cardView.setOnItemClickListener(this);
        cardView.setSelector(R.drawable.class_info_selector);
        cardView.setBackgroundColor(getResources().getColor(R.color.white));
        return cardView;
    }

    /**
     * Sends the card's label and total question count, plus a bundle with FORUMID and a
     * one-element SUBFORUMIDS list, using the same keys StudentChannelHandler passes to
     * ActivitySecondaryChannel.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CardItem item = cardAdapter.getCardItem(position);
        Intent intent = new Intent(getActivity(), ActivitySecondaryChannel.class);
        intent.putExtra("channelName", item.getChannelName());
        intent.putExtra("questionCount", item.getTotalQuestionCount());
        Bundle bundle = new Bundle();
        bundle.putInt("FORUMID", cardAdapter.getCardItem(position).getSortOrder());
        ArrayList<Integer> subForumIdList = new ArrayList<>();
        subForumIdList.add(cardAdapter.getCardItem(position).getGroupOrder());
        bundle.putIntegerArrayList("SUBFORUMIDS", subForumIdList);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Runs when the handler gets message 1, once forums are stored. Sends one brief per forum, in
     * forumList order, pairing the forum id with its course id as the sub-forum id; buildCardItems
     * relies on the reply keeping this order. With no forums, the list goes out empty.
     */
    void requestStatistics() {
        List<SubForumBrief> subForumBriefs = new ArrayList<SubForumBrief>();
        if (forumList != null && forumList.size() > 0) {
            for (ForumInfo forum : forumList) {
                SubForumBrief subForum = new SubForumBrief();
                subForum.setForumId(forum.getForumId());
                subForum.setSubForumId(forum.getCourseId());
                subForumBriefs.add(subForum);
            }
        }
        final String reqURL = ApiUrls.getTeacherStatisticUrl();
        ((BaseFragmentActivity) getActivity()).addRequestTag(reqURL);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
        TeacherStatisticRequestModel tsrm = new TeacherStatisticRequestModel();
        tsrm.setUserId(userInfo.getUserId());
        tsrm.setSubForumBriefs(subForumBriefs);

        Gson gson = new Gson();
        String jsSendStr = gson.toJson(tsrm);
        // Encoding twice sends the JSON text as a quoted string, e.g. {"a":1} becomes "{\"a\":1}".
        String json = gson.toJson(jsSendStr);
        ApiClient.getInstance().cancel(reqURL);
        ApiClient.getInstance().postJsonWithParams(reqURL, headers, json,
                new TeacherStatisticCallback(this,null, false, reqURL));
    }

    /**
     * Starts the load chain, with the same header and double-encoded body as requestStatistics but
     * a plain BaseSend.
     */
    public void requestForums() {
        final String reqURL = ApiUrls.getForumsUrl();
        ((BaseFragmentActivity) getActivity()).addRequestTag(reqURL);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
        BaseSend jsSend = new BaseSend();
        jsSend.setUserId(userInfo.getUserId());
        Gson gson = new Gson();
        String jsSendStr = gson.toJson(jsSend);
        String json = gson.toJson(jsSendStr);

        ApiClient.getInstance().cancel(reqURL);
        ApiClient.getInstance().postJsonWithParams(reqURL, headers, json,
                new TeacherForumCallback(this,null, false, reqURL));
    }


    @Override
    public void onResume() {
        // Each resume reloads the forums and then the statistics, so the counts are refreshed
        // every time the fragment returns.
        requestForums();

        super.onResume();
    }


}
