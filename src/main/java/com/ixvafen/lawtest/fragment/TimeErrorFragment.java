/*
 * Shows TimeErrorBean items in a vertical swipe-refresh list and opens LianXiActivitys for the
 * tapped item. The presenter is asked for the current page on every resume, and the adapter is
 * built with the same presenter.
 */
package com.ixvafen.lawtest.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.adapter.TimeErrorAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshFragment;
import com.ixvafen.lawtest.beans.TimeErrorBean;
import com.ixvafen.lawtest.presenter.TimeErrorPresenter;

public class TimeErrorFragment extends SwipeRefreshFragment<TimeErrorPresenter, TimeErrorAdapter, TimeErrorBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TimeErrorAdapter provideAdapter() {
        return new TimeErrorAdapter(getContext(),presenter);
    }
    @Override
    public TimeErrorPresenter createPresenter() {
        return new TimeErrorPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // page and count come from SwipeRefreshFragment, so each resume refetches with their
        // current values.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Resets the static LianXiActivitys.isover to 0 before launching, since a static value
        // outlives any single activity instance.
        LianXiActivitys.isover=0;
        // position indexes adapter.mData directly; the item's topicId and type 5 are passed as
        // extras.
        startActivity(new Intent(getContext(), LianXiActivitys.class)
                .putExtra("title","我的错题")
                .putExtra("topicId",adapter.mData.get(position).topicId)
                .putExtra("type",5)
        );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

}
