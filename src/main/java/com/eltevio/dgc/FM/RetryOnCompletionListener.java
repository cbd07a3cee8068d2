/*
 * Completion handler that SongPlayer.restartOrRewind installs. When the song ends it stops the
 * ticker and plays the next entry, wrapping to the first after the last.
 */
package com.eltevio.dgc.FM;

import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.IOException;

class RetryOnCompletionListener implements MediaPlayer.OnCompletionListener {
    private final SongPlayer player;
    private final int index;

    RetryOnCompletionListener(SongPlayer player,int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            player.stopProgressTimer();
            player.playSafely(player.nextIndex(index));
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike NextOnCompletionListener, a failed start shows a toast here instead of
            // stopping the ticker a second time.
            Toast.makeText(player.context,"播放音乐失败",Toast.LENGTH_SHORT).show();
        }
    }
}
