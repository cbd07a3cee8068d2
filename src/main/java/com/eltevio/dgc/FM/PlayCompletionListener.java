package com.eltevio.dgc.FM;

import android.media.MediaPlayer;

import ibuger.kuailexuexiabc.R;

/**
 * When the clip has played to its end, the screen goes back to the "pause" state, and the next
 * play starts the timer from zero.
 */
class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    private final PostFmActivity activity;

    PlayCompletionListener(PostFmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // This runs only when the clip reaches its end, not when it is stopped by hand.
        activity.recordState = "pause";
        activity.recordImage.setImageResource(R.drawable.ic_trying_play);
        activity.chronometer.stop();
        // A zero offset makes the next play start the chronometer from zero instead of from the
        // end.
        activity.pausedOffset = 0;
    }
}
