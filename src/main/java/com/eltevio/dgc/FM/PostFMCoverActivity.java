/*
 * Shows the audio clip passed in the "fm" extra with its length, lets the user pick a cover
 * picture, and posts the title, cover and audio through one Rx chain. The clip label comes from
 * the file path and the player's duration in initData. A picked cover arrives through
 * onActivityResult and is stored in coverFile. Posting is refused until the title is non-empty and
 * a cover exists; the chain is then cut off at DESTROY. Upload progress from UploadApi is moved
 * onto the main thread before it is shown.
 */
package com.eltevio.dgc.FM;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.core.UploadApi;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.mvp.view.UploadView;
import com.eltevio.dgc.photoselector.AddPhotosActivity;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.log.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ibuger.kuailexuexiabc.R;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述：发布 选择相片和标题
 */
public class PostFMCoverActivity extends BaseFragmentActivity implements View.OnClickListener, UploadApi.UploadListener, UploadView {
    private ImageView coverImage;
    private TextView contentText;
    /**
     * The audio to post, built from the "fm" path that PostFmActivity passes on; it is also the
     * value the upload chain starts from.
     */
    private File fmFile;
    MediaPlayer mediaPlayer;

    EditText titleEdit;
    Button postButton;
    private TextView addCoverText;

    /**
     * Stays null until a picture comes back from the picker, and posting is blocked while it is
     * null.
     */
    File coverFile;

    /**
     * Read from the "kind_id" extra, which PostFmActivity copies from its own launching intent.
     */
    String kindId;
    UploadPicPresenter uploadPresenter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_fm_pic);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.post_topic));
        addCoverText = (TextView) findViewById(R.id.tv_addCover);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentText = (TextView) findViewById(R.id.tv_content);
        postButton = (Button) findViewById(R.id.btn_post);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        coverImage.setOnClickListener(this);
        addCoverText.setOnClickListener(this);
        postButton.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));
        uploadPresenter = new UploadPicPresenter(this,this);
    }

    @Override
    protected void initData() {
        kindId = getIntent().getStringExtra("kind_id");
        String fm = getIntent().getStringExtra("fm");
        fmFile = new File(fm);
        mediaPlayer = MediaPlayer.create(this, Uri.fromFile(fmFile));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The player's duration in milliseconds is treated as a date in UTC so "mm:ss" prints
        // minutes and seconds, e.g. 95000 ms gives "01:35". Minutes wrap past an hour, and
        // MediaPlayer.create returns null for an unreadable file, which would throw here.
        String timeText = simpleDateFormat.format(new Date(mediaPlayer.getDuration()));
        // Recordings made by PostFmActivity are named with a millisecond count followed by the uid
        // and ".mp3", so they match and show as "录音 01:35"; a chosen file shows its own name
        // instead, e.g. "song.mp3 03:20".
        String contentDes = fm.endsWith(AccountManager.getInstance().getUid() + ".mp3") ? String.format(Locale.CHINESE, "录音 %s", timeText)
                : String.format(Locale.CHINESE, "%s %s", fmFile.getName(), timeText);
        contentText.setText(contentDes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player only gave the clip's duration; it is released with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addCover:
            case R.id.iv_cover:
                Intent intent = new Intent(this, AddPhotosActivity.class);
                intent.putExtra("add_head_img_action", 1);
                intent.putExtra("title_name", "选择图片");
                // Request code 2 is the one onActivityResult looks for to read the chosen picture.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_post: //发布
                String title = titleEdit.getText().toString();
                // The title is checked before the cover, so an empty title is reported even when
                // no cover is chosen either.
                if (TextUtils.isEmpty(title))
                    showToast("标题不能为空");
                else if (coverFile == null)
                    showToast("选张合适的封面吧");
                else {
                    upload();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // Only a missing result intent is skipped; resultCode is not checked, so any
                // returned intent is read for its photo path.
                if (data != null) {
                    String path = data.getStringExtra("chosen_head_photo_data");
                    LogUtil.debug(path);
                    coverFile = new File(path);
                    // Both Glide caches are bypassed, so a picture chosen again at the same path
                    // is read from the file rather than served from a cache.
                    Glide.with(this).load(coverFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(coverImage);
                    // Once a cover is shown, the "add cover" text is hidden, and the image itself
                    // stays clickable so the cover can be changed.
                    addCoverText.setVisibility(View.GONE);
                }
                break;
        }
    }

    LoadingDialog loadingDialog;

    //上传封面，发布动态合并处理，直接订阅发布动态结果
    private void upload() {

        // Each flatMap stage receives what the previous stage emitted, starting from the audio
        // file. The lifecycle binding stops delivery when the screen is destroyed, the schedulers
        // transformer sets the threads, and ShowPublishingAction runs when the chain is
        // subscribed. PublishSubscriber receives the final result or the error of whichever stage
        // fails first.
        rx.Observable.just(fmFile)
                .flatMap(new CoverUploadFunc(this))
                .flatMap(new UploadAudioFunc(this))
                .flatMap(new PublishPostFunc(this))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .doOnSubscribe(new ShowPublishingAction(this))
                .subscribe(new PublishSubscriber(this));
    }


    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(String code, String message) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onProgress(final long currentLength, final long totalLength) {
        // Each progress report, a current and a total length in bytes, is posted to the main
        // thread as a new ProgressRunnable so the views are updated on the UI thread.
        AndroidSchedulers.mainThread().createWorker().schedule(new ProgressRunnable(this, currentLength, totalLength));
    }
}
