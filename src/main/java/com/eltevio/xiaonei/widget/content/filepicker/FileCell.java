/*
 * A list row view that inflates file_cell into itself and shows a file's icon, extension, name and
 * size as given to bind. A nonzero icon resource wins over a preview picture, which Glide loads
 * from its path; with neither, the image is cleared so a reused row keeps no old picture.
 */
package com.eltevio.xiaonei.widget.content.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import ibuger.kuailexuexiabc.R;

/**
 * A row of the file list: an icon, a picture's preview or the file's extension, then its name and
 * size.
 */
class FileCell extends LinearLayout {
    private final ImageView iconImage;
    private final TextView extText;
    private final TextView nameText;
    private final TextView sizeText;

    FileCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.file_cell, this, true);
        iconImage = (ImageView) findViewById(R.id.file_icon);
        extText = (TextView) findViewById(R.id.file_ext);
        nameText = (TextView) findViewById(R.id.file_name);
        sizeText = (TextView) findViewById(R.id.file_size);
    }

    void bind(String name, String size, String ext, String previewPath, int icon) {
        nameText.setText(name);
        sizeText.setText(size);
        extText.setText(ext);
        // The extension shows only when ext is given and there is no preview: ext "pdf" with
        // previewPath null shows it, the same ext with a preview path hides it.
        extText.setVisibility(ext == null || previewPath != null ? View.GONE : View.VISIBLE);
        if (icon != 0) {
            iconImage.setImageResource(icon);
        } else if (previewPath != null) {
            Glide.with(getContext()).load(new File(previewPath)).into(iconImage);
        } else {
            iconImage.setImageDrawable(null);
        }
    }
}
