package com.eltevio.dgc.photoselector;

import android.content.Intent;
import android.os.Bundle;

import com.eltevio.dgc.activity.MyFileActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import java.io.File;

import ibuger.kuailexuexiabc.R;

/**
 * Picks a picture from local storage, titled by the extra "title_name"; its path comes back as
 * the extra "chosen_head_photo_data".
 */
public class AddPhotosActivity extends MyFileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getIntent().getStringExtra("title_name"));
    }

    @Override
    protected Intent resultFor(File file) {
        return new Intent().putExtra("chosen_head_photo_data", file.getAbsolutePath());
    }
}
