/*
 * Sets the service player's volume when audio focus changes: full volume when focus is regained,
 * 20% when another app may duck it. Any other focus change, such as a full or transient loss,
 * leaves the volume as it is.
 */
package com.eltevio.dgc.FM;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private final MusicService service;

    AudioFocusListener(MusicService service) {
        this.service = service;
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                service.songPlayer.setVolume(1.0f, 1.0f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                service.songPlayer.setVolume(0.2f, 0.2f);
                break;
        }
    }

}
