/*
 * Toggles a sub-forum's id in the activity's selected subjects on each tap. An id already present
 * is removed, otherwise it is added, and the grid adapter is refreshed in both cases.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlavik.app.common.beans.jsonreceive.SubForum;

class SubForumItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityHomeStudent activity;

  SubForumItemClickListener(ActivityHomeStudent activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SubForum subForum = (SubForum) parent.getAdapter().getItem(position);
    boolean flag = false;
    for (int temp : activity.selectedSubjects) {
      if (temp == subForum.getId()) {
        // The Integer cast makes remove work by value rather than by index. The break right after
        // it ends the loop before the iteration goes on. For example, with 3 and 7 selected,
        // tapping 7 leaves only 3.
        activity.selectedSubjects.remove((Integer) temp);
        activity.gridViewAdapter.notifyDataSetChanged();
        flag = true;
        break;
      }
    }
    // The flag is still false only when no selected id matched, so tapping 5 with 3 and 7 selected
    // adds 5.
    if (!flag) {
      activity.selectedSubjects.add(subForum.getId());
      activity.gridViewAdapter.notifyDataSetChanged();
    }
  }
}
