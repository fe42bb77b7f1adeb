/*
 * Opens ActivityTeaAnswer when an answer row is tapped. It passes the detail screen's full list of
 * root comments, the tapped position, the question author's user id and the question's solve
 * status as intent extras.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;

import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.ui.adapter.OnPositionClickListener;

import java.util.ArrayList;

class AnswerItemClickListener implements OnPositionClickListener {
    final ActivityQestionDetail detail;

    AnswerItemClickListener(ActivityQestionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPositionClick(int position) {
        ArrayList<Post> rootComments = detail.commentsAdapter.getPosts();
        // A null or empty adapter list ends the tap here, so this path never starts the answer
        // screen without comments to show.
        if (rootComments == null || rootComments.size() <= 0)
            return;
        Intent intent = new Intent(detail, ActivityTeaAnswer.class);
        intent.putParcelableArrayListExtra("PARAM_ROOTCOMMENTS", rootComments);
        intent.putExtra("PARAM_POSITION", position);
        intent.putExtra("PARAM_ROOTUSERID", detail.post
                .getUserInfo().getId());
        intent.putExtra("PARAM_SOLVESTATUS", detail.post.getStatus());
        detail.startActivity(intent);
    }
}
