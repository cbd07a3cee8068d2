/*
 * Turns one upload progress report into a percent text in the activity's loading dialog.
 */
package com.eltevio.dgc.FM;

import ibuger.kuailexuexiabc.R;

import rx.functions.Action0;

/**
 * Shows the upload's percent in the loading dialog.
 */
class ProgressRunnable implements Action0 {
    private final PostFMCoverActivity activity;
    private final long currentLength;
    private final long totalLength;

    ProgressRunnable(PostFMCoverActivity activity, long currentLength, long totalLength) {
        this.activity = activity;
        this.currentLength = currentLength;
        this.totalLength = totalLength;
    }

    @Override
    public void call() {
        // Integer percent, rounded down: 512 of 2048 bytes gives 25; a total of zero or less shows
        // 0 instead of dividing by it.
        long percent = totalLength > 0 ? currentLength * 100 / totalLength : 0;
        activity.loadingDialog.showLoading(activity.getString(R.string.oc_post_ing) + " " + percent + "%");
    }
}
