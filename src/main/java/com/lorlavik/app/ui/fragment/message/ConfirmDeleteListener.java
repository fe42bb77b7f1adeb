/*
 * Confirm button handler for the delete dialog. It gathers the ids of the selected messages and
 * deletes them through updateMessageStatus, which removes them from the list and posts the
 * request.
 */
package com.lorlavik.app.ui.fragment.message;

import android.content.DialogInterface;

import com.lorlavik.app.common.beans.JsonSend.TagMsgsModel;
import com.lorlavik.app.common.beans.jsonreceive.Message;

import java.util.ArrayList;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final FragmentMessage fragment;

    ConfirmDeleteListener(FragmentMessage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // Selection is read when the button is pressed. For messages with ids 3, 5 and 8 where 3
        // and 8 are selected, ids becomes [3, 8].
        for (Message message : fragment.messages) {
            if (message.isSelected()) {
                ids.add(message.getId());
            }
        }
        fragment.updateMessageStatus(TagMsgsModel.DELETE, ids);
        dialog.dismiss();
    }
}
