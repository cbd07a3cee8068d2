package com.eltevio.dgc.FM;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Dims the post button while the title is empty; the button still answers with its toast.
 */
class TitleTextWatcher implements TextWatcher {
    private final PostFMCoverActivity activity;

    TitleTextWatcher(PostFMCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the look changes. The button stays enabled so that a tap can still explain with a
        // toast why nothing is posted.
        activity.postButton.setAlpha(s.length() > 0 ? 1f : 0.5f);
    }
}
