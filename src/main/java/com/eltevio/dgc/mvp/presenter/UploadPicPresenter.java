package com.eltevio.dgc.mvp.presenter;

import android.content.Context;

import com.eltevio.api.ApiService;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.mvp.view.UploadView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Uploads pictures for a screen.
 */
public class UploadPicPresenter {
    private final Context context;
    private final UploadView view;

    public UploadPicPresenter(Context context, UploadView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Uploads the picture as the form field "img"; the reply carries its image id.
     */
    public Observable<CommUpImgApi> uploadCover(File file) {
        // The wildcard type leaves the exact picture format to the server; the file is read when
        // the request body is written.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), body);
        return ApiService.getInstance().uploadCommImg(part);
    }
}
