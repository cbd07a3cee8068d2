/*
 * Shows the current song in a bar and drives playback without calling the service directly. Its
 * buttons send ACTION_PAUSE_SONG, ACTION_NEXT and ACTION_PREVIOUS broadcasts, and a
 * PlayControlReceiver registered in initData for "playing", "pause" and "stop" is given this
 * fragment to act on the service's answers. handleBroadcast, showPausedState and showPlayingState
 * update the title, cover and play icon. The receiver lives on the activity from initData until
 * onDestroyView.
 */
package com.eltevio.dgc.FM;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.entity.Song;

import ibuger.kuailexuexiabc.R;

/**
 * The player bar: the song's cover and title and its state, from the service's broadcasts, with
 * buttons that drive the service.
 */
public class PlayControlFragment extends BaseFragment implements View.OnClickListener {
    ImageView coverImage;
    private TextView titleText;
    private ImageView playButton;
    private PlayControlReceiver receiver;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_play_control, container, false);
    }

    @Override
    public void initView(View view) {
        coverImage = (ImageView) view.findViewById(R.id.iv_play_cover);
        titleText = (TextView) view.findViewById(R.id.tv_play_title);
        playButton = (ImageView) view.findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);
        // Next and previous keep no fields; onClick tells all three buttons apart by view id.
        view.findViewById(R.id.iv_play_next).setOnClickListener(this);
        view.findViewById(R.id.iv_play_previous).setOnClickListener(this);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("playing");
        filter.addAction("pause");
        filter.addAction("stop");
        receiver = new PlayControlReceiver(this);
        // Registered on the activity rather than the fragment, so it must be unregistered from
        // that same activity, as onDestroyView does.
        getActivity().registerReceiver(receiver, filter);
    }

    void showPausedState() {
        playButton.setImageResource(R.drawable.ic_trying_play);
    }

    void showPlayingState() {
        playButton.setImageResource(R.drawable.ic_playing);
    }

    /**
     * Shows the song that the broadcast names, if any.
     */
    void handleBroadcast(Intent intent) {
        // A broadcast with no song, which MusicService sends when it has none, leaves the title
        // and cover as they were.
        Song song = intent.getParcelableExtra("song");
        if (song != null) {
            titleText.setText(song.getSong_name());
            // Glide.with(this) ties the load to this fragment's lifecycle; default_art shows until
            // the bitmap reaches CoverBitmapTarget.
            Glide.with(this).load(song.getSong_album()).asBitmap().placeholder(R.drawable.default_art)
                    .into(new CoverBitmapTarget(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // The same action toggles play and pause in the service; the icon here changes
                // only when the service's answer comes back.
                getActivity().sendBroadcast(new Intent("ACTION_PAUSE_SONG"));
                break;
            case R.id.iv_play_next:
                getActivity().sendBroadcast(new Intent("ACTION_NEXT"));
                break;
            case R.id.iv_play_previous:
                getActivity().sendBroadcast(new Intent("ACTION_PREVIOUS"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes, so the receiver does not outlive it.
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }
}
