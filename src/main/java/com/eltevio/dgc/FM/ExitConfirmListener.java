package com.eltevio.dgc.FM;

import android.view.View;

/**
 * Leaves the recording screen once the user confirms.
 */
class ExitConfirmListener implements View.OnClickListener {
    private final PostFmActivity activity;

    ExitConfirmListener(PostFmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the activity is closed here; any clean-up is left to its own lifecycle methods.
        activity.finish();
    }
}
