/*
 * Click handler that opens local file selection in the posting activity, whichever view was
 * clicked.
 */
package com.eltevio.dgc.FM;

import android.view.View;

class PostFmClickListener implements View.OnClickListener {
    private final PostFmActivity activity;

    PostFmClickListener(PostFmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectLocalFile();
    }
}
