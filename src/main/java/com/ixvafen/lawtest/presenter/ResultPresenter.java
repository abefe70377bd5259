/*
 * Presents DaTiKaBean answer-card items to an ArrayView through the ListPresenter contract.
 */
package com.ixvafen.lawtest.presenter;

import android.view.View;

import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.view.ArrayView;

public class ResultPresenter extends ListPresenter<ArrayView<DaTiKaBean>> {
  @Override
  public void getList(View rootView, int iPage, int size) {

  }
}
