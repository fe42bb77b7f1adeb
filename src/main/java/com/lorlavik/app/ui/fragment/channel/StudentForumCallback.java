/*
 * Handles the forum-list reply for FragmentStudentChannel: it stores the list on the fragment and
 * sends message 1, which makes the handler request sub-forums.
 */
package com.lorlavik.app.ui.fragment.channel;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class StudentForumCallback extends ApiLoadListener {
    final FragmentStudentChannel owner;
    StudentForumCallback(FragmentStudentChannel owner,BaseActivity ctx, boolean showProgress, String reqTag){
        super(ctx,showProgress,reqTag);
        this.owner= owner;
    }
    @Override
    protected void onSuccess(String result) {
        ResultWithList<ForumInfo> resultWithList = ResultWithList.fromJson(result, ForumInfo.class);
        List<ForumInfo> forumList = resultWithList.getValue();

        // An empty or missing list ends the chain here and keeps the previous forumList.
        if (forumList != null && forumList.size() > 0) {
            // Stored before the message is sent, so the handler reads the new list.
            owner.forumList = forumList;
            owner.handler.sendEmptyMessage(1);
        }
    }
}
