/*
 * Lets the user pick a group within a forum and sub-forum and returns it to the caller. onCreate
 * reads the cached user info and the ForumId and SubForumId extras, then sets up the list before
 * loadGroups posts the request with the user's id header. ForumGroupsCallback takes the reply.
 * Tapping a row marks it selected and returns its id and name with result code 1.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.GetSubForumGroupsRequest;
import com.lorlavik.app.common.beans.jsonreceive.IdNamePair;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.ui.adapter.ForumGroupsAdapter;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.DisplayUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *  获取分组信息
 */
public class ActivityGetForumGroups extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.lv_group)
    ListView lv_group;
    /**
     * forumId and subForumId stay 0 when their extra is absent, and that 0 is then sent in the
     * request.
     */
    private int forumId;
    private int subForumId;
    ForumGroupsAdapter groupsAdapter;
    Handler handler;
    /**
     * Read from the cache in onCreate; loadGroups dereferences it, so the USERINFOMODEL entry
     * must be present.
     */
    private UserInfoModel cachedUserInfo;


    private void loadGroups() {
        //获取分组信息
        String resAction = ApiUrls.getSubForumGroupsUrl();
        addRequestTag(resAction);

        Map<String, String> headerParams = new HashMap<String, String>();
        // The header is keyed by the user id as text, with the IDENT as its value, the same form
        // the password and practice screens send.
        headerParams.put(cachedUserInfo.getUserId() + "", cachedUserInfo.getUserIDENT());
        GetSubForumGroupsRequest myGroup = new GetSubForumGroupsRequest();
        myGroup.setForumId(forumId);
        myGroup.setSubForumId(subForumId);
        myGroup.setUserId(cachedUserInfo.getUserId());
        Gson gsonHelper = new Gson();

        // Cancelling by the URL tag first drops any earlier group load before the new one is
        // posted.
        ApiClient.getInstance().cancel(resAction);
        // Serializing twice makes the body a JSON string literal that contains the request's JSON.
        ApiClient.getInstance().postJsonWithParams(resAction, headerParams, gsonHelper.toJson(gsonHelper.toJson(myGroup)),
                new ForumGroupsCallback(this,null,false, resAction));
    }

    @OnClick(R.id.rl_left)
    void back() {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_group);
        ButterKnife.inject(this);
        // Must run before loadGroups, which reads cachedUserInfo.
        cachedUserInfo = CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);

        setTitle(R.string.invite_title);
        setStatusBarPadding(DisplayUtils.dipToPx(50.0F, getResources()));
        handler = new ForumGroupsHandler(this);
        Intent intent = getIntent();

        if (intent.hasExtra("ForumId"))
            forumId = intent.getIntExtra("ForumId", 0);

        if (intent.hasExtra("SubForumId"))
            subForumId = intent.getIntExtra("SubForumId", 0);

        groupsAdapter = new ForumGroupsAdapter(this);
        lv_group.setAdapter(groupsAdapter);
        lv_group.setOnItemClickListener(this);

        loadGroups();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getGroup is indexed by the tapped position, so the adapter's order must match the list
        // rows.
        IdNamePair group = groupsAdapter.getGroup(position);

        // The selection is recorded in the adapter and the list is redrawn before the result is
        // set.
        groupsAdapter.setSelectedPosition(position);
        groupsAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("GroupId", group.getId());
        intent.putExtra("GroupName", group.getName());
        // The caller reads GroupId and GroupName under result code 1, and the screen is then left
        // through onBackPressed.
        setResult(1, intent);

        this.onBackPressed();
    }
}
