/*
 * Shows a full-screen drop-down PopupWindow below an anchor view, holding a channel list and a
 * card view, while a separate mask view fades in and out behind it. show() opens the window and
 * starts the fade-in. A tap on the root layout, or any other dismissal, goes through
 * PopupDismissListener, which starts the fade-out and then calls the optional DismissCallback.
 * Callers fill the list and card through the two getters.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.cardview.CardView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Drop-down channel popup over a fading mask view. canShow blocks a second show until
 * FadeOutAnimationListener.onAnimationEnd resets it after the fade-out.
 */
public class DynamicPopup {
    private View anchor;
    /**
     * Package-private state shared with the listener classes here, which read maskView and
     * dismissListener and set this flag back to true.
     */
    boolean canShow = true;
    private ListView channelList;
    private CardView cardView;
    private Context context;
    DismissCallback dismissListener;
    View maskView;
    private View popupView;
    private PopupWindow popupWindow;

    public DynamicPopup(Context context, View anchor, View maskView) {
        this.context = context;
        this.anchor = anchor;
        this.maskView = maskView;
        // The mask starts GONE; FadeInAnimationListener.onAnimationStart makes it VISIBLE.
        maskView.setVisibility(View.GONE);
        initPopup();
    }

    private void initPopup() {
        this.popupView = LayoutInflater.from(this.context).inflate(R.layout.popup_home_page, null);
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable window with a non-null background lets a touch outside it or the back key
        // dismiss it, and that dismissal also runs PopupDismissListener.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupView.findViewById(R.id.ll_root_homepage).setOnClickListener(new PopupLayoutClickListener(this));
        this.channelList = (ListView) this.popupView.findViewById(R.id.lv_channel);
        this.cardView = (CardView) this.popupView.findViewById(R.id.card_view);
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public void show() {
        if (this.canShow) {
            this.canShow = false;
            this.popupWindow.showAsDropDown(this.anchor);
            if (this.maskView != null) {
                // The 300 ms fade-in matches the fade-out duration used in PopupDismissListener.
                YoYo.with(Techniques.FadeIn).duration(300L).withListener(new FadeInAnimationListener(this)).playOn(this.maskView);
            }
        }
    }

    public void setDismissListener(DismissCallback dismissCallback) {
        this.dismissListener = dismissCallback;
    }

    /**
     * Dismissing fires PopupDismissListener, so callers get the fade-out and the callback without
     * extra calls.
     */
    public void dismiss() {
        this.popupWindow.dismiss();
    }

    public ListView getChannelList() {
        return this.channelList;
    }

    public CardView getCardView() {
        return this.cardView;
    }
}
