/*
 * Pager adapter over a fixed list of prebuilt views, where each page's view also serves as its key
 * object.
 */
package com.lorlavik.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter
{
    private List<View> views;

    public ViewListPagerAdapter(List<View> views)
    {
        this.views = views;
    }

    @Override
    public int getCount()
    {
        return this.views != null ? this.views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // An identity check is enough because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager)container).addView(this.views.get(position), 0);
        // The view was added at child index 0. Adding fails if the view already has a parent, so
        // destroyItem must have removed it first.
        return this.views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView(this.views.get(position));
    }
}
