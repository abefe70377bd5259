/*
 * Base presenter that stores the view it drives, set through attachView.
 */
package com.ixvafen.lawtest.base;

public abstract class BasePresenter<V> {
    protected V view;
    /**
     * 依附实例对象
     * @param view 依附实例对象
     */
    public void attachView(V view) {
        this.view = view;
    }
}
