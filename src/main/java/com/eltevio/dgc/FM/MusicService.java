/*
 * Runs FM playback as a service that takes its commands as broadcasts. onCreate takes audio focus
 * and registers a receiver, built on this service, for the ACTION_ strings; onReceiveBroadcast
 * maps each action to SongPlayer calls. After a change it broadcasts "playing", "pause" or "stop"
 * with the current song, which PlayControlFragment listens for, while NotificationHolder keeps the
 * notification and the foreground state in step. onBind returns null, so nothing can bind to it,
 * and onDestroy undoes what onCreate set up.
 */
package com.eltevio.dgc.FM;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;

import com.eltevio.dgc.entity.Song;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays the FM clips in the background. It takes the actions the screens broadcast, keeps a
 * notification for the song, and broadcasts "playing", "pause" and "stop" back.
 */
public class MusicService extends Service {
    SongPlayer songPlayer;
    NotificationHolder notificationHolder;
    private ServiceReceiver receiver;
    private AudioFocusListener focusListener;

    @Override
    public void onCreate() {
        super.onCreate();
        songPlayer = new SongPlayer(this, this);
        notificationHolder = new NotificationHolder(this);
        // The listener is kept in a field because abandonAudioFocus in onDestroy must be given
        // this same object.
        focusListener = new AudioFocusListener(this);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Each action added here needs a case in onReceiveBroadcast; an action left out of the
        // filter never reaches the service.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_PLAY_ALL_SONGS");
        filter.addAction("ACTION_ADD_LIST_QUEUE");
        filter.addAction("ACTION_PLAY_SINGLE");
        filter.addAction("ACTION_PAUSE_SONG");
        filter.addAction("ACTION_STOP");
        filter.addAction("ACTION_NEXT");
        filter.addAction("ACTION_PREVIOUS");
        filter.addAction("ACTION_SEEK");
        receiver = new ServiceReceiver(this);
        registerReceiver(receiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles one command by its action string; an action with no case matches nothing and does
     * nothing. An IOException from SongPlayer goes to the caller.
     */
    void onReceiveBroadcast(Context context, Intent intent) throws IOException {
        switch (intent.getAction()) {
            case "ACTION_PLAY_ALL_SONGS":
                ArrayList<Song> songs = intent.getParcelableArrayListExtra("songList");
                // An empty list leaves the player and the notification as they were and sends no
                // state.
                if (!songs.isEmpty()) {
                    // The new list starts at its first song, index 0.
                    songPlayer.playList(songs, 0);
                    playing();
                }
                break;
            case "ACTION_ADD_LIST_QUEUE":
                songPlayer.addSongs(intent.<Song>getParcelableArrayListExtra("songList"));
                break;
            case "ACTION_PLAY_SINGLE":
                songPlayer.playOrResume((Song) intent.getParcelableExtra("song"));
                playing();
                break;
            case "ACTION_PAUSE_SONG":
                songPlayer.togglePlayPause(notificationHolder);
                // The state is read after the toggle, so the broadcast carries the state the
                // toggle left behind.
                sendState(songPlayer.getPlayer().isPlaying() ? "playing" : "pause");
                break;
            case "ACTION_STOP":
                songPlayer.stopProgressTimer();
                songPlayer.stop();
                // stopForeground(true) also removes the notification that setPlaying posted.
                stopForeground(true);
                sendState("stop");
                break;
            case "ACTION_NEXT":
                songPlayer.stopProgressTimer();
                // This case shows no notification and sends no state itself, unlike the play and
                // previous cases.
                songPlayer.playSafely(songPlayer.nextIndex(songPlayer.getCurrentIndex()));
                break;
            case "ACTION_PREVIOUS":
                // Passes the index before the current one; for the first song that is -1, and
                // restartOrRewind decides what happens then.
                songPlayer.restartOrRewind(songPlayer.getCurrentIndex() - 1);
                playing();
                break;
            case "ACTION_SEEK":
                // A missing "position" extra seeks to 0.
                songPlayer.seekTo(intent.getLongExtra("position", 0));
                break;
        }
    }

    /**
     * Through updateNotification this shows the current song as playing, which puts the service in
     * the foreground and broadcasts "playing".
     */
    private void playing() {
        updateNotification(songPlayer.getCurrentSong(), true);
    }

    /**
     * Every state broadcast carries the current song as the "song" extra, which may be null;
     * PlayControlFragment shows it only when it is not null.
     */
    private void sendState(String action) {
        sendBroadcast(new Intent(action).putExtra("song", songPlayer.getCurrentSong()));
    }

    /**
     * Shows the song in the notification; the service stays in the foreground while it plays, and
     * the screens are told when it plays.
     */
    public void updateNotification(Song song, boolean playing) {
        // With no current song nothing is shown and nothing is broadcast.
        if (song != null) {
            notificationHolder.show(song);
            notificationHolder.setPlaying(playing);
            if (playing) {
                sendState("playing");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered first, so no command reaches the player while it is being
        // released; release frees the MediaPlayer.
        unregisterReceiver(receiver);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        songPlayer.stopProgressTimer();
        songPlayer.getPlayer().release();
        super.onDestroy();
    }
}
