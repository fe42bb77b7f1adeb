/*
 * Handles a tap on a card in the home screen's tab popup. It marks that card selected in the
 * adapter, shows its channel name as the title, closes the popup, and posts a SelectionState built
 * from the card's fields on the default EventBus.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlavik.app.event.common.SelectionState;
import com.lorlavik.app.ui.view.cardview.CardItem;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

class HomeCardItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityHomeStudent homeActivity;

    HomeCardItemClickListener(ActivityHomeStudent homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes the adapter directly, and the card is read before the selection
        // changes, so the event reflects the tapped card.
        CardItem cardItem = homeActivity.cardViewAdapter.getCardItem(position);
        homeActivity.cardViewAdapter.setSelectedPosition(position);
        homeActivity.title = cardItem.getChannelName();
        homeActivity.setTitle(homeActivity.title);
        homeActivity.tabPopup.dismiss();
        // The event carries a one-element id list holding only this card's course id, plus the
        // card's forum id (as limit) and forum reference id (as position).
        ArrayList<Integer> ids = new ArrayList<>();
        // Example: a card with group order 5, sort order 3 and channel index 7 yields selectedIds
        // [5], limit 3 and position 7.
        ids.add(cardItem.getGroupOrder());
        SelectionState eventParams = new SelectionState();
        eventParams.setSelectedIds(ids);
        eventParams.setLimit(cardItem.getSortOrder());
        eventParams.setPosition(cardItem.getChannelIndex());
        EventBus.getDefault().post(eventParams);
    }
}
