/*
 * Callback DynamicPopup invokes through PopupDismissListener whenever its popup window is
 * dismissed.
 */
package com.lorlavik.app.ui.fragment.dynamic;

public interface DismissCallback {
    void onDismiss();
}
