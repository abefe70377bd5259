/*
 * Shows papers in a two-column grid on the swipe-refresh base class and opens ZhenTiActivity for
 * the tapped paper.
 */
package com.ixvafen.lawtest.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.ZhenTiActivity;
import com.ixvafen.lawtest.adapter.LNAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshFragment;
import com.ixvafen.lawtest.beans.LNBean;
import com.ixvafen.lawtest.presenter.LNPresenter;

public class LiNianFragment extends SwipeRefreshFragment<LNPresenter, LNAdapter, LNBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // With a span count of 2, items fill rows of two; for example, position 3 sits in the
        // second row, right column.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected LNAdapter provideAdapter() {
        return new LNAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public LNPresenter createPresenter() {
        return new LNPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the name and paperId of the tapped item are passed. position indexes adapter.mData,
        // so it must match the data currently shown.
        startActivity(new Intent(getContext(), ZhenTiActivity.class)
                .putExtra("title", adapter.mData.get(position).name)
                .putExtra("paperId", adapter.mData.get(position).paperId));
    }
}
