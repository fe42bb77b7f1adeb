/*
 * Plays a video chosen from the detail screen's video adapter. The video id is first saved as an
 * external resource, then PlayerActivity starts with the id and with the title of the adapter item
 * at the given position.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;

import com.lorlavik.app.ui.adapter.OnVideoPlayListener;
import com.lorlavik.app.ui.adapter.YoukuVideoAdapter;

class VideoItemClickListener implements OnVideoPlayListener {

    final ActivityQestionDetail questionDetail;

    final YoukuVideoAdapter adapter;

    VideoItemClickListener(ActivityQestionDetail questionDetail, YoukuVideoAdapter adapter) {
        this.questionDetail = questionDetail;
        this.adapter = adapter;
    }

    @Override
    public void onVideoPlay(int position, String vid) {
        questionDetail.saveExternalResource(vid);
        Intent intent = new Intent(questionDetail, PlayerActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("video_title", adapter.getBean(position).getTitle());
        questionDetail.startActivity(intent);
    }
}
