package com.eltevio.dgc.FM;

import android.media.MediaPlayer;

/**
 * Starts playback of a prepared player; the activity reference is held but not used here.
 */
class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    private final PostFmActivity activity;

    PlayOnPreparedListener(PostFmActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called once the player is prepared, so start() runs only on a prepared player.
        mp.start();
    }

}
