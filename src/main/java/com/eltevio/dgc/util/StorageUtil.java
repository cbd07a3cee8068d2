package com.eltevio.dgc.util;

import android.os.Environment;

/**
 * Where the app keeps its files.
 */
public class StorageUtil {

    /**
     * The external storage path.
     */
    public static String getRootPath() {
        // Shared storage, not the app's private folder, so files here outlive the app.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
