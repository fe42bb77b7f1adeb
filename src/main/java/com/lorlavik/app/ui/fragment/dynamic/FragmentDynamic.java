/*
 * Lists posts in a pull-to-refresh view, filtered by a type taken from its arguments. onCreate
 * reads the type and the cached user and creates a DynamicHandler on the main looper. onCreateView
 * injects the views, and initView then turns the type into filter fields, sets the adapter and
 * listeners, and sets the order, which may start the first refresh. loadPosts sends all filters
 * with the lastPostId cursor, and like and collect toggles arrive by row position through
 * ItemActionListener. The onEventMainThread handlers update adapter rows, or change filters and
 * restart the refresh.
 */
package com.lorlavik.app.ui.fragment.dynamic;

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
import com.lorlavik.app.common.beans.JsonSend.GetPostsModel;
import com.lorlavik.app.common.beans.JsonSend.PostOperationModel;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.CommentChangedEvent;
import com.lorlavik.app.event.common.PageStateEvent;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.event.common.PostSelectionEvent;
import com.lorlavik.app.event.common.SelectionState;
import com.lorlavik.app.ui.activity.ActivityGetChannel;
import com.lorlavik.app.ui.activity.ActivityQestionDetail;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.base.TopClickFragment;
import com.lorlavik.app.ui.view.pulltorefresh.PtrListView;
import com.lorlavik.app.ui.view.smoothbutton.SmoothButton;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentDynamic extends TopClickFragment implements ItemActionListener {
  int type;  // 0: all posts, 1: own posts, 2: collected, 3: forum, 4: followed

  @InjectView(R.id.lv_quesiton__dynamic)
  PtrListView lv_dynamic;
  @InjectView(R.id.tv_dynamic_nulltext)
  TextView tvDynamicNulltext;
  @InjectView(R.id.btn_question)
  SmoothButton btnQuestion;
  @InjectView(R.id.ll_dynamic_null)
  LinearLayout llDynamicNull;
  DynamicAdapter adapter;
  /**
   * Cursor sent as the request id. Zero marks a first-page load, which also sets loading.
   */
  int lastPostId;
  int totalCount;
  private int orderType;
  private int answerStatus = GetPostsModel.AnswerStatus_All;
  private int filterId = 0;
  private int collectStatus = GetPostsModel.Collect_All;
  private int attentionStatus = GetPostsModel.AttentionedStatus_All;
  UserInfoModel userInfo;
  boolean loading;
  /**
   * DynamicHandler ignores every message once the fragment is no longer added.
   */
  Handler handler;

  private int forumId;
  private int[] subForumIds;
  private int forumReferenceId;

  public static FragmentDynamic newInstance(int type) {
    FragmentDynamic fragment = new FragmentDynamic();
    Bundle args = new Bundle();
    args.putInt("TYPE", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Puts TYPE into the caller's own bundle, which becomes the arguments. For type 3 that bundle
   * may also carry FORUMID and SUBFORUMIDS, which initView reads.
   */
  public static FragmentDynamic newInstance(int type, Bundle args) {
    FragmentDynamic fragment = new FragmentDynamic();
    args.putInt("TYPE", type);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Needs adapter and lv_dynamic to be set. A different order redraws the list and starts a
   * refresh, and an equal one does nothing. So initView's call starts a refresh only when its
   * order differs from the field's starting value of zero.
   */
  void setOrderType(int orderType) {
    if (orderType != this.orderType) {
      this.orderType = orderType;
      adapter.notifyDataSetChanged();
      lv_dynamic.startRefresh();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      type = getArguments().getInt("TYPE");
    }
    // The cached user supplies the id and IDENT for every request, and for type 1 the filter id.
    userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
    handler = new DynamicHandler(this, getActivity().getMainLooper());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dynamic, null);
    // Views must be injected before initView, because it sets the adapter and listeners on
    // lv_dynamic.
    ButterKnife.inject(this, view);
    initView();
    return view;
  }

  void initView() {
    // Each type sets one filter field. 1 filters by the user's own id, 2 asks for collected posts,
    // 3 reads forum ids from the arguments, and 4 asks for followed posts; 0 and other values keep
    // the defaults.
    switch (type) {
      case 1: {
        filterId = userInfo.getUserId();

      }
        break;
      case 2:
        collectStatus = GetPostsModel.Collect_Collected;
        break;

      case 3: {
        Bundle args = getArguments();
        forumId = args.getInt("FORUMID");

        ArrayList<Integer> ids = args.getIntegerArrayList("SUBFORUMIDS");
        // Without SUBFORUMIDS, subForumIds stays null, and matchesFilter then accepts any
        // sub-forum.
        if (ids != null) {
          subForumIds = new int[ids.size()];
          for (int i = 0; i < ids.size(); i++) {
            subForumIds[i] = ids.get(i);
          }
        }
        break;
      }
      case 4:
        attentionStatus = GetPostsModel.AttentionedStatus_FOLLOW;
        break;
    }

    adapter = new DynamicAdapter(getActivity(), this);
    lv_dynamic.setAdapter(adapter);
    lv_dynamic.setOnRefreshListener(new DynamicRefreshListener(this));
    lv_dynamic.setOnLoadMoreListerner(new DynamicLoadMoreListener(this));
    // Called last, because setOrderType uses the adapter and the list and may start a refresh.
    setOrderType(GetPostsModel.OrderType_MostComment);

  }

  @OnClick(R.id.btn_question)
  void askQuestion() {
    Intent intent = new Intent(getActivity(), ActivityGetChannel.class);
    intent.putExtra("PARAM_TOPUBLISH", true);
    startActivity(intent);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.reset(this);
  }

  /**
   * Loads one page for the current filters. It returns at once while loading is set, and only a
   * first-page load sets that flag.
   */
  final void loadPosts() {
    if (loading) {
      return;
    }
    if (lastPostId == 0) {
      loading = true;
      com.external.lib.ReloadHook.onReload();
    }

    // The cursor is part of the request tag, so a cursor of 345 gets its own tag ending in "345".
    String url = ApiUrls.getPostsUrl() + lastPostId;
    ((BaseFragmentActivity) getActivity()).addRequestTag(url);

    // One entry: the user id as text mapped to the user's IDENT. For example, user 42 gives the
    // key "42".
    Map<String, String> params = new HashMap<String, String>();
    params.put("" + userInfo.getUserId(), userInfo.getUserIDENT());

    // Every filter field goes into the request, so a change made by an event handler applies to
    // the next load.
    GetPostsModel gp = new GetPostsModel();
    gp.setId(lastPostId);
    gp.setUserId(userInfo.getUserId());
    gp.setOrderType(orderType);
    gp.setAnswerStatus(answerStatus);
    gp.setCollectStatus(collectStatus);
    gp.setAttentionStatus(attentionStatus);
    gp.setFilterId(filterId);

    gp.setForumId(forumId);
    gp.setSubForumIds(subForumIds);
    gp.setForumReferenceId(forumReferenceId);

    Gson json = new Gson();
    // Serializing twice sends the model's JSON as a single quoted, escaped JSON string. For
    // example, {"a":1} becomes "{\"a\":1}".
    String jsondata = json.toJson(json.toJson(gp));

    // The same url tag is cancelled before sending and is then handed to the callback.
    ApiClient.getInstance().cancel(url);
    ApiClient.getInstance().postJsonWithParams(ApiUrls.getPostsUrl(), params, jsondata,

        new DynamicPostCallback(this, null, false, url));
  }

  /**
   * A post matches when forumId is 0 or equals the post's forum, and then either no sub-forums are
   * set or the post's sub-forum is among them. For example, with forumId 5 and subForumIds {7, 9},
   * a post in forum 5, sub-forum 9 matches, and one in sub-forum 8 does not.
   */
  private boolean matchesFilter(Post post) {
    boolean match = false;
    if (forumId == 0 || post.getForumId() == forumId) {
      if (subForumIds != null && subForumIds.length > 0) {
        for (int subForumId : subForumIds) {
          if (subForumId == post.getSubForumId()) {
            match = true;
            break;
          }
        }
      } else {
        match = true;
      }
    }
    return match;
  }

  private void favorPost(long id, boolean fav) {

    // The tag joins url, id and flag. Id 12 with true gives url + "12true", so collecting and
    // uncollecting one post use different tags.
    String url = ApiUrls.getCollectItUrl() + id + fav;
    ((BaseFragmentActivity) getActivity()).addRequestTag(url);

    Map<String, String> params = new HashMap<String, String>();
    params.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
    PostOperationModel model = new PostOperationModel();
    model.setId((int) id);
    model.setUserId(userInfo.getUserId());
    model.setToggle(fav);

    Gson json = new Gson();
    ApiClient.getInstance().cancel(url);

    ApiClient.getInstance().postJsonWithParams(ApiUrls.getCollectItUrl(), params,
        json.toJson(json.toJson(model)), new ToggleStarCallback(this, null, false, url, id, fav));
  }

  /**
   * Same flow as favorPost, but against the like endpoint with a ToggleLikeCallback.
   */
  private void approvePost(long id, boolean approve) {
    String url = ApiUrls.getLikeItUrl() + id + approve;
    ((BaseFragmentActivity) getActivity()).addRequestTag(url);

    Map<String, String> params = new HashMap<String, String>();
    params.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
    PostOperationModel model = new PostOperationModel();
    model.setId((int) id);
    model.setUserId(userInfo.getUserId());
    model.setToggle(approve);

    Gson json = new Gson();
    ApiClient.getInstance().cancel(url);

    ApiClient.getInstance().postJsonWithParams(ApiUrls.getLikeItUrl(), params,
        json.toJson(json.toJson(model)), new ToggleLikeCallback(this, null, false, url, id, approve));
  }

  /**
   * Adds a post only in all-posts mode, and only when the event flag is false, the position is 1,
   * the post has parent id 0, the answer filter is not answered-only and matchesFilter accepts the
   * post.
   */
  public void onEventMainThread(PostActionEvent event) {

    if (!event.getFlag() && type == 0 && event.getPosition() == 1 && event.getPost().getParentId() == 0
        && answerStatus != GetPostsModel.AnswerStatus_Answered && matchesFilter(event.getPost())) {
      adapter.addPost(event.getPost());
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Acts on the post's parent id. Under the no-answer filter the adapter removes that post;
   * otherwise it increments its answer count.
   */
  public void onEventMainThread(PostSelectionEvent event) {
    if (answerStatus == GetPostsModel.AnswerStatus_NoAnswer) {
      adapter.removePost(event.getPost().getParentId());
    } else {
      adapter.incrementAnswerCount(event.getPost().getParentId());
    }
  }

  /**
   * getCount picks what changes on the page: 0 collected, 1 liked, 2 status, 3 attention. Cases 0
   * and 3 call no notifyDataSetChanged here.
   */
  public void onEventMainThread(PageStateEvent event) {
    switch (event.getCount()) {
      case 0:
        adapter.updateCollected(event.getPage(), event.isLoaded());
        break;
      case 1:
        adapter.updateLiked(event.getPage(), event.isLoaded());
        adapter.notifyDataSetChanged();
        break;
      case 2:
        adapter.updateStatus(event.getPage(), event.isLoaded());
        adapter.notifyDataSetChanged();
        break;
      case 3:
        adapter.updateAttention(event.getPage(), event.isLoaded());
        break;
      default:
        adapter.notifyDataSetChanged();
        break;
    }
  }

  /**
   * Runs only while resumed. A value of -1 in a field means no change; any real difference updates
   * the field, and one refresh follows.
   */
  public void onEventMainThread(SelectionState ss) {

    if (resumed) {
      boolean needReload = false;
      if (ss.getInitialPosition() != -1 && ss.getInitialPosition() != this.answerStatus) {
        this.answerStatus = ss.getInitialPosition();
        needReload = true;
      }
      ArrayList<Integer> selectedIds = ss.getSelectedIds();

      // A null list keeps the current sub-forums. A different length, or any element differing in
      // order, replaces them, so {3,4} changing to {4,3} reloads.
      if (selectedIds != null) {
        int[] newIds = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
          newIds[i] = selectedIds.get(i);
        }
        if (subForumIds == null || selectedIds.size() != subForumIds.length) {
          subForumIds = newIds;
          needReload = true;
        } else {
          for (int i = 0; i < subForumIds.length; i++) {
            if (subForumIds[i] != newIds[i]) {
              subForumIds = newIds;
              needReload = true;
              break;
            }
          }
        }
      }

      // getLimit carries the forum id, and getPosition carries the forum reference id.
      if (ss.getLimit() != -1 && ss.getLimit() != this.forumId) {
        this.forumId = ss.getLimit();
        needReload = true;
      }
      if (ss.getPosition() != -1 && ss.getPosition() != this.forumReferenceId) {
        this.forumReferenceId = ss.getPosition();
        needReload = true;
      }
      if (needReload) {
        lv_dynamic.startRefresh();
      }

    }
  }

  /**
   * Only action 1 is handled, which updates the post's like status and count in the adapter; other
   * actions are ignored.
   */
  public void onEventMainThread(CommentChangedEvent event) {
    switch (event.getAction()) {
      case 1: {
        adapter.updateLikeStatus(event.getPostId(), event.getStatus(), event.getCount());
      }
        break;
    }
  }

  @Override
  public void openQuestion(int pos) {
    Post p = adapter.getPost(pos);
    Intent intent = new Intent(getActivity(), ActivityQestionDetail.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("PARAM_POST", p);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  public void setApproved(int pos, boolean approve) {
    Post p = adapter.getPost(pos);
    if (p != null) {
      approvePost(p.getId(), approve);
    }
  }

  @Override
  public void setFavored(int pos, boolean fav) {
    Post p = adapter.getPost(pos);
    if (p != null) {
      favorPost(p.getId(), fav);
    }

  }

  @Override
  protected View getScrollTarget() {
    return lv_dynamic.getListView();
  }
}
