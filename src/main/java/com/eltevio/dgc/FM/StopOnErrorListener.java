/*
 * Error handler that SongPlayer.playAt installs. It stops the progress ticker and returns true, so
 * MediaPlayer treats the error as handled and doesn't call completion.
 */
package com.eltevio.dgc.FM;

import android.media.MediaPlayer;

 class StopOnErrorListener implements MediaPlayer.OnErrorListener {
    private final SongPlayer songPlayer;

    StopOnErrorListener(SongPlayer songPlayer) {
        this.songPlayer = songPlayer;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        songPlayer.stopProgressTimer();
        return true;
    }
}
