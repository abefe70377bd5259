package com.ixvafen.lawtest.base;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.presenter.ListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paged list screen: loads page 1 (count items) itself, pull-down reloads page 1 and pull-up loads
 * the next page. The layout needs a SmartRefreshLayout smartLayout around recycle_view.
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M>
        extends RecycleViewActivity<P, A, M> {
    public int page = 1;
    public int count = 10;
    SmartRefreshLayout smartLayout;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        smartLayout = findViewById(R.id.smartLayout);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestDataRefresh();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        presenter.getList(rootView, page, count);
    }

    public void requestDataRefresh() {
        smartLayout.setNoMoreData(false);
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void loadData() {
        page += 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void addNews(List<M> news, int total) {
        // Page 1 replaces the list, later pages append.
        adapter.addDatas(news, page);
        // Ends paging on a short page, an empty list or once all total items are loaded.
        if (news.size() < count || adapter.mData.size() == 0 || adapter.mData.size() == total) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void hideProgress() {
        RefreshState state = smartLayout.getState();
        if (state.isHeader) {
            smartLayout.finishRefresh();
        } else if (state.isFooter) {
            smartLayout.finishLoadMore();
        }
    }
}
