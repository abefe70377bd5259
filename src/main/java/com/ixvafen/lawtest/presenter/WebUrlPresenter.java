/*
 * Declares a presenter typed for a view of one WebBean; it adds no methods.
 */
package com.ixvafen.lawtest.presenter;

import com.ixvafen.lawtest.base.BasePresenter;
import com.ixvafen.lawtest.beans.WebBean;
import com.ixvafen.lawtest.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {
}
