/*
 * Lists report entries by plugging a BaoGaoPresenter, a BaoGaoAdapter and a vertical
 * LinearLayoutManager into the SwipeRefreshActivity base, and opens ScoreActivity for a tapped
 * row. The iv_kong image is handed to the presenter so the presenter can control it; the activity
 * itself never changes it.
 */
package com.ixvafen.lawtest.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.BaoGaoAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.presenter.BaoGaoPresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class BaoGaoActivity extends SwipeRefreshActivity<BaoGaoPresenter, BaoGaoAdapter, BaoGaoBean> {
    @BindView(R.id.iv_kong)
    ImageView iv_kong;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaoGaoAdapter provideAdapter() {
        return new BaoGaoAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        // provideTitle doubles as the hook that gives the presenter iv_kong, so this only works if
        // the base class asks for the title after the presenter is created; otherwise presenter is
        // null here.
        presenter.setIv_kong(iv_kong);
        return "答题报告";
    }

    @Override
    public BaoGaoPresenter createPresenter() {
        return new BaoGaoPresenter();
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

    @Override
    public void onItemClick(View view, int position) {

        // Passes the tapped row's markId under the key "marks". The position indexes adapter.mData
        // directly, so it must fall inside that list.
        startActivity(new Intent(this, ScoreActivity.class)
                .putExtra("marks", adapter.mData.get(position).markId)
        );
    }
}
