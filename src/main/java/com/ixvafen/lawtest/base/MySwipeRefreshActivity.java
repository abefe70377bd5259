/*
 * Drives a paged list screen. Each request sends page, count and param to the presenter's getList.
 * Each result comes back through addNews, which replaces the list on page 1 and appends to it on
 * later pages. Pull-down on the smartLayout view resets to page 1 through requestDataRefresh, and
 * pull-up moves on one page through loadData. The layout's no-more-data flag is cleared on every
 * reload and set by addNews once a short or final page arrives, and hideProgress closes whichever
 * gesture is running.
 */
package com.ixvafen.lawtest.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvafen.lawtest.R;

import java.util.List;

public abstract class MySwipeRefreshActivity<P extends MyListPresenter, A extends BaseQuickAdapter, M extends Object>
        extends MyRecycleViewActivity<P, A, M> {

    /**
     * Page number of the latest request; when a result arrives, page 1 means it replaces the list
     * instead of being appended.
     */
    public int page = 1;
    /**
     * Page size sent with every request, and the number addNews compares each result's size
     * against.
     */
    public int count = 10;
    public Object param;

    /**
     * 設置請求的參數
     */
    public void setParam(Object param) {
        this.param = param;
    }

    SmartRefreshLayout mSwipeRefreshWidget;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mSwipeRefreshWidget = findViewById(R.id.smartLayout);
        if (mSwipeRefreshWidget != null) {
            //设置刷新控件的各种属性
            mSwipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    requestDataRefresh();
                }
            });
            mSwipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadData();
                }
            });
        }
        // The first page is requested even when no refresh layout is found. Any parameter object
        // must be set with setParam before this runs to be sent with it.
        presenter.getList(page, count, param);
    }

    public void requestDataRefresh() {
        // Reopens pull-up after an earlier page set the no-more-data flag; the null check keeps
        // reloads working on layouts without smartLayout.
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setNoMoreData(false);
        page = 1;
        presenter.getList(page, count, param);
    }

    @Override
    public void loadData() {
        // The page is advanced before the request, so addNews already sees the new number when the
        // result arrives.
        page += 1;
        presenter.getList(page, count, param);
    }

    @Override
    public void addNews(List<M> news, int recordcount) {
        if (page == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(news);
        // Stops further pull-up when the page came back short (e.g. 7 items with count 10), when
        // the list is empty, or when its size has reached recordcount (e.g. 30 items of 30 in
        // all).
        if (mSwipeRefreshWidget != null && (news.size() < count || adapter.getData().size() == 0 || adapter.getData().size() == recordcount)) {
            mSwipeRefreshWidget.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setEnableRefresh(true);
    }

    @Override
    public void hideProgress() {
        // Closes only the gesture that is running; if neither header nor footer is active, nothing
        // is finished. Without a refresh layout there is nothing to close.
        if (mSwipeRefreshWidget == null) return;
        RefreshState refreshState = mSwipeRefreshWidget.getState();
        if (refreshState.isHeader) {
            mSwipeRefreshWidget.finishRefresh();
        } else if (refreshState.isFooter) {
            mSwipeRefreshWidget.finishLoadMore();
        }
    }
}
