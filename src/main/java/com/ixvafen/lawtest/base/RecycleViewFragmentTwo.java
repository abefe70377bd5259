/*
 * RecyclerView list base for fragments whose recycle_view is injected through a ButterKnife
 * BindView field instead of being looked up. initAllMembersView installs the subclass's layout
 * manager, adapter and optional decoration, then registers the fragment as the item click
 * listener. addNews forwards results with their category to the adapter's addDatas, and the
 * progress and loadData hooks are empty.
 */
package com.ixvafen.lawtest.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.view.ArrayView;

import java.util.List;

public abstract class RecycleViewFragmentTwo<P extends com.ixvafen.lawtest.base.BasePresenter, A extends BaseAdapter, M extends Object>
  extends ToolBarFragment<P>
  implements BaseAdapter.OnItemClickListener, ArrayView<M> {
  @BindView(R.id.recycle_view)
  public RecyclerView recyclerView;
  public A adapter;
  public RecyclerView.LayoutManager layoutManager;

  @Override protected void initAllMembersView(View view) {
    super.initAllMembersView(view);
    // recyclerView is not looked up here, so the binding must already have filled it when this
    // runs.
    layoutManager = provideLayoutManager();
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    adapter = provideAdapter();
    recyclerView.setAdapter(adapter);
    RecyclerView.ItemDecoration decoration = provideItemDecoration();
    if (decoration != null) recyclerView.addItemDecoration(decoration);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter.setOnItemClickListener(this);
  }

  protected abstract RecyclerView.LayoutManager provideLayoutManager();

  /**
   * Returning null, the default, means no item decoration is added.
   */
  protected RecyclerView.ItemDecoration provideItemDecoration() {
    return null;
  }

  protected abstract A provideAdapter();

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void loadData() {

  }

  @Override public void addNews(List<M> news,int category) {
    adapter.addDatas(news,category);
  }
}
