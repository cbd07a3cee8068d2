package com.eltevio.xiaonei.widget.content.filepicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the fragment's folder when the storage is mounted, removed or changed.
 */
class MediaStateReceiver extends BroadcastReceiver {
    final FilePickerFragment fragment;

    MediaStateReceiver(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast this receiver gets reloads the folder; the intent's action is not looked
        // at.
        new DirectoryLoader(this).run();
    }
}
