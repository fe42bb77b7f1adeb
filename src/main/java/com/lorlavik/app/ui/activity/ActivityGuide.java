/*
 * Shows a three-page full-screen intro with a row of dot indicators marking the current page.
 * onCreate records the current version through PrefsUtil, reads the Intent to launch next from the
 * extre_type extra and registers with ActivityStack. It then builds the pages, the pager and the
 * indicators in that order, because the pager needs the page list. The user leaves either by
 * tapping the button area on the last page or by dragging past the last page, and both go through
 * enterMain.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.adapter.ViewListPagerAdapter;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.util.PrefsUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * App引导页
 */
public class ActivityGuide extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private ViewListPagerAdapter guidePagerAdapter;
    private List<View> pageViews;

    /**
     * One indicator per page, taken from the children of the ll layout; the disabled one marks the
     * current page.
     */
    private ImageView[] indicators;
    private int currentPage;
    private LinearLayout lastPageLayout;
    private int scrollState;
    private Intent nextIntent;

    /**
     * The page count everywhere comes from this array's length, so adding a drawable adds a page
     * and needs one more indicator child in the layout.
     */
    private static final int[] pageDrawables = new int[]{
            R.drawable.page_1, R.drawable.page_2,
            R.drawable.page_3};

    private void initPages() {

        pageViews = new ArrayList<View>();
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < pageDrawables.length; i++) {

            // Only the last page is inflated from a layout, so it can carry the clickable exp_text
            // area; earlier pages are bare ImageViews.
            if (i == pageDrawables.length - 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_guide3, null);
                lastPageLayout = (LinearLayout) view.findViewById(R.id.exp_text);
                ImageView guide_img = (ImageView) view.findViewById(R.id.item_3);
                guide_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(this).load(pageDrawables[i]).into(guide_img);
                lastPageLayout.setOnClickListener(this);
                pageViews.add(view);
            } else {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(lp);
                Picasso.with(this).load(pageDrawables[i]).into(iv);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);  //以比例扩大图片置于容器中间
                pageViews.add(iv);
            }
        }
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        guidePagerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(guidePagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    private void initIndicators() {
        final LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        indicators = new ImageView[pageDrawables.length];
        for (int i = 0; i < pageDrawables.length; i++) {
            // Assumes the ll layout has at least as many ImageView children as there are pages;
            // with fewer, the lookup yields null or the cast fails.
            indicators[i] = (ImageView) ll.getChildAt(i);
            indicators[i].setEnabled(true);
        }
        currentPage = 0;
        indicators[currentPage].setEnabled(false);
    }

    private void setCurrentIndicator(int position) {
        // Out-of-range or unchanged positions are ignored. For example, moving from page 0 to page
        // 1 disables dot 1, re-enables dot 0 and sets currentPage to 1.
        if (position < 0 || position > pageDrawables.length - 1 || currentPage == position) {
            return;
        }

        indicators[position].setEnabled(false);
        indicators[currentPage].setEnabled(true);
        currentPage = position;
    }

    private void enterMain() {
        // nextIntent is the Intent passed in the extre_type extra, and after starting it,
        // ActivityGuide.class is handed to ActivityStack's finishAllOfClass.
        startActivity(nextIntent);
        ActivityStack.getInstance().finishAllOfClass(ActivityGuide.class);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentIndicator(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On the last page, a drag that cannot move the pager reports an offset of 0, and this is
        // taken as swiping past the end.
        if (currentPage == pageViews.size() - 1 && scrollState == ViewPager.SCROLL_STATE_DRAGGING && positionOffset == 0) {
            enterMain();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stores the int argument so onPageScrolled can compare it with SCROLL_STATE_DRAGGING.
        scrollState = state;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exp_text:
                //最后一个item中的按钮，点击进入
                enterMain();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);

        nextIntent = (Intent) getIntent().getParcelableExtra("extre_type");
        PrefsUtil.saveCurrentVersion(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityStack.getInstance().push(this);

        initPages();
        initViewPager();
        initIndicators();

    }
}
