/*
 * Robolectric tests of PostFMCoverActivity, opened with an audio file's path in extra fm, against
 * a local StubServer started and stopped around each test. They check the clip's label, that a
 * title and then a cover are required before anything is sent, that the player is released on
 * destroy, a full publish that opens the new post in LbbsPostViewActivity, and that a failed
 * upload shows its message in a dialog.
 */
package com.eltevio.dgc.FM;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.Fixtures;
import com.eltevio.dgc.photoselector.AddPhotosActivity;
import com.eltevio.xiaonei.widget.content.filepicker.FilePickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import ibuger.kuailexuexiabc.R;
import ibuger.lbbs.LbbsPostViewActivity;
import stub.StubServer;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostFMCoverActivityTest {
    private StubServer server;
    private File root;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        // Test files are written under Robolectric's external storage directory.
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PostFMCoverActivity open(File fm) {
        return Robolectric.buildActivity(PostFMCoverActivity.class,
                new Intent().putExtra("fm", fm.getAbsolutePath()).putExtra("kind_id", "3")).setup().get();
    }

    /**
     * Picks the cover as a person would: through AddPhotosActivity, tapping the picture.
     */
    private void chooseCover(PostFMCoverActivity activity, File picture) {
        // Tapping the cover starts AddPhotosActivity for a result; the request is kept, and
        // getNextStartedActivity then takes the start off the plain started list too.
        activity.findViewById(R.id.iv_cover).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        // The picker is built from the request's intent, and its first fragment is the file
        // picker.
        AddPhotosActivity picker = Robolectric.buildActivity(AddPhotosActivity.class, request.intent).setup().get();
        FilePickerFragment fragment = (FilePickerFragment) picker.getSupportFragmentManager().getFragments().get(0);
        ListView folder = (ListView) picker.findViewById(R.id.listView);
        // Two taps on the first row of the list, after which the picker's title must read 选择图片.
        shadowOf(folder).performItemClick(0);
        shadowOf(folder).performItemClick(0);
        assertEquals("选择图片", ((TextView) picker.findViewById(R.id.title_text)).getText().toString());
        // The picture goes to the picker directly, and the picker's result intent returns to the
        // cover request as an OK result.
        picker.onFileSelected(fragment, picture);
        shadowOf(activity).receiveResult(request.intent, RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void publishesTheClipWithItsCoverAndOpensTheNewPost() throws Exception {
        // 100 frames of 26.12 ms make 2612 ms of audio while the media shadow reports 95000 ms;
        // the label shows 01:35 from that duration, but the posted xlen and content use 2612.
        File fm = Fixtures.mp3(new File(root, "FmFolder/1700000000000" + "0.mp3"), 100, 95000);
        PostFMCoverActivity activity = open(fm);
        assertEquals("录音 01:35", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        chooseCover(activity, Fixtures.png(new File(root, "cover.png")));
        // The cover loads asynchronously, so the test waits until the image view has a drawable.
        Fixtures.waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_cover)).getDrawable() != null);
        activity.titleEdit.setText("早安");
        activity.postButton.performClick();

        // Posting ends by opening the new post, whose id must be 15 and whose kind_id 3 is carried
        // over from the intent.
        Fixtures.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("15", opened.getStringExtra("post_id"));
        assertEquals("3", opened.getStringExtra("kind_id"));
        // The last request is the post itself: its content refers to picture 1 and to audio 1 of
        // 2612 ms.
        Map<String, String> post = server.requests.get(server.requests.size() - 1);
        assertEquals("[img:1][audio:1:2612]", post.get("content"));
        assertEquals("2612", post.get("xlen"));
        assertEquals("audio", post.get("xkind"));

        // Opening the new post loads its details, and the subject shown must be the title that was
        // typed.
        LbbsPostViewActivity view = Robolectric.buildActivity(LbbsPostViewActivity.class, opened).setup().get();
        Fixtures.waitFor(() -> "早安".equals(((TextView) view.findViewById(R.id.post_subject)).getText().toString()));
    }

    @Test
    public void aTitleAndACoverAreAskedForFirst() throws Exception {
        // One frame reported as 61000 ms: a clip outside FmFolder is labelled with its file name
        // plus 01:01.
        PostFMCoverActivity activity = open(Fixtures.mp3(new File(root, "music/晨读.mp3"), 1, 61000));
        assertEquals("晨读.mp3 01:01", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Each click stops at the first missing field, the title and then the cover, and the
        // server receives nothing.
        activity.postButton.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        activity.titleEdit.setText("晨读");
        activity.postButton.performClick();
        assertEquals("选张合适的封面吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests.size());
    }

    @Test
    public void leavingReleasesThePlayer() throws Exception {
        ActivityController<PostFMCoverActivity> controller = Robolectric.buildActivity(PostFMCoverActivity.class,
                new Intent().putExtra("fm", Fixtures.mp3(new File(root, "music/晨读.mp3"), 1, 61000).getAbsolutePath())).setup();
        // The activity's own player is kept so its state can be checked as END after pause, stop
        // and destroy.
        MediaPlayer player = controller.get().mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aFailedUploadShowsTheServersMessages() throws Exception {
        // Zero frames make an empty file; after two requests reach the server, the dialog must
        // show the empty-audio message.
        PostFMCoverActivity activity = open(Fixtures.mp3(new File(root, "music/blank.mp3"), 0, 1000));
        chooseCover(activity, Fixtures.png(new File(root, "cover.png")));
        activity.titleEdit.setText("空白");
        activity.postButton.performClick();
        Fixtures.waitFor(() -> Fixtures.shows(ShadowDialog.getLatestDialog(), "音频文件为空"));
        assertEquals(2, server.requests.size());
    }
}
