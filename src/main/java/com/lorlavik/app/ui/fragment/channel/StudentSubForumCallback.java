/*
 * Handles the sub-forum reply for FragmentStudentChannel: it stores the list on the fragment and
 * sends message 3, which makes the handler build the tree and show it.
 */
package com.lorlavik.app.ui.fragment.channel;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class StudentSubForumCallback extends ApiLoadListener {
    final FragmentStudentChannel owner;
    StudentSubForumCallback(FragmentStudentChannel owner,BaseActivity ctx, boolean showProgress, String reqTag){
        super(ctx,showProgress,reqTag);
        this.owner= owner;
    }
    @Override
    protected void onSuccess(String result) {
        ResultWithList<SubForum> resultWithList = ResultWithList.fromJson(result, SubForum.class);
        List<SubForum> subForumList = resultWithList.getValue();

        // An empty or missing list leaves the previous tree in place and stops here.
        if (subForumList != null && subForumList.size() > 0) {
            // Set before message 3, since buildTree reads it.
            owner.subForumList = subForumList;
            owner.handler.sendEmptyMessage(3);
        }
    }
}
