/*
 * Shows an audio post as a square cover image with play, download, previous and next controls and
 * a progress view. The constructor inflates the layout, wires the four controls to onClick and
 * registers a broadcast receiver for progress, pause and playing actions, so unregister must be
 * called to release it. setData stores the post that the button handlers read, then schedules
 * playback one second later on the main thread. Playback and pausing reach the player only through
 * broadcasts, while downloading requests the audio through the API and passes it on with the
 * target file name.
 */
package com.eltevio.xiaonei.widget.content;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.dgc.ImageUrlBuilder;
import com.eltevio.dgc.entity.Song;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.util.StorageUtil;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.util.audio.AudioInfoParser;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.xiaonei.widget.AudioProgressView;

import ibuger.kuailexuexiabc.R;
import ibuger.lbbs.LbbsPostViewActivity;
import ibuger.util.ScreenUtils;

import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FmPostDetailView extends FrameLayout implements View.OnClickListener {

    /**
     * Must be an Activity by the time loadBackground runs, because that method casts it.
     */
    Context context;

    private ImageView bgImage;
    ImageView playButton;
    private ImageView downloadButton;
    private TextView previousText;
    private TextView nextText;
    RelativeLayout groupLayout;
    AudioProgressView progressView;

    PostsDetailsApi postDetail;
    boolean downloading;

    private boolean playing;

    protected LoadingDialog dialog;

    public FmPostDetailView(Context context) {
        this(context, null);
    }

    public FmPostDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FmPostDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_fm_detail, this);
        bgImage = (ImageView) view.findViewById(R.id.iv_fm_bg);
        playButton = (ImageView) view.findViewById(R.id.iv_fm_play);
        downloadButton = (ImageView) view.findViewById(R.id.iv_fm_download);
        progressView = (AudioProgressView) view.findViewById(R.id.rpv_fm_progress);
        progressView.setAllRatio(100);

        previousText = (TextView) view.findViewById(R.id.tv_previous);
        nextText = (TextView) view.findViewById(R.id.tv_next);

        groupLayout = (RelativeLayout) findViewById(R.id.rl_fm_group);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_audio_progress_callback");
        filter.addAction("pause");
        filter.addAction("playing");

        // receiver is a field initializer, which runs after super() returns and before this body,
        // so it is already set when registered here.
        context.registerReceiver(receiver, filter);

        previousText.setOnClickListener(this);
        nextText.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        progressView.setCallBackListener(new ProgressCallBackListener(this));

        dialog = new LoadingDialog(context);
    }

    /**
     * Pairs with the registration in the constructor; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so this must run exactly
     * once per view.
     */
    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    public void loadBackground(String picUrl, HashMap<String, String> encodeInfo) {

        //设置背景
        int width = ScreenUtils.getScreenWidth((Activity) context);
        // The group layout and the image each get their own width-by-width params, making a square
        // as wide as the screen; the white background shows until Glide loads the cut image built
        // from picUrl.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        groupLayout.setLayoutParams(layoutParams);

        layoutParams = new RelativeLayout.LayoutParams(width, width);
        bgImage.setLayoutParams(layoutParams);
        bgImage.setBackgroundResource(R.color.white);

        String url = ImageUrlBuilder.buildUrl(
                context,
                R.string.comm_cut_img_url,
                picUrl);

        Glide.with(context).load(url).dontAnimate().into(bgImage);
    }

    /**
     * Must run before any button is clicked, since onClick, openPost and download read postDetail
     * without a null check. PlayAudioAction runs on the main thread one second later, after the
     * progress view has the post's length.
     */
    public void setData(PostsDetailsApi postDetail) {
        this.postDetail = postDetail;

        progressView.setUnReachDesc(postDetail.getXlen());

        // start playback after a short delay on the main thread
        AndroidSchedulers.mainThread().createWorker().schedule(new PlayAudioAction(this), 1000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_previous:
                openPost(postDetail.getUp_post_id());
                break;

            case R.id.tv_next:
                openPost(postDetail.getDown_post_id());
                break;

            case R.id.iv_fm_download:

                download();
                break;

            case R.id.iv_fm_play:

                togglePause();
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is requested while downloading is set or when the target file already exists; in
     * both cases only a toast is shown.
     */
    private void download() {
        if (downloading) {
            Toast.makeText(context, "正在下载", Toast.LENGTH_SHORT).show();
        } else {
            long audioId = AudioInfoParser.getAudioId(postDetail.getContent());

            String path = StorageUtil.getRootPath() + File.separator + AccountManager.getInstance().getAccountDirName();

            // Creates the account directory and any missing parents before the file name is built
            // inside it.
            new File(path).mkdirs();

            // Slashes and backslashes become underscores so the subject cannot add directories,
            // e.g. subject "a/b" with audio id 42 gives "a_b_42.mp3"; a null subject becomes
            // "null".
            String subject = String.valueOf(postDetail.getSubject()).replace('/', '_').replace('\\', '_');
            String fileName = path + "/" + subject + "_" + audioId + ".mp3";
            if (new File(fileName).exists()) {
                Toast.makeText(context, R.string.oc_have_finish_download, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.oc_file_downloading, Toast.LENGTH_SHORT).show();
                // The audio id is sent as a decimal string, and the response goes to SaveAudioFunc
                // with the chosen file name before the chain runs through
                // Transformers.applySchedulers.
                ApiService.getPostApi().
                        getAudio(AudioInfoParser.getAudioId(postDetail.getContent()) + "").
                        flatMap(new SaveAudioFunc(this, fileName)).
                        compose(Transformers.applySchedulers()).
                        doOnSubscribe(new DownloadResultAction(this)).
                        subscribe(new DownloadErrorAction(this));
            }
        }
    }

    /**
     * A null or "0" id means there is no neighbouring post, so a last-page toast replaces
     * navigation; otherwise LbbsPostViewActivity opens with the id under "post_id".
     */
    final void openPost(String postId) {
        if (postId == null || "0".equals(postId)) {
            Toast.makeText(context, context.getString(R.string.xn_is_last_page), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LbbsPostViewActivity.class);
            intent.putExtra("post_id", postId);
            context.startActivity(intent);
        }
    }

    /**
     * Builds a Song from the post's author, length, subject, audio id and cover image, and
     * broadcasts it under ACTION_PLAY_SINGLE for the player to start.
     */
    final void playAudio() {
        long audioId = AudioInfoParser.getAudioId(postDetail.getContent());

        Song song = new Song();
        song.setAuthor_id(postDetail.getUid());
        song.setAuthor_name(postDetail.getUser_name());
        song.setDuaration(postDetail.getXlen());
        // The stream URL is the base API URL with the get_audio action and the same audio id the
        // download uses.
        song.setUrl(getContext().getString(R.string.api_base_url) + "APP_ID?secret_key=YOUR_SECRET_KEY&" +
                "action=sns/get_audio&id=" + audioId);
        song.setSongId(audioId);
        song.setSong_name(postDetail.getSubject());
        song.setSong_album(ImageUrlBuilder.buildUrl(context, R.string.comm_cut_img_url, AudioInfoParser.getImageUrl(postDetail.getContent())));

        Intent intent = new Intent();
        intent.putExtra("song", song);
        intent.setAction("ACTION_PLAY_SINGLE");
        context.sendBroadcast(intent);
    }

    /**
     * The same pause action is sent whatever the current state, and playing is flipped locally, so
     * the flag follows taps rather than anything the player reports.
     */
    private void togglePause() {
        Intent intent = new Intent();
        intent.setAction("ACTION_PAUSE_SONG");
        context.sendBroadcast(intent);
        playing = !playing;
    }

    /**
     * Handles the three actions registered in the constructor and is given this view to update.
     */
    BroadcastReceiver receiver = new AudioStateReceiver(this);
}
