/*
 * Toggles whether the clicked sub forum's id is in selectedSubjectIds, then redraws
 * subjectAdapter.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlavik.app.common.beans.jsonreceive.SubForum;

class SubForumClickListener implements AdapterView.OnItemClickListener {
    final ActivityAskedAndFavor favor;

    SubForumClickListener(ActivityAskedAndFavor favor) {
        this.favor = favor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubForum item = (SubForum) parent.getAdapter().getItem(position);
        int subForumId = item.getId();
        // Toggle the selection of the clicked sub forum
        for (Integer integer : this.favor.selectedSubjectIds) {
            // Ids are compared as int values, so equal ids match even when the Integer objects
            // differ.
            if (integer.intValue() == subForumId) {
                this.favor.selectedSubjectIds.remove(integer);
                this.favor.subjectAdapter.notifyDataSetChanged();
                // Returning right after the removal ends the loop, so it never steps on through
                // the collection it has just changed.
                return;
            }
        }
        this.favor.selectedSubjectIds.add(item.getId());
        this.favor.subjectAdapter.notifyDataSetChanged();
    }
}
