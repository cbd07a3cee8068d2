/*
 * Records up to 30 minutes of microphone audio into a file under FmFolder, or takes an mp3 chosen
 * from MyFileActivity. It lets the user play the audio back, then passes its path and kind_id on
 * to PostFMCoverActivity. The record button drives a state machine held in recordState: "prepare"
 * to "recording" to "pause", then between "pause" and "playing". The state becomes "stop" after a
 * recorder error or a failed prepare, and only a reset leaves it. The recorder is prepared in
 * initData, while the player is built on first playback and resumed afterwards. The chronometer
 * tracks recording and playback time, and pausedOffset lets it resume where it stopped.
 */
package com.eltevio.dgc.FM;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.MyFileActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.StorageUtil;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.eltevio.xiaonei.dialog.DialogUtils;
import com.waychel.tools.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ibuger.kuailexuexiabc.R;
import rx.Observable;
import rx.functions.Actions;

/*
 * 类描述:发布FM
 */
public class PostFmActivity extends BaseFragmentActivity implements MediaRecorder.OnErrorListener, View.OnClickListener {
    /**
     * The folder is created by startRecording when it is missing.
     */
    private static final String fmFolderPath = StorageUtil.getRootPath() + "/FmFolder/";


    private MediaRecorder mediaRecorder;
    MediaPlayer mediaPlayer;


    /**
     * Holds the current audio path: either the new recording's path or the chosen file's path. It
     * is sent on as the "fm" extra.
     */
    private String filePath;

    TextView resetText;
    /**
     * True at start and after a file is chosen, false once recording begins. When it is false,
     * choosing a file first asks whether to drop the recording, and playFile restarts the
     * chronometer only while it is true.
     */
    boolean canRecord = true;

    Chronometer chronometer;
    /**
     * Chronometer base minus the current time at pause, so it is zero or negative. Pausing after
     * 12 s of playback stores -12000, and resuming sets the base to now minus 12000, so the
     * display carries on from 00:12.
     */
    long pausedOffset;
    ImageView recordImage;
    /**
     * Holds one of "stop", "prepare", "recording", "pause" or "playing". It starts at "stop" and
     * becomes "prepare" only when startRecording succeeds.
     */
    String recordState = "stop";
    Button nextButton;


