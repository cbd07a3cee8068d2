/*
 * Walks the FM tab of MainActivity against StubServer. The first page of audio posts is listed and
 * its songs are handed to the player by broadcast; a pull up at the end loads the next page, a
 * pull down at the top reloads the first, and a tap opens a post. The server is started before
 * each test and stopped after it. The list fills from the server, so assertions on it wait through
 * Fixtures.waitFor.
 */
package com.eltevio.dgc.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.Fixtures;
import com.eltevio.dgc.entity.Song;
import com.waychel.tools.widget.listview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ibuger.kuailexuexiabc.R;
import ibuger.lbbs.LbbsPostViewActivity;
import stub.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FmListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The gesture is a down at fromY and an up at toY 100 ms later, with no move event between
     * them; 400 to 100 pulls up and 100 to 400 pulls down.
     */
    private static void pull(XListView list, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * Searches from the newest broadcast backwards, so a later page's broadcast wins over an
     * earlier one. It returns an empty list when the action was never sent, so a size check fails
     * rather than throwing.
     */
    private static List<Song> lastSongs(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i).getParcelableArrayListExtra("songList");
            }
        }
        return new ArrayList<>();
    }

    @Test
    public void showsPlaysAndPagesTheAudioPostsAndOpensOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabs_layout)).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        XListView list = (XListView) activity.findViewById(R.id.lv_fm);
        Fixtures.waitFor(() -> list.getChildCount() > 0);
        // The first page holds 10 rows. The first row's texts and song id 112 come from the
        // server's seed data, and each song URL points at the stub server on 127.0.0.1.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("周末随笔", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小红", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("03:45", ((TextView) list.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
        List<Song> played = lastSongs("ACTION_PLAY_ALL_SONGS");
        assertEquals(10, played.size());
        assertEquals(112, played.get(0).getSongId());
        assertEquals("127.0.0.1", Uri.parse(played.get(0).getUrl()).getHost());

        // Selecting the last row before pulling up loads more: the next page adds 2 rows, 12 in
        // all, and only those 2 songs are queued with ACTION_ADD_LIST_QUEUE.
        list.setSelection(9);
        shadowOf(getMainLooper()).idle();
        pull(list, 400, 100);
        Fixtures.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(2, lastSongs("ACTION_ADD_LIST_QUEUE").size());

        // Pulling down from the top refreshes, so the 12 rows are replaced by the first page of 10
        // again.
        list.setSelection(0);
        shadowOf(getMainLooper()).idle();
        pull(list, 100, 400);
        Fixtures.waitFor(() -> list.getAdapter().getCount() == 10);

        // The first row opens LbbsPostViewActivity with its own post id and the list's kind_id.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("post_id"));
        assertEquals("3", opened.getStringExtra("kind_id"));
    }
}
