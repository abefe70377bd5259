/*
 * A list presenter for DaTiKaBean items whose getList has an empty body, so calling it sends no
 * request.
 */
package com.ixvafen.lawtest.presenter;

import android.view.View;

import com.ixvafen.lawtest.beans.DaTiKaBean;
import com.ixvafen.lawtest.view.ArrayView;

public class DaTiKaPresenter extends ListPresenter<ArrayView<DaTiKaBean>> {

    @Override
    public void getList(View rootview, int p, int pages) {

    }
}
