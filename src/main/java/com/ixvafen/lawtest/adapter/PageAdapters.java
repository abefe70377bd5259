package com.ixvafen.lawtest.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvafen.lawtest.fragment.PlaceholderFragments;

import java.util.List;

/**
 * Question pages of LianXiActivitys. It keeps the behaviour that calls setUserVisibleHint on the
 * pages, because PlaceholderFragments starts its answer timer there.
 */
public class PageAdapters extends FragmentPagerAdapter {
    private List<PlaceholderFragments> list;

    public PageAdapters(FragmentManager fm, List<PlaceholderFragments> list) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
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
