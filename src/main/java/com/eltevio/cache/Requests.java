package com.eltevio.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;
import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Action1;

/**
 * Keeps the last result of a list request as Gson JSON in SharedPreferences, under a key.
 */
public class Requests {
    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences() {
        // Every key lives in the one "requests_cache" file, so keys must differ between requests.
        return MainApplication.getAppContext().getSharedPreferences("requests_cache", Context.MODE_PRIVATE);
    }

    /**
     * The cached copy under key, only on the first load (showOnLoading); empty otherwise or when
     * nothing is cached.
     */
    public static <T> Observable<T> readCache(boolean showOnLoading, String key, Class<T> type) {
        String json = preferences().getString(key, null);
        // A refresh after the first load skips the cache, so only the network result is shown.
        if (!showOnLoading || json == null) {
            return Observable.empty();
        }
        // The JSON is parsed at once, on the calling thread, and type must match what writeCache
        // stored under this key.
        return Observable.just(GSON.fromJson(json, type));
    }

    /**
     * Stores each result under key when the list is refreshing; load-more results are not kept.
     */
    public static <T> Observable.Transformer<T, T> writeCache(final boolean isRefreshing, final String key) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return isRefreshing ? observable.doOnNext(new WriteAction<T>(key)) : observable;
            }
        };
    }

    private static class WriteAction<T> implements Action1<T> {
        private final String key;

        WriteAction(String key) {
            this.key = key;
        }

        @Override
        public void call(T result) {
            // apply() writes to disk in the background, and a read made straight afterwards
            // already sees the new value.
            preferences().edit().putString(key, GSON.toJson(result)).apply();
        }
    }
}
