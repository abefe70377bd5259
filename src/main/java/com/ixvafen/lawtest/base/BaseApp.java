package com.ixvafen.lawtest.base;

import android.app.Application;
import android.content.Context;

import com.ixvafen.lawtest.beans.AppModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * Holds the application context and the one AppModel of the process. SDKs that need the user's
 * consent are started later, by WelcomeActivity.
 */
public class BaseApp extends Application {
    private static Context context;
    private static AppModel model;

    // Every list's refresh layout gets the classic pull-down header and pull-up footer, which show
    // and end its refreshes and page loads.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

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
