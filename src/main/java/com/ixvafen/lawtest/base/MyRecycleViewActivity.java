/*
 * Base activity for screens showing a single RecyclerView backed by a BaseQuickAdapter. During
 * member init it asks the subclass for a layout manager, an adapter and an optional item
 * decoration, then wires them into recycle_view. As an ArrayView it appends each delivered page to
 * the adapter; the progress and loadData hooks do nothing unless overridden.
 */
package com.ixvafen.lawtest.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.List;

public abstract class MyRecycleViewActivity<P extends BasePresenter, A extends BaseQuickAdapter, M> extends ToolBarActivity<P> implements ArrayView<M> {
    /**
     * Filled by the generated binding and then assigned again by findViewById during init.
     */
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The provide methods run during init, so subclasses must not depend on fields that are
        // set later in their own setup.
        layoutManager = provideLayoutManager();
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself, so it
        // can skip a layout pass.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // A null decoration from provideItemDecoration means no spacing is added.
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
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
        // Appends each page to the existing data; pageCount is ignored.
        adapter.addData(datas);
    }

}
