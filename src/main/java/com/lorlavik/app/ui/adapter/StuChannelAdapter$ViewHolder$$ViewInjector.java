/*
 * Binds the channel row holder's text view by resource id, failing if it is absent, and clears the
 * reference on reset.
 */
package com.lorlavik.app.ui.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class StuChannelAdapter$ViewHolder$$ViewInjector<T extends StuChannelAdapter.ViewHolder>
    implements Injector<T>
{

    @Override
    public void inject(Finder finder, final T target, Object source)
    {
        target.tvStuChannel = finder.castView(finder.findRequiredView(source, R.id.tv_stu_channel, "field 'tvStuChannel'"), R.id.tv_stu_channel, "field 'tvStuChannel'");
    }

    @Override
    public void reset(T target)
    {
        target.tvStuChannel = null;
    }
}
