/*
 * Runs the vote flow for one post. setCurrentVote records the current status and post id, and
 * showPopup opens a lazily built VotePopWindow preselected to that status. The chosen option
 * arrives in onVoteSelected, which posts the vote, and VoteCallback routes the toggle through
 * VoteHandler to updateHeader, which reports the new status and its difference to the header
 * activity.
 */
package com.lorlavik.app.presenter;

import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.PostVoteOperationModel;
import com.lorlavik.app.ui.activity.ActivityBaseHeader;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.ui.view.VotePopListener;
import com.lorlavik.app.ui.view.VotePopWindow;
import com.lorlavik.app.util.ApiClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class VotePresenter implements VotePopListener {

    private String popupTitle;
    private BaseActivity activity;
    private VotePopWindow popup;
    private int likeStatus;
    private long postId;

    VoteHandler handler;

    public VotePresenter(BaseActivity activity, String title) {
        this.activity = activity;
        handler = new VoteHandler(this);
        popupTitle = title;
    }

    private void sendVote(long articleId, int toggle) {
        // The tag is the URL followed by the post id, so each post gets its own tag for
        // registration and cancellation.
        String tag = ApiUrls.getNewLikeItUrl() + articleId;
        activity.addRequestTag(tag);

        Map<String, String> params = new HashMap<String, String>();
        // The single parameter uses the user id as text for its key and the user's IDENT as its
        // value.
        params.put("" + activity.userInfo.getUserId(), activity.userInfo.getUserIDENT());

        PostVoteOperationModel operation = new PostVoteOperationModel();
        operation.setId((int) articleId);
        operation.setUserId(activity.userInfo.getUserId());
        operation.setToggle(toggle);

        Gson gs = new Gson();
        String send = gs.toJson(operation);
        // send is the JSON object text; encoding it again turns it into a JSON string literal, so
        // {"a":1} becomes "{\"a\":1}".
        String dataSend = gs.toJson(send);

        ApiClient.getInstance().cancel(tag);
        // The toggle travels with the callback and later reaches updateHeader.
        ApiClient.getInstance().postJsonWithParams(ApiUrls.getNewLikeItUrl(), params, dataSend,
                new VoteCallback(this, null, false, tag, toggle));
    }

    final void updateHeader(int toggle) {
        // Other activity types get no update; with likeStatus 0 and toggle 1 the change is 1, and
        // with likeStatus 1 and toggle 0 it is -1.
        if (activity instanceof ActivityBaseHeader) {
            // change is the step from the likeStatus set by setCurrentVote to the new toggle.
            int change = toggle - likeStatus;
            ((ActivityBaseHeader) activity).updateVote(toggle, change);
        }
    }

    public void showPopup() {
        if (popup == null) {
            popup = new VotePopWindow(activity, this, popupTitle);
        }
        // The popup is reused across calls, so its selection is reset to the recorded status each
        // time it opens.
        popup.setSelection(likeStatus);
        popup.show();
    }

    @Override
    public void onVoteSelected(int id) {
        sendVote(postId, id);
    }

    public void setCurrentVote(int likeStatus, long id) {
        this.likeStatus = likeStatus;
        postId = id;

    }

    /**
     * Forwards the popup's open or closed state to the header activity's vote animation.
     */
    @Override
    public void onPopupStateChanged(boolean open) {
        ((ActivityBaseHeader) activity).animateVote(open);
    }
}
