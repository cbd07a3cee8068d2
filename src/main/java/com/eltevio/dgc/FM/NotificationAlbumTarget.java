/*
 * Glide target that puts the loaded album bitmap into the playback notification's layouts and then
 * reposts the notification, so the new art shows without rebuilding the notification.
 */
package com.eltevio.dgc.FM;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import ibuger.kuailexuexiabc.R;

class NotificationAlbumTarget extends SimpleTarget<Bitmap> {
    private final NotificationHolder holder;

    NotificationAlbumTarget(NotificationHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // bigContentView exists only from Jelly Bean (API 16), so the expanded layout is updated
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.notification.bigContentView.setImageViewBitmap(R.id.noti_album_art, resource);
        }
        holder.notification.contentView.setImageViewBitmap(R.id.noti_album_art, resource);
        // Posting again under the same id replaces the notification already shown.
        holder.notificationManager.notify(NotificationHolder.NOTIFICATION_ID, holder.notification);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Only defers to the default, so nothing in the notification changes when the image fails
        // to load.
        super.onLoadFailed(e, errorDrawable);
    }
}
