/*
 * Base for presenters that fill an ArrayView page by page. Each subclass supplies getList, which
 * takes a page index and a page size.
 */
package com.ixvafen.lawtest.presenter;

import android.view.View;

import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
  public abstract void getList(View rootView, int iPage, int size);
}
