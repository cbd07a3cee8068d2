package com.eltevio.xiaonei.widget.content.filepicker;

import android.os.Environment;
import android.util.Log;

/**
 * Reloads the fragment's current folder, or the storage root if none is loaded yet, for the
 * MediaStateReceiver it was built with. Exceptions are only logged.
 */
class DirectoryLoader implements Runnable {

    final MediaStateReceiver adapter;

    DirectoryLoader(MediaStateReceiver adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            if (adapter.fragment.currentDir == null) {
                adapter.fragment.loadDirectory(Environment.getExternalStorageDirectory());
            } else {
                adapter.fragment.loadDirectory(adapter.fragment.currentDir);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }
}
