/*
 * Callback for selection, removal and change of an item at a position.
 */
package com.lorlavik.app.common.net;

public interface ItemListener {
    void onItemSelected(int pos);

    void onItemRemoved(int pos);

    void onItemChanged(int pos);
}
