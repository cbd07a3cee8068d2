package com.eltevio.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared stream transformers.
 */
public class Transformers {

    /**
     * Does the work on the io scheduler and delivers the results on the main thread; an error
     * comes after the results before it, so a cached copy is not lost to a failed request.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // The true flag is delayError. Without it, an error could overtake items still
                // queued for the main thread and drop them.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
            }
        };
    }
}
