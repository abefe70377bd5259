/*
 * View contract that receives two results of separate types through model and model2.
 */
package com.ixvafen.lawtest.view;

import com.ixvafen.lawtest.base.BaseView;

public interface MyEntityView<M,M1> extends BaseView{
    void model(M m);
    void model2(M1 m1);
}
