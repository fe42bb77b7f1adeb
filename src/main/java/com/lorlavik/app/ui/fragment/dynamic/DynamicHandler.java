package com.lorlavik.app.ui.fragment.dynamic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.IntValueEvent;

import de.greenrobot.event.EventBus;

/**
 * Updates the fragment's views on the looper it is given. msg.what picks the update.
 */
class DynamicHandler extends Handler {
  final FragmentDynamic fragment;

  DynamicHandler(FragmentDynamic fragment, Looper looper) {
    super(looper);
    this.fragment = fragment;

  }

  @Override
  public void handleMessage(Message msg) {

    // Drops messages once the fragment is no longer added, since its views may be gone.
    if (!fragment.isAdded()) {
      return;
    }

    switch (msg.what) {
      case 1: {
        fragment.lv_dynamic.refreshComplete();
        fragment.adapter.notifyDataSetChanged();
        // A non-empty list is shown, and in all-posts mode totalCount is sent on the default
        // EventBus. An empty list shows the placeholder with type-specific text, and the question
        // button shows only for user type 2.
        if (fragment.adapter.getCount() > 0) {
          if (fragment.type == 0) {
            EventBus.getDefault().post(new IntValueEvent(fragment.totalCount));
          }
          fragment.lv_dynamic.setVisibility(View.VISIBLE);
          fragment.llDynamicNull.setVisibility(View.GONE);
        } else {
          fragment.lv_dynamic.setVisibility(View.GONE);
          fragment.llDynamicNull.setVisibility(View.VISIBLE);
          if (fragment.type == 2) {
            fragment.tvDynamicNulltext.setText(R.string.no_favor_question);
          } else if (fragment.type == 1) {
            if (fragment.userInfo.getUserType() == 2) {
              fragment.tvDynamicNulltext.setText(R.string.stu_null_hint);
            } else {
              fragment.tvDynamicNulltext.setText(R.string.tea_null_hint);
            }
          } else if (fragment.type == 4) {
            fragment.tvDynamicNulltext.setText(R.string.no_attention_question);
          }
          fragment.btnQuestion.setVisibility(fragment.userInfo.getUserType() == 2 ? View.VISIBLE : View.GONE);
        }
        break;
      }
      case 2: {
        fragment.lv_dynamic.stopRefresh();
        break;
      }
      case 3: {
        fragment.lv_dynamic.loadMoreComplete();
        fragment.adapter.notifyDataSetChanged();
        break;
      }
      case 4: {
        fragment.lv_dynamic.loadMoreComplete();
        break;
      }
      case 5: {
        fragment.adapter.notifyDataSetChanged();
        break;
      }
      case 6: {
        // The footer is a view, so load more is switched here on the main thread.
        fragment.lv_dynamic.setLoadMoreEnable(msg.arg1 == 1);
        break;
      }
    }

    super.handleMessage(msg);
  }
}
