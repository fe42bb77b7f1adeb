/*
 * Carries out FragmentTeacherChannel's load steps on the looper it is given. Message 1, sent once
 * forums are stored, logs and requests statistics; message 2, sent once statistics are stored,
 * rebuilds the cards and refreshes the adapter.
 */
package com.lorlavik.app.ui.fragment.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class TeacherChannelHandler extends Handler {
    final FragmentTeacherChannel fragment;

    TeacherChannelHandler(FragmentTeacherChannel frag,Looper looper){
        super(looper);
        fragment = frag;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log.d("jdoe", "GETFORUMLISTSUCCESS!!!");
                fragment.requestStatistics();
                break;
            case 2:
                fragment.cardAdapter.setItems(fragment.buildCardItems());
                fragment.cardAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
