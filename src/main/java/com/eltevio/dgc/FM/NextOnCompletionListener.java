/*
 * Completion handler that SongPlayer.playAt installs. When a song ends, it stops the progress
 * ticker and plays the next playlist entry, wrapping from the last entry back to the first.
 */
package com.eltevio.dgc.FM;

import android.media.MediaPlayer;

import java.io.IOException;

class NextOnCompletionListener implements MediaPlayer.OnCompletionListener {
    private final SongPlayer player;

    private final int index;

    NextOnCompletionListener(SongPlayer player,int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try{
            player.stopProgressTimer();
            // With three songs, index 2 maps to 0 through nextIndex, so the list loops.
            player.playSafely(player.nextIndex(index));
        }catch (IOException e){
            e.printStackTrace();
            player.stopProgressTimer();
        }
    }
}
