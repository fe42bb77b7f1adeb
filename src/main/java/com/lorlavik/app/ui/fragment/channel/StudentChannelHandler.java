/*
 * Carries out FragmentStudentChannel's load steps on the looper it is given and opens
 * ActivitySecondaryChannel for a chosen channel. Message 1 requests sub-forums, 3 builds the tree
 * and puts it in container, and 2 or 4 start the activity from the message's obj, arg1 and data
 * bundle.
 */
package com.lorlavik.app.ui.fragment.channel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlavik.app.ui.activity.ActivitySecondaryChannel;

class StudentChannelHandler extends Handler {
    final FragmentStudentChannel fragment;

    StudentChannelHandler(FragmentStudentChannel frag, Looper looper) {
        super(looper);
        fragment = frag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.requestSubForums();
                break;

            case 3:
                fragment.buildTree();
                // Clearing first keeps a reload from stacking a second tree beside the first.
                fragment.container.removeAllViews();
                fragment.container.addView(fragment.treeAdapter
                        .getView());
                break;
            case 4:
            case 2:
                Intent intent = new Intent(fragment.getActivity(),
                        ActivitySecondaryChannel.class);
                intent.putExtra("channelName", (String) msg.obj);
                intent.putExtra("questionCount", msg.arg1);
                intent.putExtras(msg.getData());
                fragment.startActivity(intent);
                break;
        }
        super.handleMessage(msg);
    }
}
