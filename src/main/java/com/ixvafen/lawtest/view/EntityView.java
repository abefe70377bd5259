/*
 * View contract that receives a single result object of type M through model.
 */
package com.ixvafen.lawtest.view;

import com.ixvafen.lawtest.base.BaseView;

public interface EntityView<M> extends BaseView{
    void model(M m);
}
