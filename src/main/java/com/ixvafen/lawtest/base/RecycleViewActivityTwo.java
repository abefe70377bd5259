/*
 * Sets up a RecyclerView list screen. initAllMembersView takes the layout manager and adapter from
 * subclasses, attaches them to the recycle_view view, and registers the activity as the adapter's
 * item click listener. Results reach the list through addNews, which hands them and their category
 * to the adapter's addDatas. The progress and loadData hooks do nothing here.
 */
package com.ixvafen.lawtest.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.List;

public abstract class RecycleViewActivityTwo<P extends com.ixvafen.lawtest.base.BasePresenter, A extends BaseAdapter, M extends Object>
    extends ToolBarActivity<P>
    implements BaseAdapter.OnItemClickListener, ArrayView<M> {
  public A adapter;
  public RecyclerView recyclerView;
  public RecyclerView.LayoutManager layoutManager;

  @Override protected void initAllMembersView() {
    super.initAllMembersView();
    layoutManager = provideLayoutManager();
    recyclerView = findViewById(R.id.recycle_view);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    adapter = provideAdapter();
    recyclerView.setAdapter(adapter);
    RecyclerView.ItemDecoration decoration = provideItemDecoration();
    // Decoration is optional: the default provider returns null, and then nothing is added.
    if (decoration != null) recyclerView.addItemDecoration(decoration);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The listener is set on whatever provideAdapter returned, so a subclass must return a real
    // adapter.
    adapter.setOnItemClickListener(this);
  }

  protected RecyclerView.ItemDecoration provideItemDecoration() {
    return null;
  }

  protected abstract RecyclerView.LayoutManager provideLayoutManager();

  protected abstract A provideAdapter();

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void loadData() {

  }

  @Override public void addNews(List<M> news, int category) {
    adapter.addDatas(news,category);
  }
}
