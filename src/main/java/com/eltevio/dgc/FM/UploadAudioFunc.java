/*
 * Uploads the recorded audio file and the cover image at the same time, and pairs their results.
 * The audio part carries a progress-reporting body that reports to the activity. The resulting
 * pair type is the input PublishPostFunc takes.
 */
package com.eltevio.dgc.FM;

import android.support.v4.util.Pair;

import com.eltevio.api.ApiService;
import com.eltevio.api.ProgressRequestBody;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

 class UploadAudioFunc implements Func1<File, Observable<Pair<uploadAudioApi, CommUpImgApi>>> {
        private final PostFMCoverActivity activity;

        UploadAudioFunc(PostFMCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public Observable<Pair<uploadAudioApi, CommUpImgApi>> call(File file) {
            return uploadAudioFile(file);
        }

        public Observable<Pair<uploadAudioApi, CommUpImgApi>> uploadAudioFile(File file) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Wrapping the body lets the activity receive upload progress as the file is written.
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, activity);
            // The part is sent under the form field "audio", with the local file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("audio", file.getName(), progressRequestBody);
            // zip waits for one result from each upload and combines them with
            // UploadResultZipFunc. An error from either upload ends the combined stream with that
            // error.
            return Observable.zip(activity.uploadPresenter.uploadCover(activity.coverFile), ApiService.getInstance().uploadAudio(part),
                    new UploadResultZipFunc(this));
        }
    }
