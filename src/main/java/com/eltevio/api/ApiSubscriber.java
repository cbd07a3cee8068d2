package com.eltevio.api;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber that hands every error on as an ApiException; an HTTP error keeps its status code.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        // An ApiException is passed on as it is rather than being wrapped a second time.
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            // Errors that are not HTTP errors, such as a lost connection, get the code 0.
            onError(new ApiException(e, e instanceof HttpException ? ((HttpException) e).code() : 0));
        }
    }

    protected abstract void onError(ApiException e);
}
