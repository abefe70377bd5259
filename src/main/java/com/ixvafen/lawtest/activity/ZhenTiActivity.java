/*
 * Lists exam papers in a swipe-refresh list and opens the practice screen for the tapped paper.
 * ZhenTiPresenter is handed the paperId from the intent, and ZhenTiAdapter holds the rows that
 * onItemClick reads.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.ZhenTiAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.ZhenTiBean;
import com.ixvafen.lawtest.presenter.ZhenTiPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class ZhenTiActivity extends SwipeRefreshActivity<ZhenTiPresenter, ZhenTiAdapter, ZhenTiBean> {

    @Override
    protected String provideTitle() {
        // Passes the intent's paperId to the presenter before the title is returned, so it relies
        // on createPresenter having run first.
        presenter.setPaperId(getIntent().getStringExtra("paperId"));
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public ZhenTiPresenter createPresenter() {
        return new ZhenTiPresenter();
    }

    @Override
    protected ZhenTiAdapter provideAdapter() {
        return new ZhenTiAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's papersId and name go to LianXiActivity with type 2 and one_type 4.
        startActivity(new Intent(this, com.ixvafen.lawtest.activity.LianXiActivity.class)
                .putExtra("title", adapter.mData.get(position).name)
                .putExtra("papersId", adapter.mData.get(position).papersId).putExtra("type",2).putExtra("one_type",4));
    }
}
