/*
 * Click handler for one image in the RollListAdapter picker: it toggles that RollImage's selection
 * and refreshes the list.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.RollImage;
import com.lorlavik.app.event.common.MsgShow;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import de.greenrobot.event.EventBus;

/**
 * Toggles one image in the picker, allowing at most maxSelectCount selected images.
 */
class ImageSelectClickListener implements View.OnClickListener {

	final RollListAdapter adapter;

	final RollImage image;

	ImageSelectClickListener(RollListAdapter adapter, RollImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		if (image.isSelected()) {
			image.setSelected(false);
			adapter.notifyDataSetChanged();
		} else if (adapter.getSelectedCount() < adapter.maxSelectCount) {
			image.setSelected(true);
			adapter.notifyDataSetChanged();
		} else {

			// At the limit the tapped view plays a 700 ms Tada animation, and a toast message is
			// posted on the EventBus.
			YoYo.with(Techniques.Tada).duration(700L).playOn(v);
			// Every "4" in the Choose_at_most text is replaced with the actual limit.
			MsgShow msgEvent = new MsgShow(MsgShow.MsgType.Toast,
					adapter.context.getString(R.string.Choose_at_most).replace(
							"4", adapter.maxSelectCount + ""));
			EventBus.getDefault().post(msgEvent);
		}
	}

}
