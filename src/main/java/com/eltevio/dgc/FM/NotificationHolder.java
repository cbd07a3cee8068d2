/*
 * Builds and updates the playback notification for MusicService. show makes a new notification
 * with its RemoteViews for the song and starts loading the album art; setPlaying then sets the
 * play button icon and either puts the service in the foreground with the notification or just
 * posts it. The play button sends the ACTION_PAUSE_SONG broadcast that the service listens for, so
 * tapping it toggles playback.
 */
package com.eltevio.dgc.FM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.entity.Song;

import ibuger.kuailexuexiabc.R;

/**
 * The notification of the song that plays: title, author, album art and a play/pause button.
 */
class NotificationHolder {
    /**
     * The same id is used by startForeground and notify, so each update replaces the one
     * notification.
     */
    static final int NOTIFICATION_ID = 9527777;

    private final MusicService service;
    Notification notification;
    NotificationManager notificationManager;

    NotificationHolder(MusicService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds the notification for the song; its album art is filled in once loaded.
     */
    void show(Song song) {
        notification = new Notification.Builder(service)
                .setSmallIcon(R.drawable.ic_playing)
                .setContentTitle(song.getSong_name())
                .build();
        // The compact and expanded views are two separate RemoteViews objects, so setPlaying has
        // to change the icon in both.
        notification.contentView = views(song);
        notification.bigContentView = views(song);
        // The art arrives later through NotificationAlbumTarget; until then both views show
        // default_art.
        Glide.with(service).load(song.getSong_album()).asBitmap().into(new NotificationAlbumTarget(this));
    }

    private RemoteViews views(Song song) {
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.notification_player);
        views.setTextViewText(R.id.noti_title, song.getSong_name());
        views.setTextViewText(R.id.noti_author, song.getAuthor_name());
        views.setImageViewResource(R.id.noti_album_art, R.drawable.default_art);
        views.setOnClickPendingIntent(R.id.noti_play, PendingIntent.getBroadcast(service, 0,
                new Intent("ACTION_PAUSE_SONG"), PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    /**
     * Shows the state on the button; the service is in the foreground only while playing.
     */
    void setPlaying(boolean playing) {
        // Before the first show there is no notification, so the call does nothing.
        if (notification == null) {
            return;
        }
        int icon = playing ? R.drawable.ic_playing : R.drawable.ic_trying_play;
        notification.contentView.setImageViewResource(R.id.noti_play, icon);
        notification.bigContentView.setImageViewResource(R.id.noti_play, icon);
        if (playing) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
