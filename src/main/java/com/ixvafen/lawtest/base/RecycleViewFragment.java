/*
 * Fragment form of the RecyclerView list base. initAllMembersView finds recycle_view in the
 * inflated view and installs the subclass's layout manager, adapter and optional decoration. It
 * also makes the fragment the item click listener. Unlike the sibling bases, loadData asks the
 * presenter for a list, and addNews passes each result with its category to the adapter's
 * addDatas.
 */
package com.ixvafen.lawtest.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.presenter.ListPresenter;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.List;

public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M extends Object>
    extends ToolBarFragment<P>
    implements BaseAdapter.OnItemClickListener, ArrayView<M> {
  public A adapter;
  public RecyclerView recyclerView;
  public RecyclerView.LayoutManager layoutManager;

  @Override protected void initAllMembersView(View view) {
    super.initAllMembersView(view);
    layoutManager = provideLayoutManager();
    recyclerView = view.findViewById(R.id.recycle_view);
    recyclerView.setLayoutManager(layoutManager);
    // Declares that item changes do not change the RecyclerView's own size.
    recyclerView.setHasFixedSize(true);
    adapter = provideAdapter();
    recyclerView.setAdapter(adapter);
    RecyclerView.ItemDecoration decoration = provideItemDecoration();
    if (decoration != null) recyclerView.addItemDecoration(decoration);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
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
    // Every call passes the fragment's root view with the fixed arguments 1 and 0, so repeated
    // calls ask for the same list again.
    presenter.getList(rootView, 1, 0);
  }

  @Override public void addNews(List<M> news,int category) {
    adapter.addDatas(news,category);
  }
}
