/*
 * Error handler that SongPlayer.playOrResume installs. It only stops the progress ticker and
 * returns true, so MediaPlayer treats the error as handled.
 */
package com.eltevio.dgc.FM;

import android.media.MediaPlayer;

class ResetOnErrorListener implements MediaPlayer.OnErrorListener {
    private final SongPlayer player;

    ResetOnErrorListener(SongPlayer player) {
        this.player = player;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.stopProgressTimer();
        return true;
    }
}
