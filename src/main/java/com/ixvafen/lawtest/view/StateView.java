/*
 * View contract with two callbacks, success and verification, neither of which carries data.
 */
package com.ixvafen.lawtest.view;

import com.ixvafen.lawtest.base.BaseView;

public interface StateView extends BaseView{
    void success();
    void verification();
}
