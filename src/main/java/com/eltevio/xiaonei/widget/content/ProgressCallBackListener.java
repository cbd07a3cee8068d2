package com.eltevio.xiaonei.widget.content;

import android.content.Intent;

import com.eltevio.xiaonei.widget.AudioProgressView;

/**
 * Asks the player to seek to the part of the clip that the user chose on the progress view.
 */
class ProgressCallBackListener implements AudioProgressView.CallBackListener {
    final FmPostDetailView view;

    ProgressCallBackListener(FmPostDetailView view) {
        this.view = view;
    }

    @Override
    public void onRatioChosen(int ratio) {
        // Maps the chosen ratio onto the clip length. For example, xlen 200000 with ratio 25 of a
        // max of 100 gives 50000.
        long position = view.postDetail.getXlen() * ratio / view.progressView.getMax();
        view.context.sendBroadcast(new Intent("ACTION_SEEK").putExtra("position", position));
    }
}
