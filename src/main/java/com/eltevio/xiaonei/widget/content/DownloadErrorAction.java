/*
 * Ends a clip download for an FmPostDetailView. On success it clears the view's downloading flag
 * and shows the saved file's path in a toast. On failure it clears the same flag and shows the
 * failure text followed by the error message.
 */
package com.eltevio.xiaonei.widget.content;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;

import java.io.File;

import ibuger.kuailexuexiabc.R;

/**
 * Ends a download: tells where the clip was saved, or why it failed.
 */
class DownloadErrorAction extends ApiSubscriber<File> {
    final FmPostDetailView view;

    DownloadErrorAction(FmPostDetailView view) {
        this.view = view;
    }

    @Override
    public void onNext(File file) {
        // Cleared on success and on failure alike, so the flag never stays set after a download
        // ends.
        view.downloading = false;
        Toast.makeText(view.context, view.context.getString(R.string.oc_download_finish, file.getPath()), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onError(ApiException e) {
        view.downloading = false;
        Toast.makeText(view.context, view.context.getString(R.string.oc_download_fail) + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because onNext and onError already finish the work.
     */
    @Override
    public void onCompleted() {
    }
}
