/*
 * Holds the one ApiService for the process, configured with a plain OkHttpClient, Gson decoding
 * and RxJava Observables.
 */
package com.ixvafen.lawtest.network;

import com.google.gson.GsonBuilder;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.base.BaseApp;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service once, on the first call; the base URL is the string resource base_url.
 */
public class Net {
    private static ApiService service;

    /**
     * synchronized, so two threads making the first call cannot each build a service.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            // base_url must end in "/" or Retrofit rejects it; relative paths such as Api/kemu are
            // appended to it.
            service = new Retrofit.Builder()
                    .baseUrl(BaseApp.getContext().getString(R.string.base_url))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
