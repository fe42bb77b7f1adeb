/*
 * The search screen fragment. onCreate reads the cached user and creates the SearchHandler, both
 * before onCreateView binds the views and sets up the list. search() posts the user id and keyword
 * to the server, and SearchResultCallback parses the reply, hands the list to the adapter and
 * sends message 0 or 1 to the handler. The handler then shows or hides the result header and
 * refreshes or empties the list. The handler, adapter, header view and list fields are
 * package-visible so that the callback and handler can reach them.
 */
package com.lorlavik.app.ui.fragment.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.SearchPostsModel;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FragmentSearch extends Fragment
{
	private UserInfoModel userInfo;
	@InjectView(R.id.et_search)
	EditText et_search;
	@InjectView(R.id.lv_search_result)
	ListView  lv_search_result;

	View headerView;
	SearchResultAdapter adapter;

	String keyword;
	Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout is inflated with no parent, so ViewGroup.LayoutParams from the container are
		// not applied to the root.
		View view = inflater.inflate(R.layout.fragment_search, null);
		ButterKnife.inject(this, view);
		initViews();
		return view;
	}

	private void initViews()
	{
		// The watcher gets this fragment so it can reach the keyword field and search().
		et_search.addTextChangedListener(new SearchTextWatcher(this));
		// The header reuses the result row layout, with its text set to the heading string and its
		// height overridden from a dimension.
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_result, null);
		TextView tv_header = (TextView) headerView.findViewById(R.id.tv_item_search);
		tv_header.setText(R.string.search_result);
		tv_header.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.search_header_widht);
		// The header is added before setAdapter, which older ListView versions require, and stays
		// hidden with no divider until a search returns rows.
		lv_search_result.addHeaderView(headerView);
		lv_search_result.setHeaderDividersEnabled(false);
		headerView.setVisibility(View.GONE);
		adapter = new SearchResultAdapter(getActivity());
		lv_search_result.setAdapter(adapter);
	}

	final void search()
	{

		// The request URL is also the request tag, so the host must be a BaseFragmentActivity or
		// this cast throws.
		String url = ApiUrls.getSearchPostsUrl();
		((BaseFragmentActivity) getActivity()).addRequestTag(url);
		Gson helper = new Gson();
		Map<String, String> header = new HashMap<String, String>();
		// The auth header is keyed by the user id as a string and carries the user's IDENT value.
		header.put("" + userInfo.getUserId(), userInfo.getUserIDENT());
		SearchPostsModel model = new SearchPostsModel();
		model.setUserId(userInfo.getUserId());
		model.setKeyword(keyword);
		//防止重复加载
		ApiClient.getInstance().cancel(url);
		// The reply reaches the adapter through SearchResultCallback and SearchHandler, not
		// through a return value.
		ApiClient.getInstance().postJsonWithParams(url, header, helper.toJson(helper.toJson(model)), new SearchResultCallback(this, null, false, url));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// userInfo comes from the cache here, so search() depends on onCreate having run.
		userInfo = (UserInfoModel) CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);
		// The Handler is made on the thread that runs onCreate, the main thread, so its messages
		// and posts run there.
		handler = new SearchHandler(this);
	}

	@OnClick (R.id.tv_clean)
	void clean()
	{
		et_search.setText("");
	}

}
