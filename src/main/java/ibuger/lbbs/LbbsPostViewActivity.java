/*
 * Shows one post: the layout and its subject, author and content views are set up, then the post
 * whose id comes in the intent extra post_id is requested for the current user. The reply goes to
 * PostDetailSubscriber, which fills the texts and calls showAudio when the post carries audio. The
 * player view made there is kept in fmView so onDestroy can unregister it.
 */
package ibuger.lbbs;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.util.audio.AudioInfoParser;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.widget.content.FmPostDetailView;

import ibuger.kuailexuexiabc.R;

/**
 * Shows the post of the extra "post_id", loaded through post_info2; an audio post gets its player.
 */
public class LbbsPostViewActivity extends BaseFragmentActivity {
    TextView subjectText;
    TextView userText;
    TextView contentText;
    FmPostDetailView fmView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_view);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.post_detail));
        subjectText = (TextView) findViewById(R.id.post_subject);
        userText = (TextView) findViewById(R.id.post_user);
        contentText = (TextView) findViewById(R.id.post_content);
    }

    @Override
    protected void initData() {
        // bindUntilEvent ends the subscription at DESTROY, so a reply arriving after the activity
        // is destroyed is not delivered to its views.
        ApiService.getPostApi()
                .getPostDetails(getIntent().getStringExtra("post_id"), AccountManager.getInstance().getUid(),
                        false, 0, 10, false, "", "", "", "1")
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new PostDetailSubscriber(this));
    }

    /**
     * Puts the player of an audio post above its text.
     */
    void showAudio(PostsDetailsApi post) {
        // The player is made only when an audio post arrives and is added into fm_container; its
        // background is the image url parsed from the post content.
        fmView = new FmPostDetailView(this);
        ((FrameLayout) findViewById(R.id.fm_container)).addView(fmView);
        fmView.loadBackground(AudioInfoParser.getImageUrl(post.getContent()), null);
        fmView.setData(post);
    }

    @Override
    protected void onDestroy() {
        // fmView stays null for a post without audio, hence the check before unregistering.
        if (fmView != null) {
            fmView.unregister();
        }
        super.onDestroy();
    }
}
