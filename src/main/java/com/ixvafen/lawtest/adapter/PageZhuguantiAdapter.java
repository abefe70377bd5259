/*
 * Gives a ViewPager one PlaceholderZhuguantiFragment per subjective question: page i is
 * list.get(i) and the page count is the list size.
 */
package com.ixvafen.lawtest.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvafen.lawtest.fragment.PlaceholderZhuguantiFragment;

import java.util.List;

/**
 * Subjective question pages of ZhuguantiZuotiNewActivity, one fragment per question.
 */
public class PageZhuguantiAdapter extends FragmentPagerAdapter {
    private List<PlaceholderZhuguantiFragment> list;

    public PageZhuguantiAdapter(FragmentManager fm, List<PlaceholderZhuguantiFragment> list) {
        super(fm);
        // The caller's list is stored, not copied, so it must not be changed without notifying the
        // adapter.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
