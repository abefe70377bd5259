package com.ixvafen.lawtest.base;

import com.ixvafen.lawtest.utils.PreferenceUtils;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of BaseApp (its "Test" + name rule). Every test gets a new app with
 * an empty store, but PreferenceUtils keeps the first app's store in a static: it is dropped here so
 * the model is read from this test's store.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onCreate() {
        try {
            Field util = PreferenceUtils.class.getDeclaredField("mUtil");
            util.setAccessible(true);
            util.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }
}
