/*
 * Shows the notices list on the swipe-refresh list screen. It supplies the SwipeRefreshActivity
 * base with a vertical LinearLayoutManager, a NoticeAdapter, a NoticePresenter and the
 * ui_activity_list layout. Tapping an item does nothing.
 */
package com.ixvafen.lawtest.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.adapter.NoticeAdapter;
import com.ixvafen.lawtest.base.SwipeRefreshActivity;
import com.ixvafen.lawtest.beans.NoticeBean;
import com.ixvafen.lawtest.presenter.NoticePresenter;
import com.ixvafen.lawtest.utils.ActivityUtil;

public class NoticeActivity extends SwipeRefreshActivity<NoticePresenter, NoticeAdapter, NoticeBean> {
    @Override
    protected String provideTitle() {
        return "通知";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected NoticeAdapter provideAdapter() {
        return new NoticeAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registers this screen with ActivityUtil after the base setup has run.
        ActivityUtil.addActivity(this);
    }
}
