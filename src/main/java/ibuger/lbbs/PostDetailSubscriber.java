/*
 * Writes a loaded post's subject, author name and text into the activity's views, and hands audio
 * posts on to showAudio.
 */
package ibuger.lbbs;

import com.eltevio.dgc.activity.basic.ScreenSubscriber;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.util.audio.AudioInfoParser;

/**
 * Shows a loaded post, or the error of loading it.
 */
class PostDetailSubscriber extends ScreenSubscriber<PostsDetailsApi> {
    private final LbbsPostViewActivity activity;

    PostDetailSubscriber(LbbsPostViewActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(PostsDetailsApi post) {
        activity.subjectText.setText(post.getSubject());
        activity.userText.setText(post.getUser_name());
        // The content view gets the text AudioInfoParser takes from the content, not the raw
        // content.
        activity.contentText.setText(AudioInfoParser.getText(post.getContent()));
        // A nonzero audio id parsed from the content marks an audio post, which also gets the
        // player.
        if (AudioInfoParser.getAudioId(post.getContent()) != 0) {
            activity.showAudio(post);
        }
    }
}
