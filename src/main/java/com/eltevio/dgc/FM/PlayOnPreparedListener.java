package com.eltevio.dgc.FM;

import android.media.MediaPlayer;

/**
 * Starts playback as soon as the player finishes preparing; the activity reference is held but not
 * used here.
 */
class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PostFmActivity activity;

    PlayOnPreparedListener(PostFmActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called on the player's prepared callback, so start() runs only after async preparation
        // completes.
        mp.start();
    }

}
