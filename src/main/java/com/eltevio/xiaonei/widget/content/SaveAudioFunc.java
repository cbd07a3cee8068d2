/*
 * Copies a downloaded response body into the file named by fileName and emits that file, so a
 * download chain can go on with the saved file instead of the body.
 */
package com.eltevio.xiaonei.widget.content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Writes a downloaded clip to its file, and passes the file on.
 */
class SaveAudioFunc implements Func1<ResponseBody, Observable<File>> {
    final FmPostDetailView view;
    final String fileName;

    SaveAudioFunc(FmPostDetailView view, String fileName) {
        this.view = view;
        this.fileName = fileName;
    }

    @Override
    public Observable<File> call(ResponseBody body) {
        File file = new File(fileName);
        // Both streams close however the block ends, and FileOutputStream truncates any existing
        // file of that name.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns -1, writing only the count read, so a last
            // read of 100 bytes writes 100, not 8192.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a read or write failure the partial file is removed and the error goes downstream
            // in place of a file.
            file.delete();
            return Observable.error(e);
        }
        return Observable.just(file);
    }
}
