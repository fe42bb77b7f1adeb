/*
 * Stacks a header TextView and a ListView vertically, with a footer row inside the list.
 * onInterceptTouchEvent spots a downward drag at the list's top, and onTouchEvent then sizes the
 * header to follow the finger. Letting go past headerHeight calls startRefresh. EndScrollListener
 * asks for more rows when the last row shows. The refreshing and loadingMore flags gate both paths
 * until the caller's complete calls clear them.
 */
package com.lorlavik.app.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView under a pull-down header. Pulling the list down from its top past the header height
 * and letting go starts a refresh; reaching the end of the list while loading more is enabled
 * asks for the next page, shown by a footer row. Each phase ends with the matching complete call.
 */
public class PtrListView extends LinearLayout {

	private static final int HEADER_DP = 50;
	private static final int FOOTER_DP = 44;

	private final ListView listView;
	private final TextView headerView;
	private final TextView footerView;
	/**
	 * Pixel height a pull must reach to refresh; at density 2, 50dp gives (int)(100 + 0.5) = 100.
	 */
	private final int headerHeight;
	private final int touchSlop;
	private PullRefreshListener refreshListener;
	private LoadMoreListener loadMoreListener;
	/**
	 * Set by startRefresh and cleared only by refreshComplete; while it is set, pulls are not
	 * intercepted and no page is asked for.
	 */
	private boolean refreshing;
	/**
	 * Set when onLoadMore fires and cleared only by loadMoreComplete, so each page is asked for
	 * once.
	 */
	private boolean loadingMore;
	private boolean loadMoreEnabled;
	/**
	 * True from the move that passes touchSlop at the top until the finger lifts or the gesture is
	 * cancelled; it decides whether this view or the list handles the touch.
	 */
	private boolean pulling;
	private float downY;

	public PtrListView(Context context) {
		this(context, null);
	}

	public PtrListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		headerHeight = (int) (HEADER_DP * density + 0.5f);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setTextColor(0xff999999);
		addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

		listView = new ListView(context);
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setTextColor(0xff999999);
		footerView.setHeight((int) (FOOTER_DP * density + 0.5f));
		footerView.setText("正在加载...");
		footerView.setVisibility(View.GONE);
		// The row keeps a wrapping container, so a hidden footer takes no height.
		LinearLayout footerContainer = new LinearLayout(context);
		footerContainer.addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Passing false makes the footer row unselectable, so tapping it is not an item click.
		listView.addFooterView(footerContainer, null, false);
		listView.setOnScrollListener(new EndScrollListener());
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public AbsListView getListView() {
		return listView;
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setOnLoadMoreListerner(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * Shows the refresh header and asks the listener for fresh data.
	 */
	public void startRefresh() {
		// A call during a refresh is ignored, so the listener hears onRefresh only once until
		// refreshComplete.
		if (refreshing) {
			return;
		}
		refreshing = true;
		setHeaderHeight(headerHeight);
		headerView.setText("正在刷新...");
		listView.setSelection(0);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/** Same as startRefresh, for a refresh the screen starts by itself. */
	public void autoRefresh() {
		startRefresh();
	}

	/** Ends a refresh that brought data. */
	public void refreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	/** Ends a refresh that failed. */
	public void stopRefresh() {
		refreshComplete();
	}

	/** Ends a refresh whatever its result. */
	public void onRefreshEnd() {
		refreshComplete();
	}

	public void loadMoreComplete() {
		// Only clears the flag; the footer stays as it is, and the next scroll callback that finds
		// the end shown asks again.
		loadingMore = false;
	}

	public void setLoadMoreEnable(boolean enable) {
		loadMoreEnabled = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	private void setHeaderHeight(int height) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

	private boolean isAtTop() {
		if (listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing || refreshListener == null) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Upward moves, or moves that start in a scrolled list, never start a pull.
			if (ev.getY() - downY > touchSlop && isAtTop()) {
				pulling = true;
			}
			break;
		default:
			break;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Half the finger travel, never below 0, sets the header height: 300 px of travel with
			// headerHeight 100 gives 150, and the cap keeps it at most 200.
			int height = (int) Math.max(0, (ev.getY() - downY) / 2);
			setHeaderHeight(Math.min(height, headerHeight * 2));
			headerView.setText(height >= headerHeight ? "松开刷新" : "下拉刷新");
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
			// A cancel always collapses the header; an up refreshes only if the last height set
			// reached headerHeight, so 120 with headerHeight 100 refreshes and 90 collapses.
			if (ev.getAction() == MotionEvent.ACTION_UP && lp.height >= headerHeight) {
				startRefresh();
			} else {
				setHeaderHeight(0);
			}
			return true;
		default:
			return true;
		}
	}

	private class EndScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// totalItemCount includes the footer row.
			if (loadMoreEnabled && !loadingMore && !refreshing && loadMoreListener != null
					&& totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
				// The flag is set before the callback, so scroll callbacks that arrive during the
				// load do not ask again.
				loadingMore = true;
				loadMoreListener.onLoadMore();
			}
		}
	}
}
