/*
 * Shows mock-exam papers as a two-column grid. Loading and refresh come from SwipeRefreshActivity
 * with JiKaoPresenter. Tapping a paper opens LianXiActivity with the paper's name as title, its
 * paperesId, type 1 and one_type 2.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.JiKaoAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.JiKaoBean;
import com.ixvafen.lawtest.presenter.JiKaoPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class JiKaoActivity extends SwipeRefreshActivity<JiKaoPresenter, JiKaoAdapter, JiKaoBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two spans per row; each item takes one span unless the adapter sets otherwise.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected JiKaoAdapter provideAdapter() {
        return new JiKaoAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        return "机考模拟";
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
    public JiKaoPresenter createPresenter() {
        return new JiKaoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData directly, so it must match the adapter's current
        // list. The fixed type and one_type values tell LianXiActivity which mode to open in.
        startActivity(new Intent(getContext(), LianXiActivity.class).putExtra("title", adapter.mData.get(position).name).putExtra("paperesId", adapter.mData.get(position).paperesId).putExtra("type", 1).putExtra("one_type", 2));
    }
}
