/*
 * View contract for list screens: it takes a page of items, reloads data, and shows or hides
 * progress.
 */
package com.ixvafen.lawtest.view;

import com.ixvafen.lawtest.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView{
    void addNews(List<M> listarr, int pageFlag);
    void loadData();
    void showProgress();
    void hideProgress();
}
