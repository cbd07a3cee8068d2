/*
 * Takes the paired results of the audio upload and the cover upload and turns them into a post
 * creation request. The post uses the activity's title and kind id, along with the account's uid
 * and location. A failed upload turns into an error observable instead of a request.
 */
package com.eltevio.dgc.FM;

import android.support.v4.util.Pair;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiService;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.util.audio.AudioInfoParser;
import com.waychel.tools.log.LogUtil;

import rx.Observable;
import rx.functions.Func1;

 class PublishPostFunc implements Func1<Pair<uploadAudioApi, CommUpImgApi>, Observable<PublicPostResult>> {
        private final PostFMCoverActivity activity;

        PublishPostFunc(PostFMCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public Observable<PublicPostResult> call(Pair<uploadAudioApi, CommUpImgApi> pair) {
            return publishPost(pair);
        }

        public Observable<PublicPostResult> publishPost( Pair<uploadAudioApi, CommUpImgApi> pair) {
            Observable<PublicPostResult> observable;
            // Both uploads must report success; if either one fails, no post is created.
            if (pair.first.isRet() && pair.second.isRet()) {
                String imgUrl = AudioInfoParser.imageContent( pair.second.getImg_id());
                // The audio length xlen goes into the audio content string and is also sent as the
                // post duration.
                String audioUrl = AudioInfoParser.audioContent(pair.first.getAudio_id(), pair.first.getXlen());
                long duration = pair.first.getXlen();
                LogUtil.debug( "发帖");
                // The image string followed by the audio string is sent twice: once as the content
                // argument and once as a later argument. Latitude, longitude and address come from
                // the current account.
                observable = ApiService.getPostApi().createPost(AccountManager.getInstance().getUid(),
                        activity.titleEdit.getText().toString(),
                        imgUrl + audioUrl, activity.kindId,
                        AccountManager.getInstance().getLng(),
                        AccountManager.getInstance().getLat(),
                        AccountManager.getInstance().getAddress(),
                        "", "", "audio", duration, "no",
                        imgUrl+audioUrl, "1", imgUrl, 0);
            } else {
                // Both server messages are joined, the audio message first, and wrapped with code
                // 777, so subscribers receive this as an ordinary ApiException.
                observable = Observable.error(new ApiException(new Throwable(pair.first.getMsg() + pair.second.getMsg()), 777));
            }
            return observable;
        }
    }
