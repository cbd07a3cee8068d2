/*
 * Robolectric tests of MusicService and its SongPlayer, driven mostly by the broadcast actions the
 * service listens for, with the main looper idled after each send so the receiver runs before the
 * asserts. Every clip is reported as ten seconds long, so idling the looper ten seconds ends one
 * clip. The tests cover play, pause, next, previous, queueing and stop, the notification and
 * player bar icons, seeking limits, resuming versus replacing a song, audio focus ducking, and the
 * once-a-second progress ticker, which tearDown stops after each test.
 */
package com.eltevio.dgc.FM;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.Fixtures;
import com.eltevio.dgc.activity.MainActivity;
import com.eltevio.dgc.entity.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ibuger.kuailexuexiabc.R;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private MusicService service;
    private SongPlayer songPlayer;

    @Before
    public void setUp() {
        // Every clip lasts ten seconds on the media shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // songPlayer is read right after create, so the tests inspect the same player the
        // broadcasts drive.
        service = Robolectric.buildService(MusicService.class).create().get();
        songPlayer = service.songPlayer;
    }

    @After
    public void tearDown() {
        // The ticker runs on its own thread and would go on broadcasting into later tests.
        songPlayer.stopProgressTimer();
    }

    /**
     * Each song gets an audio url on the stub server with its id and the name 第<id>首, which the
     * player bar test reads back.
     */
    private static Song song(long id) {
        Song song = new Song();
        song.setSongId(id);
        song.setUrl("http://127.0.0.1:18080/exampleapp?action=sns/get_audio&id=" + id);
        song.setSong_name("第" + id + "首");
        return song;
    }

    private void send(Intent intent) {
        service.sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    private void playAll(int count) {
        ArrayList<Song> songs = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            songs.add(song(i));
        }
        // Songs with ids 1 to count in order, so index i holds the song with id i + 1.
        send(new Intent("ACTION_PLAY_ALL_SONGS").putParcelableArrayListExtra("songList", songs));
    }

    private void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The play button that the notification shows.
     */
    private int notificationButton() {
        // Inflates the notification's RemoteViews into a real view to read which drawable resource
        // the play button was set from.
        View view = service.notificationHolder.notification.contentView.apply(service, null);
        return shadowOf(((ImageView) view.findViewById(R.id.noti_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsPausesAdvancesAndStopsInTheBackground() throws Exception {
        playAll(3);
        assertTrue(songPlayer.getPlayer().isPlaying());
        assertEquals(R.drawable.ic_playing, notificationButton());
        // Waits in real time, since the ticker runs on its own thread, until the last broadcast
        // sent is a progress update.
        Fixtures.waitFor(() -> {
            List<Intent> sent = shadowOf(service.getApplication()).getBroadcastIntents();
            return "action_audio_progress_callback".equals(sent.get(sent.size() - 1).getAction());
        });

        // The same action toggles: the first send pauses and swaps the icon to ic_trying_play, the
        // second resumes.
        send(new Intent("ACTION_PAUSE_SONG"));
        assertFalse(songPlayer.getPlayer().isPlaying());
        assertEquals(R.drawable.ic_trying_play, notificationButton());
        send(new Intent("ACTION_PAUSE_SONG"));
        assertTrue(songPlayer.getPlayer().isPlaying());

        // Ten seconds end the first clip and move to index 1; two nexts then go 1 to 2 and 2 to 0,
        // wrapping past the last.
        idle(10000);
        assertEquals(1, songPlayer.getCurrentIndex());
        send(new Intent("ACTION_NEXT"));
        send(new Intent("ACTION_NEXT"));
        assertEquals(0, songPlayer.getCurrentIndex());

        ArrayList<Song> more = new ArrayList<>();
        more.add(song(4));
        // Song 4 is appended at index 3; from index 0, three ten-second clips end in turn,
        // reaching 1, 2 and then 3.
        send(new Intent("ACTION_ADD_LIST_QUEUE").putParcelableArrayListExtra("songList", more));
        idle(10000);
        idle(10000);
        idle(10000);
        assertEquals(3, songPlayer.getCurrentIndex());

        // Stop resets the index to -1 and its last broadcast has action "stop"; a single song
        // played afterwards starts at once.
        send(new Intent("ACTION_STOP"));
        assertEquals(-1, songPlayer.getCurrentIndex());
        assertEquals("stop", shadowOf(service.getApplication()).getBroadcastIntents()
                .get(shadowOf(service.getApplication()).getBroadcastIntents().size() - 1).getAction());
        send(new Intent("ACTION_PLAY_SINGLE").putExtra("song", song(9)));
        assertTrue(songPlayer.getPlayer().isPlaying());
        assertEquals(9, songPlayer.getCurrentSong().getSongId());
    }

    @Test
    public void thePlayerBarFollowsAndDrivesTheService() {
        // The main activity's player bar follows the service: its title changes when a clip ends,
        // and its buttons send actions back.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.tv_play_title);
        ImageView play = (ImageView) activity.findViewById(R.id.iv_play);
        playAll(3);
        assertEquals("第1首", title.getText().toString());
        idle(10000);
        assertEquals("第2首", title.getText().toString());
        assertEquals(R.drawable.ic_playing, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(songPlayer.getPlayer().isPlaying());
        assertEquals(R.drawable.ic_trying_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Next from the second song shows the third; previous pressed straight away goes back to
        // the second.
        activity.findViewById(R.id.iv_play_next).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("第3首", title.getText().toString());
        activity.findViewById(R.id.iv_play_previous).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("第2首", title.getText().toString());
    }

    @Test
    public void previousRewindsAfterThreeSecondsAndReplaysTheOneBeforeEarlier() {
        // After next the player is at index 1; 3.5 seconds in, previous restarts that song,
        // position under 100 ms, instead of moving back, and 2.5 seconds later, still under three
        // seconds in, previous moves to index 0.
        playAll(3);
        send(new Intent("ACTION_NEXT"));
        idle(3500);
        send(new Intent("ACTION_PREVIOUS"));
        assertEquals(1, songPlayer.getCurrentIndex());
        assertTrue(songPlayer.getPosition() < 100);
        idle(2500);
        send(new Intent("ACTION_PREVIOUS"));
        assertEquals(0, songPlayer.getCurrentIndex());
    }

    @Test
    public void playSafelyWrapsPastTheEndAndNextIndexWrapsAround() throws Exception {
        playAll(3);
        // With three songs nextIndex goes from the last index, 2, to 0 and from 1 to 2; playSafely
        // with 5, past the end, plays index 0.
        assertEquals(0, songPlayer.nextIndex(2));
        assertEquals(2, songPlayer.nextIndex(1));
        songPlayer.playSafely(5);
        assertEquals(0, songPlayer.getCurrentIndex());
    }

    @Test
    public void seekingStaysInsideTheBufferedPart() {
        playAll(1);
        // Half the clip is reported buffered, 50 percent of 10000 ms or 5000 ms; a seek to 6000
        // must land short of it, while a seek to 4000 is taken exactly.
        songPlayer.onBufferingUpdate(songPlayer.getPlayer(), 50);
        send(new Intent("ACTION_SEEK").putExtra("position", 6000L));
        assertTrue(songPlayer.getPosition() < 6000);
        send(new Intent("ACTION_SEEK").putExtra("position", 4000L));
        assertEquals(4000, songPlayer.getPosition());
    }

    @Test
    public void theSameSongResumesAndAnotherReplacesIt() throws Exception {
        // A song started directly, without a list; after two seconds and a pause the same song
        // resumes at 2000 ms or later, while another song starts again under 2000 ms.
        songPlayer.playOrResume(song(7));
        shadowOf(getMainLooper()).idle();
        idle(2000);
        songPlayer.pause();
        songPlayer.playOrResume(song(7));
        assertTrue(songPlayer.getPlayer().isPlaying());
        assertTrue(songPlayer.getPosition() >= 2000);
        songPlayer.playOrResume(song(8));
        shadowOf(getMainLooper()).idle();
        assertEquals(8, songPlayer.getCurrentSong().getSongId());
        assertTrue(songPlayer.getPosition() < 2000);
    }

    @Test
    public void focusLossDucksAndGainRestoresTheVolume() {
        playAll(1);
        // Takes the listener from the service's last audio focus request and feeds it changes: a
        // transient loss that allows ducking sets the volume to 0.2, a gain sets it back to 1.0.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf((AudioManager) service
                .getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, shadowOf(songPlayer.getPlayer()).getLeftVolume(), 0.001);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, shadowOf(songPlayer.getPlayer()).getLeftVolume(), 0.001);
    }

    @Test
    public void oneTickerBroadcastsTheProgressEachSecondUntilTheServiceEnds() {
        // The computation scheduler is replaced by a TestScheduler so the ticker moves only when
        // the test advances the clock; the hook is reset in finally so later tests get the real
        // scheduler.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            playAll(3);
            // A list, then a single song, then previous must still leave one ticker: one second
            // later exactly one progress broadcast has been added.
            send(new Intent("ACTION_PLAY_SINGLE").putExtra("song", song(9)));
            send(new Intent("ACTION_PREVIOUS"));
            int before = shadowOf(service.getApplication()).getBroadcastIntents().size();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            List<Intent> sent = shadowOf(service.getApplication()).getBroadcastIntents();
            assertEquals(before + 1, sent.size());
            assertEquals("action_audio_progress_callback", sent.get(before).getAction());
            // After onDestroy, another second adds no broadcast.
            service.onDestroy();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertEquals(before + 1, shadowOf(service.getApplication()).getBroadcastIntents().size());
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void anErrorStopsTheTickerAndTellsTheUser() {
        playAll(2);
        // A player error with what 1 must unsubscribe the ticker and show the error toast.
        shadowOf(songPlayer.getPlayer()).invokeErrorListener(1, 0);
        assertTrue(songPlayer.timerSubscription.isUnsubscribed());
        assertEquals("播放音乐出错", ShadowToast.getTextOfLatestToast());
    }
}
