/*
 * Binds a sign row holder's three views by resource id and clears them on reset. findRequiredView
 * fails if a view is absent, and castView casts each view to its field's type.
 */
package com.lorlavik.app.ui.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class SignInfoAdapter$ViewHolder$$ViewInjector<T extends SignInfoAdapter.ViewHolder>
    implements Injector<T>
{

    @Override
    public void inject(Finder finder, final T target, Object source)
    {
        target.tvForumName = finder.castView(finder.findRequiredView(source, R.id.tv_forumName, "field 'tvForumName'"), R.id.tv_forumName, "field 'tvForumName'");
        target.btnSign = finder.castView(finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign'"), R.id.btn_sign, "field 'btnSign'");
        target.tvSignCount = finder.castView(finder.findRequiredView(source, R.id.tv_sign_count, "field 'tvSignCount'"), R.id.tv_sign_count, "field 'tvSignCount'");
    }

    @Override
    public void reset(T target)
    {
        // Drops the holder's references to the row's views.
        target.tvForumName = null;
        target.btnSign = null;
        target.tvSignCount = null;
    }
}
