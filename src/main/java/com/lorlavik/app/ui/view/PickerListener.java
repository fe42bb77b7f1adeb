package com.lorlavik.app.ui.view;

/**
 * Listener a PickerView keeps for its picked value.
 */
public interface PickerListener {
}
