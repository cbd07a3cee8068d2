package com.eltevio.dgc.activity.basic;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;

/**
 * Receives a screen's request: an error is shown as a toast on the screen.
 */
public abstract class ScreenSubscriber<T> extends ApiSubscriber<T> {
    private final BaseFragmentActivity activity;

    protected ScreenSubscriber(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onError(ApiException e) {
        // The ApiException message goes straight into the toast on the screen given at
        // construction.
        activity.showToast(e.getMessage());
    }

    /**
     * There is no loading state here to clear.
     */
    @Override
    public void onCompleted() {
    }
}
