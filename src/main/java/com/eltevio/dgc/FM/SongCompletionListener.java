/*
 * Completion handler that SongPlayer.playList installs. When a song ends it stops the ticker and
 * asks playSafely to play the entry after it.
 */
package com.eltevio.dgc.FM;

import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.IOException;

class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    private final SongPlayer player;

    private final int index;

    SongCompletionListener(SongPlayer player,int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            player.stopProgressTimer();
            // index + 1 can run past the end: with three songs, index 2 gives 3, and playSafely
            // turns that into entry 0.
            player.playSafely(index + 1);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(player.context,"播放音乐出错", Toast.LENGTH_SHORT).show();

        }
    }
}
