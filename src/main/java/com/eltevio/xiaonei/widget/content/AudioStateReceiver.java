/*
 * Receives the player's broadcasts and updates the FmPostDetailView's progress view and play
 * button. A progress broadcast either resets both, at the end of a clip or when the duration is
 * not positive, or moves the bar in proportion to position over duration. It also sets the cached
 * part as secondary progress and sets the remaining time as the description. A "pause" or
 * "playing" action only swaps the button image.
 */
package com.eltevio.xiaonei.widget.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ibuger.kuailexuexiabc.R;

/**
 * Follows the player: progress moves the progress view (-2 is the end of the clip), and "pause"
 * and "playing" set the play button.
 */
class AudioStateReceiver extends BroadcastReceiver {
    final FmPostDetailView view;

    AudioStateReceiver(FmPostDetailView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a String throws NullPointerException on a null action, so every broadcast
        // sent here must carry one.
        switch (intent.getAction()) {
            case "action_audio_progress_callback":
                int position = intent.getIntExtra("audio_play_progress", 0);
                int duration = intent.getIntExtra("audio_play_time", 0);
                // The duration check also keeps the division below from dividing by zero.
                if (position == -2 || duration <= 0) {
                    view.progressView.setProgress(0);
                    view.playButton.setImageResource(R.drawable.ic_trying_play);
                } else {
                    // Widened to long so position times max cannot overflow an int. For example,
                    // position 30000, max 100 and duration 120000 give 25.
                    view.progressView.setProgress((int) ((long) position * view.progressView.getMax() / duration));
                    // The cache value is applied as it arrives, so the sender must already scale
                    // it to the bar's max.
                    view.progressView.setSecondaryProgress(intent.getIntExtra("audio_cache_progress", 0));
                    // The remaining milliseconds are shown as mm:ss, so 90000 becomes 01:30.
                    view.progressView.setUnReachDesc(duration - position);
                }
                break;
            case "pause":
                view.playButton.setImageResource(R.drawable.ic_trying_play);
                break;
            case "playing":
                view.playButton.setImageResource(R.drawable.ic_playing);
                break;
        }
    }
}
