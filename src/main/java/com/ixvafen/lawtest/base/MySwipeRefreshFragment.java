/*
 * Fragment form of the paged list. requestDataRefresh loads page 1 and loadData the next page
 * through the presenter. addNews clears or appends the adapter's data and marks the end of the
 * list on the refresh layout. Unlike the activity, this version sends no request and wires no
 * gestures when the view has no smartLayout, because it returns early. The later methods use
 * mSmartRefreshLayout directly, so they depend on initAllMembersView having found it.
 */
package com.ixvafen.lawtest.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvafen.lawtest.R;

import java.util.List;

/**
 * Paged list fragment: pull-down reloads from page 1 and pull-up fetches the next page of count
 * items. Any parameter object must be set with setParam before initAllMembersView to be sent with
 * the first request.
 */
public abstract class MySwipeRefreshFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M extends Object>
        extends MyRecycleViewFragment<P, A, M> {

    public int page = 1;
    public int count = 10;
    public Object param;

    /**
     * 設置請求的參數
     */
    public void setParam(Object param) {
        this.param = param;
    }


    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mSmartRefreshLayout = view.findViewById(R.id.smartLayout);
        if (mSmartRefreshLayout == null) {
            return;
        }
        // The first load clears the no-more-data flag and requests page 1 before any pull gesture
        // can fire.
        requestDataRefresh();

        //设置刷新控件的各种属性

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestDataRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestDataRefresh() {
        mSmartRefreshLayout.setNoMoreData(false);
        page = 1;
        presenter.getList(page, count, param);
    }


    @Override
    public void loadData() {//上拉加载更多
        page += 1;
        presenter.getList(page, count, param);
    }

    @Override
    public void addNews(List<M> news, int recordcount) {
        // A page-1 result replaces the list; for example, after a pull-down the old items are
        // cleared before the new ones are added.
        if (page == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(news);
        // Same end test as the activity: a page shorter than count, an empty list, or a list size
        // equal to recordcount disables further pull-up.
        if (news.size() < count || adapter.getData().size() == 0 || adapter.getData().size() == recordcount) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Finishes only the gesture in progress: a header state means a pull-down refresh and a
        // footer state a pull-up load; in any other state nothing is finished.
        RefreshState refreshState = mSmartRefreshLayout.getState();
        if (refreshState.isHeader) {
            mSmartRefreshLayout.finishRefresh();
        } else if (refreshState.isFooter) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

}
