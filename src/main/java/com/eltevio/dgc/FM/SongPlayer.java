/*
 * Drives one MediaPlayer over a playlist. Each play method stops and resets the player, sets a
 * song URL, and prepares it asynchronously. onPrepared then starts playback and a one-second
 * progress timer. Each play method installs its own completion and error listeners, which advance
 * to the next song or stop the timer. The current index (-1 for none) picks the current song. The
 * listeners and the ticker reach back into the package-visible fields for the player, context and
 * service.
 */
package com.eltevio.dgc.FM;

import android.content.Context;
import android.media.MediaPlayer;

import com.eltevio.dgc.entity.Song;
import com.waychel.tools.log.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class SongPlayer implements
        MediaPlayer.OnBufferingUpdateListener,MediaPlayer.OnPreparedListener{

    /**
     * This single instance is reused for every song through reset(); the listener classes read it
     * directly.
     */
    MediaPlayer player;

    private ArrayList<Song> playlist;
    /**
     * Static, so every SongPlayer shares it. It keeps the last value reported by any
     * onBufferingUpdate until the next update arrives.
     */
    static int bufferPercent;
    /**
     * -1 means nothing is selected, so getCurrentSong and getSelectedSong return null.
     */
    private int currentIndex = -1;
    Context context;
    MusicService service;
    Subscription timerSubscription;

    /**
     * Copies the given list into the internal playlist instead of keeping the caller's list. The
     * index must be valid for that list, or get throws.
     */
    public void playList(List<Song> list,int index) throws IOException {
        playlist.clear();
        playlist.addAll(list);
        // stop() resets the index to -1; setCurrentIndex below sets it again after the reset.
        stop();
        player.reset();
        Song song = playlist.get(index);
        player.setDataSource(song.getUrl());
        player.prepareAsync();
        player.setOnPreparedListener(this);
        setCurrentIndex(index);
        LogUtil.debug(list.get(index).getUrl());
        player.setOnErrorListener(new PlayerErrorListener(this));
        player.setOnCompletionListener(new SongCompletionListener(this,index));
    }

    /**
     * Replaces the playlist with a new one-element list and leaves currentIndex unchanged.
     */
    public void playSong(Song song) {
        ArrayList<Song> list = new ArrayList<>();
        list.add(song);
        setPlaylist(list);
    }

    /**
     * The selection is cleared before the player stops, so getCurrentSong returns null afterwards.
     */
    public void stop(){
        setCurrentIndex(-1);
        if(player!=null) {
            player.stop();
        }
    }
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * The holder receives false when pausing and true when resuming, as updateNotification does.
     */
    public void togglePlayPause(NotificationHolder holder) {
        // Pausing removes foreground status but keeps the notification, since stopForeground gets
        // false. Resuming does not restore foreground status.
        if (player.isPlaying()) {
            player.pause();
            service.stopForeground(false);
            holder.setPlaying(false);

        } else {
            player.start();
            holder.setPlaying(true);
        }
    }

    /**
     * The last index wraps to 0 and any other index moves up by one. With four songs, 3 gives 0
     * and 1 gives 2. With an empty list, size - 1 is -1, so an index of -1 gives 0.
     */
    public int nextIndex(int index){
        int nextIndex;
        if(index==playlist.size()-1) {
            nextIndex = 0;
        }else{
            nextIndex = index+1;
        }
        return nextIndex;
    }

    /**
     * Sets up the player for a loop over the list: on error the timer stops, and on completion the
     * next entry plays, wrapping around.
     */
    public void playAt(int index) throws IOException {
        stop();
        setCurrentIndex(index);
        player.reset();
        Song song = playlist.get(index);
        player.setDataSource(song.getUrl());
        player.prepareAsync();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(new StopOnErrorListener(this));
        player.setOnCompletionListener(new NextOnCompletionListener(this,index));
    }

    /**
     * Indexes at or beyond the end start over at 0; negative indexes reach playAt unchanged. After
     * playAt, currentIndex holds the index actually started, so the notification shows that song.
     */
    public void playSafely(int index) throws IOException {
        if(index<playlist.size()) {
            playAt(index);
        }else{
            playAt(0);
        }
        service.updateNotification(playlist.get(currentIndex),true);
    }

    /**
     * Restarts the current song when more than 2 whole seconds have played; otherwise it reloads
     * the given index. Since the seconds are truncated, 2999 ms gives 2 and reloads, while 3000 ms
     * gives 3 and seeks to 0. This path sets no new error listener, so the one from the earlier
     * call stays in place.
     */
    public void restartOrRewind(int index) throws IOException {
        if(player.getCurrentPosition() / 1000 > 2){
            player.seekTo(0);
        }else{
            int playIndex = index;
            // -1 means nothing was selected, so the first song is used.
            if(playIndex==-1){
                playIndex=0;
            }
            stop();
            setCurrentIndex(playIndex);
            player.reset();
            Song song = playlist.get(playIndex);
            player.setDataSource(song.getUrl());
            player.prepareAsync();
            player.setOnPreparedListener(this);
            // The completion listener gets the index played, so the song after it follows.
            player.setOnCompletionListener(new RetryOnCompletionListener(this,playIndex));
        }
    }

    /**
     * A null song is ignored. If the song's id matches the current song, a paused player resumes.
     * Any other song is loaded on loop and becomes the whole playlist at index 0.
     */
    public void playOrResume(Song song) throws IOException {
        if (song != null) {
            if ((getCurrentSong()!=null) && song.getSongId() == getCurrentSong().getSongId()) {
                if (!player.isPlaying()) {
                    player.start();
                }
            } else {
                stop();
                player.reset();
                player.setDataSource(song.getUrl());
                player.prepareAsync();
                LogUtil.debug("====" + song.getUrl());
                player.setOnPreparedListener(this);
                setCurrentIndex(0);
                // Looping makes the song restart when it ends, with ProgressResetListener as the
                // completion handler.
                player.setLooping(true);
                player.setOnCompletionListener(new ProgressResetListener(this));
                player.setOnErrorListener(new ResetOnErrorListener(this));
                // Must follow setCurrentIndex(0): the one-song list makes index 0 point at this
                // song.
                playSong(song);
            }
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;

    }

    /**
     * Unlike getCurrentSong, it does not check for an empty playlist.
     */
    public Song getSelectedSong() {
        return (currentIndex == -1) ? null : playlist.get(currentIndex);
    }

    /**
     * Empties the previous list object, then keeps the given list by reference, so later addSong
     * and addSongs calls modify the caller's list.
     */
    public void setPlaylist(ArrayList<Song> playlist) {
        this.playlist.clear();
        this.playlist = playlist;
    }

    public Song getCurrentSong() {
        // An empty playlist or no selection (-1, as after stop()) gives null.
        return playlist.size()==0||currentIndex==-1?null:playlist.get(currentIndex);
    }

    /**
     * The buffering listener is set once here; the play methods replace only the prepared, error
     * and completion listeners.
     */
    public SongPlayer(Context context,MusicService service) {
        this.context = context;
        this.service = service;
        player = new MediaPlayer();
        playlist = new ArrayList<>();
        player.setOnBufferingUpdateListener(this);
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Positions are in milliseconds. With a duration of 200000 and a buffer of 50%, bufferDuration
     * is 100000, so seekTo(90000) seeks and seekTo(120000) is ignored. The long cast keeps percent
     * × duration from overflowing an int on long tracks.
     */
    public void seekTo(long position){
        int duration = player.getDuration();
        // only seek inside the part that is already buffered
        int bufferDuration = (int) ((long) getBufferPercent() * duration / 100);
        if(position<=duration){
            if(position<=bufferDuration) {
                player.seekTo((int) position);
            }
        }
    }

    /**
     * Appends without touching currentIndex or the player.
     */
    public void addSong(Song song){
        playlist.add(song);
    }

    public void addSongs(List<Song> list){
        playlist.addAll(list);
    }

    /**
     * The volume is used by AudioFocusListener to duck and restore playback.
     */
    public void setVolume(float left,float right){
        if(player!=null)
        player.setVolume(left,right);
    }
    public int getBufferPercent(){
        return bufferPercent;
    }

    /**
     * Returns 0 when there is no player, in milliseconds like getDuration.
     */
    public int getPosition(){
        return player != null?player.getCurrentPosition():0;
    }

    public int getDuration(){
        return player != null?player.getDuration():0;
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Called by MediaPlayer with a percentage from 0 to 100; the ticker's broadcasts read it.
        bufferPercent = percent;
    }

    /**
     * Playback starts only once preparation completes, together with the progress broadcasts,
     * whose ticker replaces any that still runs.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        stopProgressTimer();
        startProgressTimer();
    }

    /**
     * Observable.interval emits for the first time after one second and then every second. In
     * RxJava 1 it runs on the computation scheduler, so broadcasts are sent from that thread.
     */
    public void startProgressTimer(){
        timerSubscription = Observable
                .interval(1000L,TimeUnit.MILLISECONDS)
                .subscribe(new ProgressTicker(this));
    }

    /**
     * Does nothing when no timer was started or it has already been unsubscribed, so the listeners
     * can call it repeatedly.
     */
    public void stopProgressTimer(){
        if(timerSubscription!=null&&!timerSubscription.isUnsubscribed()){
            timerSubscription.unsubscribe();
        }
    }
}
