/*
 * Reloads the fragment's current directory, or the external storage root if none has been loaded
 * yet.
 */
package com.eltevio.xiaonei.widget.content.filepicker;

import android.os.Environment;
import android.util.Log;

class DirectoryLoader implements Runnable {

    final MediaStateReceiver receiver;

    DirectoryLoader(MediaStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            if (receiver.fragment.currentDir == null) {
                receiver.fragment.loadDirectory(Environment.getExternalStorageDirectory());
            } else {
                receiver.fragment.loadDirectory(receiver.fragment.currentDir);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }
}
