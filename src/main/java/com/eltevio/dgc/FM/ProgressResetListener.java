/*
 * Completion handler that SongPlayer.playOrResume installs. It broadcasts a play progress of -2 on
 * the same action ProgressTicker uses, where ticks otherwise carry a position in milliseconds.
 */
package com.eltevio.dgc.FM;

import android.content.Intent;
import android.media.MediaPlayer;

class ProgressResetListener implements MediaPlayer.OnCompletionListener {
        private final SongPlayer player;

        ProgressResetListener(SongPlayer player) {
            this.player = player;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            Intent intent = new Intent("action_audio_progress_callback");
            intent.putExtra("audio_play_progress", -2);
            player.context.sendBroadcast(intent);
        }
    }
