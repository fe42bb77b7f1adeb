package com.lorlavik.app.ui.view.treeview;

/**
 * A host of the channel tree.
 */
public interface TreeEventListener {
}
