package com.eltevio.api;

import android.content.Context;

import com.eltevio.dgc.MainApplication;

import java.io.File;

import ibuger.kuailexuexiabc.R;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one OkHttp client and Retrofit instance of the app on the base url setting and hands
 * out the API interfaces made from them.
 */
public class ApiService {
    private static Context context;
    private static OpencomApiService opencomApi;
    private static PostService postApi;

    /**
     * The client and the APIs are made again only when the application context changes.
     */
    private static synchronized void create() {
        Context appContext = MainApplication.getAppContext();
        // The client is rebuilt only when the application context is a different object, so a new
        // context gets a client with its own cache directory.
        if (opencomApi != null && context == appContext) {
            return;
        }
        context = appContext;
        // The HTTP cache sits in the app's cache directory under "http" and is capped at 10 * 1024
        // * 1024 = 10485760 bytes.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkCacheInterceptor())
                .cache(new Cache(new File(appContext.getCacheDir(), "http"), 10 * 1024 * 1024))
                .build();
        // Retrofit rejects a base url that does not end in "/", so the api_base_url string must
        // end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(appContext.getString(R.string.api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        opencomApi = retrofit.create(OpencomApiService.class);
        postApi = retrofit.create(PostService.class);
    }

    public static OpencomApiService getInstance() {
        create();
        return opencomApi;
    }

    public static PostService getPostApi() {
        create();
        return postApi;
    }
}
