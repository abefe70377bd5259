package com.ixvafen.lawtest.base;

import android.content.Context;

/**
 * What every presenter may ask of its view: messages, the context, the loading dialog and closing.
 */
public interface BaseView {
    void showMessage(String msg);

    Context getContext();

    void showDialog();

    void dismissDialog();

    void finishActivity();
}
