/*
 * Shows a student's forum tree, with a child node under each forum for every sub-forum; picking a
 * node either opens the secondary channel screen or broadcasts the choice. Loading runs as a chain
 * through the main-looper handler: onResume requests forums, StudentForumCallback stores them and
 * sends message 1, the handler requests sub-forums, StudentSubForumCallback stores those and sends
 * 3, and the handler builds the tree and swaps it into container. The lists, the adapter, the
 * container and the handler have package access so the callbacks and the handler can fill and read
 * them.
 */
package com.lorlavik.app.ui.fragment.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSend;
import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.ChannelSelectEvent;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.view.treeview.ForumNodeData;
import com.lorlavik.app.ui.view.treeview.RootTreeHolder;
import com.lorlavik.app.ui.view.treeview.SubForumNodeData;
import com.lorlavik.app.ui.view.treeview.SubTreeHolder;
import com.lorlavik.app.ui.view.treeview.TreeEventListener;
import com.lorlavik.app.ui.view.treeview.TreeNode;
import com.lorlavik.app.ui.view.treeview.TreeNodeClickListener;
import com.lorlavik.app.ui.view.treeview.TreeViewAdapter;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class FragmentStudentChannel extends Fragment implements TreeNodeClickListener,
        TreeEventListener {
    /**
     * One shared list; buildTree repeats every entry under each forum node.
     */
    List<SubForum> subForumList;
    List<ForumInfo> forumList;
    ViewGroup container;
    TreeViewAdapter treeAdapter;
    Handler handler;
    private UserInfoModel userInfo;
    /**
     * 0 routes a selection through the handler to open ActivitySecondaryChannel; any other value
     * posts a ChannelSelectEvent instead.
     */
    private int type;
    /**
     * Copied onto each posted ChannelSelectEvent.
     */
    private boolean toPublish;

    /**
     * onCreate reads these arguments back, so the fragment must be made through this factory.
     */
    public static FragmentStudentChannel newInstance(int type, boolean toPublish) {
        FragmentStudentChannel fragment = new FragmentStudentChannel();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putBoolean("TOPUBLISH", toPublish);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs both forumList and subForumList, which the message order 1 then 3 provides. Every
     * forum except id 1 becomes a root child, and every sub-forum goes under each of them: 3
     * forums and 4 sub-forums give 3 roots with 12 leaves. A leaf's label is the forum's course
     * type name followed by the sub-forum name.
     */
    void buildTree() {
        TreeNode root = TreeNode.root();
        for (ForumInfo forum : forumList) {
            // forum 1 is left out of the tree
            if(forum.getForumId()!=1)
            root.addChild(new TreeNode(new
                    ForumNodeData(forum.getForumId(), forum.getForumName(), forum.getCourseTypeName
                    ())).setViewHolder(new
                    RootTreeHolder(getActivity(), this)));
        }
        for (TreeNode rootNode : root.getChildren()) {
            int forumId = ((ForumNodeData) rootNode.getValue()).forumId;
            String forumName = ((ForumNodeData) rootNode.getValue()).courseTypeName;
            for (SubForum subForum : subForumList) {
                rootNode.addChild(new TreeNode(new SubForumNodeData(subForum.getId(), forumName +
                        subForum.getName(), forumId)).setViewHolder(new
                        SubTreeHolder(getActivity(), this)));
            }
        }
        treeAdapter = new TreeViewAdapter(getActivity(), root);
        treeAdapter.setAutoToggle(true);
    }

    /**
     * 输出节点信息
     */
    @Override
    public void onTreeNodeSelected(int subForumId, int forumId) {
        // Names are looked up by id in both cached lists, and when ids repeat, the last match
        // wins. For forum name "Math", course type "G7" and sub-forum "Algebra", channelName
        // becomes "MathG7Algebra" and subForumName becomes "G7Algebra".
        String forumName = "";
        String courseName = "";
        String channelName = null;
        String subForumName = "";
        for (ForumInfo forum : forumList) {
            if (forumId == forum.getForumId()) {
                channelName = forum.getForumName() + forum.getCourseTypeName();
                forumName = forum.getForumName();
                courseName = forum.getCourseTypeName();
            }
        }
        for (SubForum subForum : subForumList) {
            if (subForumId == subForum.getId()) {
                channelName += subForum.getName();
                subForumName = courseName + subForum.getName();
            }
        }
        if(type==0){
            final List<Integer> subForumIdList = new ArrayList<>();

            // Message.obtain gives a cleared message, so arg1 stays 0 and the opened screen
            // receives questionCount 0.
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = channelName;
            subForumIdList.add(subForumId);
            Bundle bundle = new Bundle();
            bundle.putInt("FORUMID", forumId);
            bundle.putInt("SUBFORUMID", subForumId);
            bundle.putString("FORUMNAME",forumName);
            // The list holds only the selected sub-forum id; the cast holds because it was created
            // as an ArrayList.
            bundle.putIntegerArrayList("SUBFORUMIDS", (ArrayList<Integer>) subForumIdList);
            bundle.putString("SUBFORUMNAME", subForumName);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        else{
            ChannelSelectEvent mChannelSelectEvent = new ChannelSelectEvent(subForumId,forumId,forumName,subForumName);
            mChannelSelectEvent.setToPublish(toPublish);
            EventBus.getDefault().post(mChannelSelectEvent);
        }
    }

    /**
     * Runs when the handler gets message 1, after forums have arrived. The URL also serves as the
     * request tag: it is registered with the host activity, passed to cancel, and handed to
     * StudentSubForumCallback.
     */
    void requestSubForums() {
        final String reqURL = ApiUrls.getSubForumsUrl();
        ((BaseFragmentActivity) getActivity()).addRequestTag(reqURL);
        Map<String, String> headers = new HashMap<String, String>();
        // The header name is the user id as text, and its value is the user's IDENT.
        headers.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
        BaseSend jsSend = new BaseSend();
        jsSend.setUserId(userInfo.getUserId());
        Gson gson = new Gson();
        String jsSendStr = gson.toJson(jsSend);
        // Serializing the JSON text a second time sends it as a quoted string literal, e.g.
        // {"a":1} becomes "{\"a\":1}".
        String json = gson.toJson(jsSendStr);
        ApiClient.getInstance().cancel(reqURL);
        ApiClient.getInstance().postJsonWithParams(reqURL, headers, json,
                new StudentSubForumCallback(this,null, false, reqURL));
    }

    /**
     * Starts the load chain and runs on each onResume, so coming back to the fragment reloads the
     * forums and, if both replies are non-empty, rebuilds the tree.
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
                new StudentForumCallback(this,null, false, reqURL));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("TYPE");
        toPublish = getArguments().getBoolean("TOPUBLISH");
        // The request methods read the id and IDENT from this cached user, so it must be non-null
        // by onResume.
        userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL",
                UserInfoModel.class);
        // Bound to the main looper, so messages from the callbacks are handled on the UI thread,
        // where container may be changed.
        handler = new StudentChannelHandler(this,Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_channel, null);
        this.container = (ViewGroup) view
                .findViewById(R.id.container);
        return view;
    }




    @Override
    public void onResume() {
        super.onResume();
        requestForums();
    }
}
