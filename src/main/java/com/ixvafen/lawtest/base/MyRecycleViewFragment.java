/*
 * Base fragment for list screens with one RecyclerView and a MyListPresenter. Init reads
 * recycle_view from the inflated view, then installs the subclass's layout manager, adapter and
 * optional decoration. loadData asks the presenter for the first page, and addNews appends each
 * delivered page to the adapter.
 */
package com.ixvafen.lawtest.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.List;

public abstract class MyRecycleViewFragment<P extends MyListPresenter, A extends BaseQuickAdapter, M> extends ToolBarFragment<P> implements ArrayView<M> {

    public RecyclerView recyclerView;

    public A adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        recyclerView = view.findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        // Unlike the activity version, a null layout manager is skipped here rather than passed
        // on.
        if (layoutManager != null)
            recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null)
            recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadData() {
        // Requests page 1 with size 0 and an empty parameter object, so the presenter has to read
        // size 0 in its own way; presenter must already be set.
        presenter.getList(1, 0, new Object());
    }

    /**
     * 获取布局管理器
     */
    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    /**
     * 定义item间隔
     *
     * @return 返回null表示不设置
     */
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void addNews(List<M> datas, int pageCount) {
        // Appends the delivered page to the adapter's data; pageCount is not used.
        adapter.addData(datas);
    }

}
