/*
 * A ListView subclass that keeps a reference to a list of CardItem and forces all its rows to be
 * rebuilt and redrawn whenever a new list is handed in.
 */
package com.lorlavik.app.ui.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

public class CardView extends ListView {

    List<CardItem> cardItemList;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * invalidateViews makes the list rebuild and redraw every visible row, so rows already on
     * screen are refreshed even though no adapter is notified here.
     */
    public void setCardItemList(List<CardItem> cardItems) {
        this.cardItemList = cardItems;
        this.invalidateViews();

    }
}
