package com.lorlavik.app.ui.view;

/**
 * Receiver of the scroll steps a ScrollDelegate produces.
 */
public interface ScrollCallback {
}
