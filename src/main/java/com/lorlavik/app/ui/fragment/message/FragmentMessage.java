/*
 * Shows the cached user's messages in a pull-to-refresh list and lets the user open, mark read or
 * delete them, one at a time or in an edit mode with multiple selection. Pages are fetched by
 * loadMessages with a message id cursor. MessageListCallback and MessageHandler fill the shared
 * messages list and refresh the adapter on the main thread. Status changes go through
 * updateMessageStatus, which edits the list at once, posts the request, and then makes
 * MessageHandler leave edit mode.
 */
package com.lorlavik.app.ui.fragment.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.PageModel;
import com.lorlavik.app.common.beans.JsonSend.TagMsgsModel;
import com.lorlavik.app.common.beans.jsonreceive.Message;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.common.net.ItemListener;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.event.common.MsgShow.MsgType;
import com.lorlavik.app.event.common.EditModeExitEvent;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.adapter.MessageAdapter;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.base.TopClickFragment;
import com.lorlavik.app.ui.view.DialogBuilder;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.daimajia.swipe.util.Attributes.Mode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentMessage extends TopClickFragment implements ItemListener {
    @InjectView(R.id.lv_msg)
    PtrListView listView;
    @InjectView(R.id.ll_control)
    LinearLayout ll_control;
    @InjectView(R.id.tv_all)
    TextView tv_all;
    @InjectView(R.id.tv_read)
    TextView tv_read;
    @InjectView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Read from the cache in onCreate. Its user id and IDENT fill the header map and the body of
     * every request, so it must be present before the first load.
     */
    private UserInfoModel userInfo;
    MessageAdapter adapter;
    View emptyView;
    /**
     * Cursor for the next page: the id of the last message received, set by the list callback and
     * by handler code 7. A value of 0 asks for the first page.
     */
    int lastMessageId = 0;
    /**
     * The adapter is given this same list instance, so the list is only mutated and never
     * reassigned. Anyone who changes it must then notify the adapter.
     */
    ArrayList<Message> messages = new ArrayList<Message>();
    boolean editMode = false;
    /**
     * Tracks only the select-all button's own toggles, not single taps. It is cleared when edit
     * mode is entered and when a refresh completes.
     */
    boolean allSelected = false;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * fragment. It receives numeric codes from the callbacks and from updateMessageStatus.
     */
    Handler handler = new MessageHandler(this);

    private int pendingCount = 0;

    @Override
    protected View getScrollTarget() {
        // Gives the base class the inner list of the pull-to-refresh wrapper rather than the
        // wrapper itself.
        return listView.getListView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.inject(this, view);
        // The adapter shares the messages list, so later changes to it appear after
        // notifyDataSetChanged.
        adapter = new MessageAdapter(this.getActivity(), messages, editMode);
        // Single mode in the swipe library lets only one row be swiped open at a time.
        adapter.setMode(Mode.Single);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnLoadMoreListerner(new MessageLoadMoreListener(this));
        emptyView = view.findViewById(R.id.layout_emptyview);
        // The listeners are attached above, so the refresh that starts here can reach refresh()
        // and load the first page.
        listView.autoRefresh();
        NotificationManager notificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening the list clears every notification this app has posted.
        notificationManager.cancelAll();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Hook invoked whenever the selection may have changed; nothing to update here.
    final void onSelectionChanged() {
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onItemSelected(int position) {
        if (editMode) {
            messages.get(position).setSelected(!messages.get(position).isSelected());
            // Both buttons are disabled first and re-enabled by the scan below. Delete is enabled
            // if any message is selected, and read if any selected message is unread. For example,
            // selecting only read messages leaves read disabled.
            tv_delete.setEnabled(false);
            tv_read.setEnabled(false);
            onSelectionChanged();
            for(Message message : messages){
                if(message.isSelected()){
                    tv_delete.setEnabled(true);
                    if(message.getStatus() == TagMsgsModel.UNREAD) tv_read.setEnabled(true);

                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Outside edit mode, an unread message is marked read before it opens, and a read one
            // opens without a request. The status update also queues handler code 5, which runs
            // exitEditMode.
            if (messages.get(position).getStatus() == TagMsgsModel.UNREAD) {
                ArrayList<Integer> ids = new ArrayList<Integer>();
                ids.add(messages.get(position).getId());
                updateMessageStatus(TagMsgsModel.READ, ids);
            }
            Intent intent = new Intent(getActivity(), ActivityQestionDetail.class);
            // The detail screen receives the post id, not the message id.
            intent.putExtra("PARAM_POSTID", messages.get(position).getPostId());
            startActivity(intent);
        }
    }

    void updateMessageStatus(int status, final ArrayList<Integer> ids) {
        // The tag appends every id with a comma, e.g. ids 12 and 7 give "tagMessagesStatus12,7,". A
        // repeat with the same ids cancels the earlier request first.
        String tag = "tagMessagesStatus";
        for (int id : ids) {
            tag = tag + id + ",";
        }
        ((BaseFragmentActivity) getActivity()).addRequestTag(tag);
        com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        Map<String, String> map = new HashMap<String, String>();
        // The header map holds a single entry, keyed by the user id as text, with the IDENT as its
        // value.
        map.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        TagMsgsModel tagMsgsModel = new TagMsgsModel();
        tagMsgsModel.setUserId(userInfo.getUserId());
        tagMsgsModel.setIds(ids);
        tagMsgsModel.setMessageStatus(status);
        // The list is edited before the request is sent. Any status other than READ or DELETE
        // leaves the list unchanged.
        switch (status) {
            case TagMsgsModel.READ:
                for (int id : ids) {
                    for (Message message : messages) {
                        if (message.getId() == id) {
                            message.setStatus(TagMsgsModel.READ);
                            break;
                        }
                    }
                }
                break;
            case TagMsgsModel.DELETE:
                for (int id : ids) {
                    // pos tracks the index of the current message so it can be removed by index.
                    // Breaking right after remove stops the loop before the iterator sees the
                    // changed list. For ids 4, 9 and 12, deleting 9 removes index 1, and an id not
                    // in the list removes nothing.
                    int pos = 0;
                    for (Message message : messages) {
                        if (message.getId() == id) {
                            messages.remove(pos);
                            break;
                        }
                        pos++;
                    }
                }
                break;
        }
        // Code 5 is queued, so exitEditMode and the empty-list check run after this method
        // returns, on the handler's looper.
        handler.sendEmptyMessage(5);
        ApiClient.getInstance().cancel(tag);
        ApiClient.getInstance().postJsonWithParams(ApiUrls.getTagMessagesStatusUrl(), map, gsonHelper.toJson(gsonHelper.toJson(tagMsgsModel)), new TagStatusCallback(this, null, false, tag));

    }

    @Override
    public void onItemChanged(int position) {
        // Only shows a toast through EventBus. The position is ignored and the list is not
        // reordered.
        de.greenrobot.event.EventBus.getDefault().post(new MsgShow(MsgType.Toast, "消息置顶"));
    }

    @Override
    public void onItemRemoved(int position) {
        // Deletes one message by position through the same path as a confirmed bulk delete, so
        // edit mode is left afterwards.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(messages.get(position).getId());
        updateMessageStatus(TagMsgsModel.DELETE, ids);
    }

    public boolean hasMessages() {
        return this.messages != null && messages.size() > 0;
    }

    final void showEmptyView() {
        // Only shows the view. Handler code 7 hides it again when a page with messages arrives.
        emptyView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_all)
    public void clickAll() {
        // The first press selects all and the next clears all. Single taps don't change
        // allSelected, so after rows are picked by hand a press still flips from the button's last
        // state.
        allSelected = !allSelected;
        tv_delete.setEnabled(false);
        tv_read.setEnabled(false);
        onSelectionChanged();
        for (Message message : messages) {
            message.setSelected(allSelected);
        }
        adapter.notifyDataSetChanged();
        // The scan runs after the flip, so clearing all leaves both buttons disabled, and an empty
        // list never enables them.
        for (Message message : messages) {
            if (message.isSelected()) {
                tv_delete.setEnabled(true);
                if (message.getStatus() == TagMsgsModel.UNREAD) {
                    tv_read.setEnabled(true);
                }
            }
        }
    }

    @OnClick(R.id.tv_delete)
    public void clickDelete() {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        // The cancel listener sits in the positive slot and the confirm listener in the negative
        // slot. Deletion happens only in ConfirmDeleteListener.
        dialogBuilder.setMessage("确认删除已选中的消息吗?").setPositiveButton("取消", new CancelDeleteListener(this))
                .setNegativeButton("确认", new ConfirmDeleteListener(this));
        dialogBuilder.create().show();
    }

    @OnClick(R.id.tv_read)
    public void clickRead() {
        // Selected messages that are already read are included in ids. The read button is only
        // enabled when at least one selected message is unread.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Message message : messages) {
            if (message.isSelected()) {
                ids.add(message.getId());
            }
        }
        updateMessageStatus(TagMsgsModel.READ, ids);
    }

    public void toggleEditMode() {
        // Leaving edit mode keeps allSelected and the button states. Entering resets them, so a
        // new selection starts with both buttons disabled.
        if (editMode) {
            editMode = false;
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
            onSelectionChanged();
        } else {
            editMode = true;
            allSelected = false;
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
            tv_delete.setEnabled(false);
            tv_read.setEnabled(false);
        }
        if (messages != null)
            ((BaseFragmentActivity) getActivity()).setRightButton(editMode ? "取消" : "编辑", 0, true);
        ll_control.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Both paths clear every message's selection, so no row carries a selection into or out of
        // edit mode.
        for (Message message : messages) {
            message.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void loadMessages(int messageId) {
        ((BaseFragmentActivity) getActivity()).addRequestTag("getMessageList");
        com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        Map<String, String> map = new HashMap<String, String>();
        map.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        PageModel pageModel = new PageModel();
        pageModel.setUserId(userInfo.getUserId());
        pageModel.setId(messageId);
        ApiClient.getInstance().cancel("getMessageList");
        // messageId travels with the callback, which uses it to decide whether to clear the list
        // and which handler codes to send.
        ApiClient.getInstance().postJsonWithParams(ApiUrls.getMessageListUrl(), map, gsonHelper.toJson(gsonHelper.toJson(pageModel)), new MessageListCallback(this, null, false, "getMessageList", messageId));
    }

    /**
     * Does the same reset as leaving edit mode through toggleEditMode, plus an EditModeExitEvent. It
     * runs after every status update through handler code 5.
     */
    public void exitEditMode() {
        editMode = false;
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        onSelectionChanged();
        ((BaseFragmentActivity) getActivity()).setRightButton(editMode ? "取消" : "编辑", 0, true);
        ll_control.setVisibility(editMode ? View.VISIBLE : View.GONE);
        for (Message message : messages) {
            message.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        de.greenrobot.event.EventBus.getDefault().post(new EditModeExitEvent());
    }

    public void refresh() {
        // Cursor 0 makes the callback clear the list before it adds the first page.
        loadMessages(0);
    }

    public void loadMore() {
        // Asks for the page after lastMessageId. Load more is only enabled after a full page of 10
        // has arrived.
        loadMessages(lastMessageId);
    }
}
