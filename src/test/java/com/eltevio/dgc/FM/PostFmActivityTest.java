/*
 * Drives the FM recording screen under Robolectric through its record button, reset text, next
 * button, file picker result and recorder error callback. The tests check the recordState string
 * it moves through (prepare, recording, pause, playing, stop) and the toasts and dialogs it
 * raises. setUp gives every media source a 3000 ms duration on the media shadow before the
 * activity is built. Time passes only through idle, which moves the main looper's clock forward.
 * confirm presses the positive button of the latest dialog and returns that dialog's message.
 */
package com.eltevio.dgc.FM;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.MyFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostFmActivityTest {
    /**
     * Built fresh in setUp for each test; the controller is kept so a test can drive the lifecycle
     * on to destroy.
     */
    private ActivityController<PostFmActivity> controller;
    private PostFmActivity activity;

    @Before
    public void setUp() {
        // Every clip plays for three seconds on the media shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // setup() runs create, start and resume, so the views exist before any click. The kind_id
        // "3" is the value the cover screen is expected to receive.
        controller = Robolectric.buildActivity(PostFmActivity.class, new Intent().putExtra("kind_id", "3")).setup();
        activity = controller.get();
    }

    /**
     * Reads the private mediaRecorder field by reflection, so a test can hold the exact instance
     * and check its shadow's state after the activity lets it go.
     */
    private MediaRecorder recorder() throws Exception {
        Field field = PostFmActivity.class.getDeclaredField("mediaRecorder");
        field.setAccessible(true);
        return (MediaRecorder) field.get(activity);
    }

    /**
     * Reads the message before clicking, then idles the looper so that work posted by the positive
     * button's handler has run by the time the caller asserts.
     */
    private String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return message;
    }

    /**
     * idleFor moves the main looper's clock forward by millis and runs whatever falls due, which
     * is how recording and playback time passes here.
     */
    private void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void recordsPlaysBackPausesResumesAndResets() {
        assertEquals("prepare", activity.recordState);
        activity.recordImage.performClick();
        assertEquals("recording", activity.recordState);
        assertFalse(activity.resetText.isEnabled());
        idle(2000);
        activity.recordImage.performClick();
        assertEquals("pause", activity.recordState);
        assertTrue(activity.nextButton.isEnabled());

        activity.recordImage.performClick();
        assertEquals("playing", activity.recordState);
        assertTrue(activity.mediaPlayer.isPlaying());
        idle(1000);
        activity.recordImage.performClick();
        assertEquals("pause", activity.recordState);
        assertFalse(activity.mediaPlayer.isPlaying());
        // The offset kept while paused is negative, by at least the 1000 ms already heard, so
        // resuming shows 00:01 instead of restarting at 00:00.
        assertTrue(activity.pausedOffset <= -1000);

        activity.recordImage.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("00:01", activity.chronometer.getText().toString());
        // The clip ends: back to "pause", and the next play starts from zero.
        idle(2500);
        assertEquals("pause", activity.recordState);
        assertEquals(0, activity.pausedOffset);

        // Reset undoes it all: next is disabled again, hasPlayed is cleared and the state is back
        // to prepare.
        activity.resetText.performClick();
        assertFalse(activity.nextButton.isEnabled());
        assertFalse(activity.hasPlayed);
        assertEquals("prepare", activity.recordState);
    }

    @Test
    public void pickingAfterRecordingAndLeavingAskFirst() {
        // Two clicks leave a recorded take, so both picking a file and pressing back must go
        // through a confirm dialog. Accepting the first starts MyFileActivity for request code 7;
        // accepting the second finishes the screen.
        activity.recordImage.performClick();
        activity.recordImage.performClick();
        activity.findViewById(ibuger.kuailexuexiabc.R.id.iv_file).performClick();
        assertEquals("只能上传一个音频文件，是否放弃本段录音？", confirm());
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MyFileActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(7, picker.requestCode);

        activity.onBackPressed();
        assertEquals("文件还没保存确定要退出吗？", confirm());
        assertTrue(activity.isFinishing());
    }

    private void choose(String path) {
        // Answers the picker that selectLocalFile starts with RESULT_OK and an AccessoryFile for
        // path under the file extra.
        activity.selectLocalFile();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, RESULT_OK,
                new Intent().putExtra("file", new AccessoryFile(path)));
    }

    @Test
    public void aChosenMp3PlaysAndOtherTypesAreRefused() {
        // A .txt path is turned away with a toast and the state stays prepare. An .mp3 starts
        // playing at once, and next forwards its path as fm together with the kind_id from setUp.
        choose("/sdcard/notes.txt");
        assertEquals("请选择音乐类型文件", ShadowToast.getTextOfLatestToast());
        assertEquals("prepare", activity.recordState);

        choose("/sdcard/song.mp3");
        assertEquals("playing", activity.recordState);
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.nextButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostFMCoverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/song.mp3", next.getStringExtra("fm"));
        assertEquals("3", next.getStringExtra("kind_id"));
    }

    @Test
    public void aClipThatCannotBeOpenedIsToldAgainOnEachPlay() {
        // Makes the media shadow throw IOException whenever a player is given this file's URI, so
        // every attempt to open it fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(Uri.fromFile(new File("/sdcard/broken.mp3")).toString()), new IOException());
        choose("/sdcard/broken.mp3");
        assertEquals("读取音乐文件失败", ShadowToast.getTextOfLatestToast());
        activity.recordImage.performClick();
        // The toast is cleared between the two clicks, so the last assertion passes only if the
        // second play attempt shows the error again.
        ShadowToast.reset();
        activity.recordImage.performClick();
        assertEquals("读取音乐文件失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecorderErrorAsksForAResetAndLeavingReleasesTheRecorder() throws Exception {
        activity.recordImage.performClick();
        MediaRecorder failed = recorder();
        // Calls onError directly with the live recorder. The screen toasts, releases that recorder
        // and refuses to record until reset, and reset leaves a new recorder that destroying the
        // activity must release too.
        activity.onError(failed, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
        assertEquals("录制出错", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(failed).getState());
        activity.recordImage.performClick();
        assertEquals("请重置后再开始录音", ShadowToast.getTextOfLatestToast());

        activity.resetText.performClick();
        assertEquals("prepare", activity.recordState);
        MediaRecorder prepared = recorder();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(prepared).getState());
    }

    @Test
    public void theRecordButtonAsksForAResetWhenNotPrepared() {
        // Sets the field directly to stop so the record button's guard can be checked without
        // going through a click.
        activity.recordState = "stop";
        activity.recordImage.performClick();
        assertEquals("请重置后再开始录音", ShadowToast.getTextOfLatestToast());
    }
}
