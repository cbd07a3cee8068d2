package com.eltevio.dgc.activity;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.DynamicMsgApi;

/**
 * Shows the second tab's read dot while trends are unread; without an answer it stays as it is.
 */
class ReadDotSubscriber extends ApiSubscriber<DynamicMsgApi> {
    private final MainActivity activity;

    ReadDotSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(DynamicMsgApi state) {
        // Any count above zero shows the dot; zero or less hides it. For example, 3 shows it and 0
        // hides it.
        activity.tabsAdapter.setSecondDotVisible(state.getAware_num() > 0);
    }

    /**
     * Unlike ScreenSubscriber, a failure shows nothing to the user.
     */
    @Override
    protected void onError(ApiException e) {
    }

    @Override
    public void onCompleted() {
    }
}
