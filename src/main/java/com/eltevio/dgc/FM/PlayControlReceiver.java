/*
 * Broadcast receiver that mirrors player state in the play control fragment. The "stop" and
 * "pause" actions switch the fragment to its paused look, and "playing" switches it to its playing
 * look. Every intent, whatever its action, is then passed to handleBroadcast.
 */
package com.eltevio.dgc.FM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayControlReceiver extends BroadcastReceiver {
    private final PlayControlFragment fragment;

    PlayControlReceiver(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "stop":
            case "pause":
                fragment.showPausedState();
                fragment.showPausedState();
                    break;
                case "playing":
                    fragment.showPlayingState();
                    break;
            }
            fragment.handleBroadcast(intent);
        }
    }
