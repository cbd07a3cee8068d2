/*
 * Per-second action for SongPlayer's interval timer. Each tick broadcasts the buffer percentage,
 * play position and duration, and it skips the broadcast while the player isn't playing.
 */
package com.eltevio.dgc.FM;

import android.content.Intent;

import rx.functions.Action1;

class ProgressTicker implements Action1<Long> {
    private final SongPlayer player;

    ProgressTicker(SongPlayer player) {
        this.player = player;
    }

    /**
     * The tick count is ignored; only the player's current values are sent.
     */
    @Override
    public void call(Long aLong) {
        broadcastProgress(aLong);
    }

    public void broadcastProgress( Long aLong) {
        if(!player.player.isPlaying()||player.player == null) {
            return;
        }
        Intent intent = new Intent("action_audio_progress_callback");
        intent.putExtra("audio_cache_progress", player.getBufferPercent());
        // Position and duration are MediaPlayer values in milliseconds, and the cache progress is
        // the last buffering percentage recorded.
        intent.putExtra("audio_play_progress", player.getPosition());
        intent.putExtra("audio_play_time", player.getDuration());
        player.context.sendBroadcast(intent);
    }
}
