package com.eltevio.xiaonei.widget.content.filepicker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the empty text from reaching the views below it.
 */
class EmptyViewTouchListener implements View.OnTouchListener {
    final FilePickerFragment fragment;

    EmptyViewTouchListener(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so nothing under the empty text receives it.
        return true;
    }
}
