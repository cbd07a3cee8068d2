/*
 * Error handler that SongPlayer.playList installs. It stops the progress ticker, marks the current
 * song as not playing in the service notification, and shows a short toast.
 */
package com.eltevio.dgc.FM;

import android.media.MediaPlayer;
import android.widget.Toast;

 class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    private final SongPlayer songPlayer;

    PlayerErrorListener(SongPlayer songPlayer) {
        this.songPlayer = songPlayer;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        songPlayer.stopProgressTimer();
        songPlayer.service.updateNotification(songPlayer.getCurrentSong(),false);
        Toast.makeText(songPlayer.context,"播放音乐出错",Toast.LENGTH_SHORT).show();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }
}
