/*
 * Checks the audio post view shown inside LbbsPostViewActivity, which talks to the player by
 * broadcasts. setUp starts StubServer, uploads a generated 2612 ms MP3 through ApiService and
 * creates a post whose content embeds the returned audio id and length. It then opens that post
 * and waits until fm_container holds the view. The tests read the broadcasts the view sends, send
 * it the progress and playing broadcasts a player would send, and press its previous, next and
 * download buttons.
 */
package com.eltevio.xiaonei.widget.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltevio.Fixtures;
import com.eltevio.api.ApiService;
import com.eltevio.dgc.entity.Song;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import ibuger.kuailexuexiabc.R;
import ibuger.lbbs.LbbsPostViewActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stub.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FmPostDetailViewTest {
    private StubServer server;
    private LbbsPostViewActivity activity;
    private FmPostDetailView view;
    private File clip;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        // The clip is written under external storage, and the download test later compares its
        // bytes with the saved copy.
        clip = Fixtures.mp3(new File(Environment.getExternalStorageDirectory(), "in/clip.mp3"), 100, 2612);
        uploadAudioApi audio = ApiService.getInstance().uploadAudio(MultipartBody.Part.createFormData("audio", "clip.mp3",
                RequestBody.create(MediaType.parse("audio/mpeg"), clip))).toBlocking().first();
        // The markup carries the audio id and its length in ms. The text after the tags is what
        // post_content shows.
        String content = "[img:0][audio:" + audio.getAudio_id() + ":" + audio.getXlen() + "]睡前听";
        String postId = ApiService.getPostApi().createPost("1001", "晚安", content, "3", "0", "0", "", "", "", "audio",
                audio.getXlen(), "no", content, "1", "[img:0]", 0).toBlocking().first().getPost_id();
        activity = Robolectric.buildActivity(LbbsPostViewActivity.class, new Intent().putExtra("post_id", postId)).setup().get();
        FrameLayout container = (FrameLayout) activity.findViewById(R.id.fm_container);
        // Waits until the container holds a child, then takes that child as the view under test.
        Fixtures.waitFor(() -> container.getChildCount() > 0);
        view = (FmPostDetailView) container.getChildAt(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent lastBroadcast() {
        // The newest broadcast the application has sent; it throws when none was sent.
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void playsFollowsSeeksAndOpensTheNeighbours() {
        // One second of looper time lets the view send its first broadcast. That broadcast asks to
        // play this single song: id 1, named after the post title, fetched from the stub server.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ACTION_PLAY_SINGLE", lastBroadcast().getAction());
        Song song = lastBroadcast().getParcelableExtra("song");
        assertEquals(1, song.getSongId());
        assertEquals("晚安", song.getSong_name());
        assertEquals("127.0.0.1", Uri.parse(song.getUrl()).getHost());
        assertEquals("睡前听", ((TextView) activity.findViewById(R.id.post_content)).getText().toString());
        assertEquals("帖子详情", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        view.playButton.performClick();
        assertEquals("ACTION_PAUSE_SONG", lastBroadcast().getAction());
        // A progress of 1306 of 2612 ms sets the bar to 50, so the bar counts in percent of the
        // clip.
        activity.sendBroadcast(new Intent("action_audio_progress_callback")
                .putExtra("audio_play_progress", 1306).putExtra("audio_play_time", 2612));
        shadowOf(getMainLooper()).idle();
        assertEquals(50, view.progressView.getProgress());
        activity.sendBroadcast(new Intent("playing"));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.ic_playing, shadowOf(view.playButton.getDrawable()).getCreatedFromResId());

        // Dropping the thumb at 25 asks for a seek to 25 percent of 2612 ms, which is 653.
        view.progressView.setProgress(25);
        view.progressView.onStopTrackingTouch(view.progressView);
        assertEquals("ACTION_SEEK", lastBroadcast().getAction());
        assertEquals(653, lastBroadcast().getLongExtra("position", 0));

        // Previous opens post 12. Next finds no later post and only toasts the last-page string.
        view.findViewById(R.id.tv_previous).performClick();
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("post_id"));
        view.findViewById(R.id.tv_next).performClick();
        assertEquals(activity.getString(R.string.xn_is_last_page), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsTheClipOnceUnderTheAccountFolder() throws Exception {
        // The copy is saved under user_0 in external storage, named from the post title and the
        // audio id.
        File saved = new File(Environment.getExternalStorageDirectory(), "user_0/晚安_1.mp3");
        view.findViewById(R.id.iv_fm_download).performClick();
        assertEquals(activity.getString(R.string.oc_file_downloading), ShadowToast.getTextOfLatestToast());
        // A second press while the download is running only toasts, and nothing starts again.
        view.findViewById(R.id.iv_fm_download).performClick();
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());

        Fixtures.waitFor(() -> !view.downloading);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved.toPath()));
        // Once downloading has cleared and the bytes match, a third press reports that the file is
        // already downloaded.
        view.findViewById(R.id.iv_fm_download).performClick();
        assertEquals(activity.getString(R.string.oc_have_finish_download), ShadowToast.getTextOfLatestToast());
    }
}
