/*
 * View contract that receives two results of separate types through model and model1.
 */
package com.ixvafen.lawtest.view;

import com.ixvafen.lawtest.base.BaseView;

public interface MyArrayView<M,M2> extends BaseView{
    void model(M m);
    void model1(M2 m1);
}
