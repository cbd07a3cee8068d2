package ibuger.lbbs;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.util.audio.AudioInfoParser;

/**
 * Shows a loaded post, or the error of loading it.
 */
class PostDetailSubscriber extends ApiSubscriber<PostsDetailsApi> {
    private final LbbsPostViewActivity activity;

    PostDetailSubscriber(LbbsPostViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PostsDetailsApi post) {
        activity.subjectText.setText(post.getSubject());
        activity.userText.setText(post.getUser_name());
        activity.contentText.setText(post.getContent());
        if (AudioInfoParser.getAudioId(post.getContent()) != 0) {
            activity.showAudio(post);
        }
    }

    @Override
    protected void onError(ApiException e) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
