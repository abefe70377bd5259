/*
 * Sets up the shared list screen during initAllMembersView: it finds recycle_view, attaches the
 * subclass's layout manager and adapter, and registers the activity as the adapter's tap listener.
 * Results reach the screen through addNews, which hands each batch to the adapter. The progress
 * and loadData hooks do nothing here.
 */
package com.ixvafen.lawtest.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.List;

/**
 * List screen: subclasses supply the layout manager and adapter; the layout needs a RecyclerView
 * with id recycle_view. Nothing is loaded here, subclasses fill the adapter themselves.
 */
public abstract class RecycleViewActivity<P extends BasePresenter, A extends BaseAdapter, M>
        extends ToolBarActivity<P> implements BaseAdapter.OnItemClickListener, ArrayView<M> {
    public A adapter;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        layoutManager = provideLayoutManager();
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never resize the view itself, so item updates
        // skip a relayout of the list's own bounds.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Subclasses implement onItemClick to open the tapped item.
        adapter.setOnItemClickListener(this);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected abstract A provideAdapter();

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void addNews(List<M> news, int category) {
        // category becomes addDatas' flag: 1 replaces the list and any other value appends, so a
        // caller passing 2 for a first batch would append to old items.
        adapter.addDatas(news, category);
    }
}
