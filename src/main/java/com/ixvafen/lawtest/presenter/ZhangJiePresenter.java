/*
 * Declares an empty BasePresenter subclass using the raw type, with no view type.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BasePresenter;

public class ZhangJiePresenter extends BasePresenter {
}
