package com.eltevio.dgc.FM;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * First step of publishing: passes the audio file on; the cover is uploaded together with the
 * audio in UploadAudioFunc.
 */
class CoverUploadFunc implements Func1 {
    private final PostFMCoverActivity activity;

    CoverUploadFunc(PostFMCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object file) {
        return Observable.just((File) file);
    }
}
