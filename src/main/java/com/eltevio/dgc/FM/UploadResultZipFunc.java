/*
 * Zip function that joins one cover upload result and one audio upload result into a pair.
 */
package com.eltevio.dgc.FM;

import android.support.v4.util.Pair;

import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import rx.functions.Func2;

/**
 * Pairs the cover and audio upload results as (audio, cover).
 */
class UploadResultZipFunc implements Func2<CommUpImgApi, uploadAudioApi, Pair<uploadAudioApi, CommUpImgApi>> {
    private final UploadAudioFunc func;

    UploadResultZipFunc(UploadAudioFunc func) {
        this.func = func;
    }

    /**
     * The arguments come as (cover, audio) but the pair is (audio, cover), so callers read first
     * as audio and second as cover.
     */
    @Override
    public Pair<uploadAudioApi, CommUpImgApi> call(CommUpImgApi cover, uploadAudioApi audio) {
        return new Pair<>(audio, cover);
    }
}
