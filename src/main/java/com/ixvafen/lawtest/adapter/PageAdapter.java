package com.ixvafen.lawtest.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvafen.lawtest.fragment.PlaceholderFragment;

import java.util.List;

/**
 * Question pages of LianXiActivity: page i is the i-th fragment of the list the caller built.
 */
public class PageAdapter extends FragmentPagerAdapter {
    private List<PlaceholderFragment> list;

    public PageAdapter(FragmentManager fm, List<PlaceholderFragment> list) {
        super(fm);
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