    /**
     * True once a player was created for the current file; it decides whether a play tap resumes
     * that player or opens the file.
     */
    boolean hasPlayed;
    private ImageView fileImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is kept on for as long as this activity is shown, so a long recording or
        // playback is not cut off by the display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_post_fm);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.post_topic));
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        fileImage = (ImageView) findViewById(R.id.iv_file);
        recordImage = (ImageView) findViewById(R.id.iv_record);
        fileImage.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        resetText = (TextView) findViewById(R.id.tv_reset);
        resetText.setOnClickListener(this);
        recordImage.setOnClickListener(this);
        sendBroadcast(new Intent("ACTION_STOP"));
    }

    @Override
    protected void initData() {
        try {
            // The recorder is prepared up front so the first tap on the record button can start at
            // once. If prepare throws, the trace is printed and recordState stays "stop", so that
            // tap only shows the reset tip.
            startRecording();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back always asks for confirmation first; what follows is up to
        // ExitConfirmListener.
        DialogUtils.showConfirmDialog(this, "文件还没保存确定要退出吗？", R.string.ok, R.string.cancel, new ExitConfirmListener(this));
    }

    private void playFile(String filePath) {
        mediaPlayer = MediaPlayer.create(this, Uri.fromFile(new File(filePath)));

        if (mediaPlayer == null)
            showToast("读取音乐文件失败");
        else {

            // A chosen file arrives with canRecord true, so its chronometer starts here; for a
            // recording, the "pause" branch of onClick restarts the chronometer itself.
            if (canRecord) {
                chronometer.setBase(SystemClock.elapsedRealtime());
                pausedOffset = 0;
                chronometer.start();
            }

            mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));

            // MediaPlayer.create returns a prepared player, so no prepared callback would come.
            new PlayOnPreparedListener(this).onPrepared(mediaPlayer);
        }
    }


    @TargetApi(10)
    final void startRecording() throws IOException {
        File fmFolder = new File(fmFolderPath);
        if (!fmFolder.exists()) {
            fmFolder.mkdirs();
        }

        // The uid followed by ".mp3" at the end of this name is what PostFMCoverActivity checks to
        // label the clip as a recording.
        filePath = fmFolderPath + System.currentTimeMillis() + AccountManager.getInstance().getUid() + ".mp3";
        // A recorder left from before, prepared or failed, is released before it is replaced.
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        mediaRecorder = new MediaRecorder();
        LogUtil.debug("FM Path :" + filePath);
        File file = new File(filePath);
        // The file is only marked for deletion when the VM exits; it is not removed while the
        // activity runs.
        file.deleteOnExit();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The audio is encoded as AAC in an MPEG-4 container, whatever the file's extension says.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(filePath);
        // 1000 × 60 × 30 = 1,800,000 ms, a 30 minute cap.
        mediaRecorder.setMaxDuration(1000 * 60 * 30);
        mediaRecorder.setOnErrorListener(this);
        mediaRecorder.prepare();
        recordState = "prepare";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The button is enabled only after a recording stops or a file is chosen. finish()
                // removes this screen, so going back from the cover screen does not return to the
                // recorder.
                Intent intent = new Intent(this, PostFMCoverActivity.class);
                intent.putExtra("fm", filePath);
                intent.putExtra("kind_id", getIntent().getStringExtra("kind_id"));
                startActivity(intent);
                finish();
                break;
            case R.id.iv_file:

                // A recording has been started when canRecord is false, so the user must confirm
                // dropping it through PostFmClickListener before a file can be picked.
                if (!canRecord)
                    DialogUtils.showConfirmDialog(this, "只能上传一个音频文件，是否放弃本段录音？", R.string.ok, R.string.cancel, new PostFmClickListener(this));
                else
                    selectLocalFile();
                break;
            case R.id.iv_record:
                switch (recordState) {
                    case "prepare":
                        recordState = "recording";
                        canRecord = false;
                        recordImage.setImageResource(R.drawable.ic_recording);
                        // start() is only valid after prepare(), and the "prepare" state ensures
                        // prepare() has already succeeded.
                        mediaRecorder.start();
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.start();
                        fileImage.setEnabled(false);
                        resetText.setEnabled(false);
                        resetText.setTextColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
                        break;
                    case "recording":
                        chronometer.stop();
                        mediaRecorder.stop();
                        // A stopped and released recorder cannot record again, so a new take needs
                        // startRecording, reached through reset.
                        mediaRecorder.release();
                        recordImage.setImageResource(R.drawable.ic_trying_play);
                        recordState = "pause";
                        nextButton.setEnabled(true);
                        fileImage.setEnabled(true);
                        resetText.setEnabled(true);
                        resetText.setTextColor(ContextCompat.getColor(this, R.color.text_content_787878));
                        break;
                    case "pause":
                        recordState = "playing";
                        // The player is created on the first play that opens the file; later plays
                        // resume it from where it was paused.
                        if (hasPlayed) {
                            mediaPlayer.start();
                            chronometer.setBase(SystemClock.elapsedRealtime() + pausedOffset);
                            chronometer.start();
                        } else {
                            playFile(filePath);
                            // If the file could not be opened, hasPlayed stays false, so the next
                            // play tap tries to open the file again instead of resuming a null
                            // player.
                            hasPlayed = mediaPlayer != null;
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            pausedOffset = 0;
                            chronometer.start();
                        }
                        recordImage.setImageResource(R.drawable.ic_playing);
                        break;
                    case "playing":
                        recordState = "pause";
                        recordImage.setImageResource(R.drawable.ic_trying_play);
                        pausedOffset = chronometer.getBase() - SystemClock.elapsedRealtime();
                        chronometer.stop();
                        // The guard covers a play attempt whose player could not be created.
                        if (mediaPlayer != null)
                            mediaPlayer.pause();
                        break;
                    default:
                        showTip("请重置后再开始录音");
                        break;
                }
                break;

            case R.id.tv_reset:
                // The reset work runs at once on the main thread; only its completion is delayed by
                // 500 ms. A recording that fails to start has printed its error, which ends here.
                Observable.create(new StopRecordSubscriber(this)).delay(500, TimeUnit.MILLISECONDS).subscribe(Actions.empty(), Actions.empty());

                break;
        }
    }

    final void selectLocalFile() {
        // Reset stays disabled while the picker is open; the result handler enables it again only
        // when an mp3 is accepted.
        resetText.setEnabled(false);
        resetText.setTextColor(ContextCompat.getColor(this, R.color.color_e6e6e6));
        Intent intent = new Intent(this, MyFileActivity.class);
        intent.putExtra("can_edit", false);
        intent.putExtra("file_select", 1);
        // Request code 7 is the one onActivityResult handles to read the chosen AccessoryFile.
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7: //来自手机文件夹
                if (resultCode == RESULT_OK) {
                    AccessoryFile accessoryFile = data.getParcelableExtra("file");
                    // The type comes only from the file extension, lower-cased: "Song.MP3" gives
                    // "mp3" and then "audio/mpeg", while an ".m4a" file is rejected.
                    String mime = getMimeType(Uri.fromFile(new File(accessoryFile.getPath())));
                    LogUtil.debug(mime);
                    if (!"audio/mpeg".equals(mime)) {
                        showToast("请选择音乐类型文件");
                        break;
                    } else {
                        filePath = accessoryFile.getPath();
                        // Any earlier player is stopped and released before playFile replaces the
                        // field with a player for the new file.
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                        }
                        // Setting this back to true lets playFile start the chronometer, and lets
                        // a later file pick skip the discard question.
                        canRecord = true;
                        playFile(filePath);
                        hasPlayed = mediaPlayer != null;
                        recordImage.setImageResource(R.drawable.ic_playing);
                        recordState = "playing";
                        nextButton.setEnabled(true);
                        resetText.setEnabled(true);
                        resetText.setTextColor(ContextCompat.getColor(this, R.color.text_content_787878));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // stop() on a recorder that has errored may itself throw; the recorder is then released
        // and the screen waits for a reset, as after a failed prepare.
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Resetting before release returns the recorder to its idle state; afterwards only a
        // reset, through startRecording, creates a usable recorder again.
        mediaRecorder.reset();
        mediaRecorder.release();
        chronometer.stop();
        // The "stop" state makes further record taps show the reset tip instead of touching the
        // released recorder.
        recordState = "stop";
        fileImage.setEnabled(true);
        resetText.setEnabled(true);
        resetText.setTextColor(ContextCompat.getColor(this, R.color.text_content_787878));
        showToast("录制出错");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and the recorder, in whatever state it is, are released here.
        if (mediaPlayer != null) { // release MediaPlayer
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
    }

    /**
     * Returns null when the URI has no extension or the extension maps to no known type;
     * onActivityResult treats that as "not audio/mpeg" and rejects the file.
     */
    public String getMimeType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        } else
            return null;


    }

}
