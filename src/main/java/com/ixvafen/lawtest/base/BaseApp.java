package com.ixvafen.lawtest.base;

import android.app.Application;
import android.content.Context;

import com.ixvafen.lawtest.beans.AppModel;

/**
 * Holds the application context and the one AppModel of the process. SDKs that need the user's
 * consent are started later, by WelcomeActivity.
 */
public class BaseApp extends Application {
    private static Context context;
    private static AppModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        model = AppModel.init(this);
    }

    public static AppModel getModel() {
        return model;
    }

    public static Context getContext() {
        return context;
    }
}
