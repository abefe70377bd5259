/*
 * Presenter base for list screens; subclasses fetch one page given page, size and a parameter.
 */
package com.ixvafen.lawtest.base;

import com.ixvafen.lawtest.view.ArrayView;

public abstract class MyListPresenter<V extends ArrayView> extends  BasePresenter<V>{
    /***
     * 获取列表数据
     */
    public abstract void getList(int page, int size, Object param);//实现获取列表数据
}
