package com.eltevio.dgc.FM;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * First step of publishing: passes the audio file on; the cover is uploaded together with the
 * audio in UploadAudioFunc.
 */
class CoverUploadFunc implements Func1<File, Observable<File>> {
    private final PostFMCoverActivity activity;

    CoverUploadFunc(PostFMCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<File> call(File file) {
        // The same file is emitted once, so the chain goes on to the audio upload.
        return Observable.just(file);
    }
}
