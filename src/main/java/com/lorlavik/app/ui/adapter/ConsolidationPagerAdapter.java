/*
 * Supplies one FragmentConsolidation page per question in the list given to setQuestions. The
 * pager calls getCount and getItem, and each page is built from its index, its question and the
 * total count.
 */
package com.lorlavik.app.ui.adapter;

import android.support.v4.app.Fragment;

import com.lorlavik.app.common.beans.jsonreceive.ExternalQuestionView;
import com.lorlavik.app.ui.fragment.consolidation.FragmentConsolidation;

import java.util.List;

public class ConsolidationPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{
    private List<ExternalQuestionView> questions;

    public ConsolidationPagerAdapter(android.support.v4.app.FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each fragment also receives the total count, as returned by getCount().
        return FragmentConsolidation.newInstance(position, this.questions.get(position), getCount());
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero pages, so getItem is not asked for a page before setQuestions
        // has been called.
        return this.questions == null ? 0 : this.questions.size();
    }

    /**
     * This only replaces the list; the pager sees a new count only after notifyDataSetChanged is
     * called.
     */
    public void setQuestions(List<ExternalQuestionView> questions)
    {
        this.questions = questions;
    }
}
