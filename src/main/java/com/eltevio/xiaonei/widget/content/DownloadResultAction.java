package com.eltevio.xiaonei.widget.content;

import rx.functions.Action0;

/**
 * Marks the view as downloading when the download starts.
 */
class DownloadResultAction implements Action0 {
    final FmPostDetailView view;

    DownloadResultAction(FmPostDetailView view) {
        this.view = view;
    }

    @Override
    public void call() {
        // Cleared again by DownloadErrorAction on success or on failure.
        view.downloading = true;
    }
}
