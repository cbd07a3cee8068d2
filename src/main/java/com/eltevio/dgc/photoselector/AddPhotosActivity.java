package com.eltevio.dgc.photoselector;

import android.content.Intent;

import com.eltevio.dgc.activity.MyFileActivity;

import java.io.File;

/**
 * Picks a picture from local storage, titled by the extra "title_name"; its path comes back as
 * the extra "chosen_head_photo_data".
 */
public class AddPhotosActivity extends MyFileActivity {

    @Override
    protected String topTitle() {
        return getIntent().getStringExtra("title_name");
    }

    @Override
    protected Intent resultFor(File file) {
        // An absolute path, so the caller can open the file without knowing the storage root.
        return new Intent().putExtra("chosen_head_photo_data", file.getAbsolutePath());
    }
}
