/*
 * Lists simulated exams in a two-column grid. Loading and refresh come from the
 * SwipeRefreshActivity base with MoNiPresenter, and rows are drawn by JiKaoAdapter. The screen
 * registers with ActivityUtil during view setup. A tap opens LianXiActivity for the chosen item.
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
import com.ixvafen.lawtest.presenter.MoNiPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class MoNiActivity extends SwipeRefreshActivity<MoNiPresenter, JiKaoAdapter, JiKaoBean> {

    @Override
    protected String provideTitle() {
        return "模拟考试";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected JiKaoAdapter provideAdapter() {
        return new JiKaoAdapter(getContext());
    }

    @Override
    public MoNiPresenter createPresenter() {
        return new MoNiPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * position indexes adapter.mData directly, so it must be valid for the adapter's current list.
     * The item's name and simulationId are passed along with the fixed values type 4 and one_type
     * 3.
     */
    @Override
    public void onItemClick(View view, int position) {
        startActivity(new Intent(getContext(), LianXiActivity.class)
                .putExtra("title", adapter.mData.get(position).name)
                .putExtra("simulationId", adapter.mData.get(position).simulationId)
                .putExtra("type", 4)
                .putExtra("one_type", 3));
    }
}
