/*
 * Lists audio posts with their cover, author nickname, title and duration, and turns them into
 * songs for playback. addToQueue appends posts and playAll replaces them. Both refresh the list
 * and then broadcast the same posts, converted to Song objects, under an action telling the
 * receiver to queue them or play them. Tapping a row opens the post through PostClickListener,
 * which reads this adapter's context.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlBuilder;
import com.eltevio.dgc.adapter.base.BaseQueueAdapter;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.Song;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.util.audio.AudioInfoParser;

import ibuger.kuailexuexiabc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SongListAdapter extends BaseQueueAdapter<PostsSimpleInfo, ActFlag> {

    /**
     * PostClickListener reads this field to start the post view screen.
     */
    final Context context;
    private List<PostsSimpleInfo> posts;

    public SongListAdapter(Context context) {
        this.context = context;
        posts = new ArrayList<>();
    }


    @Override
    public void addToQueue(List<PostsSimpleInfo> newPosts, List<ActFlag> flags) {
        // Only the new posts are broadcast, not the whole list.
        posts.addAll(newPosts);
        notifyDataSetChanged();
        sendSongBroadcast(newPosts, "ACTION_ADD_LIST_QUEUE");
    }

    /**
     * Replaces the posts, refreshes the rows and plays the new posts.
     */
    @Override
    public void playAll(List<PostsSimpleInfo> newPosts, List<ActFlag> flags) {
        this.posts.clear();
        posts.addAll(newPosts);
        notifyDataSetChanged();
        sendSongBroadcast(newPosts, "ACTION_PLAY_ALL_SONGS");
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongViewHolder holder;
        // A recycled view whose tag is not a SongViewHolder is replaced by a fresh inflation
        // rather than cast.
        if (convertView == null || !(convertView.getTag() instanceof SongViewHolder)) {
            holder = new SongViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_fm_item, parent, false);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.durationText = (TextView) convertView.findViewById(R.id.tv_duration);
            holder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (SongViewHolder) convertView.getTag();
        }
        PostsSimpleInfo post = posts.get(position);
        String url = ImageUrlBuilder.buildUrl(context,
                R.string.comm_cut_img_url, post.getImg_id());
        // The default art shows while the cover loads.
        Glide.with(context).load(url).placeholder(R.drawable.default_art)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.coverImage);

        holder.nickText.setText(post.getUser_name());

        holder.titleText.setText(post.getSubject());

        // The duration is formatted as a date in mm:ss, in UTC so that no zone offset is added, so
        // it wraps after 60 minutes; for example 3,725,000 ms shows as "02:05". It assumes milliseconds.
        SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss",Locale.CHINESE);
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        holder.durationText.setText(durationFormat.format(new Date(AudioInfoParser.getDuration(post.getSimple()))));

        // A new listener on each bind makes a tap open the post now in this row.
        convertView.setOnClickListener(new PostClickListener(this,post));
        return convertView;
    }

    class SongViewHolder {
        ImageView coverImage;
        TextView nickText;
        TextView titleText;
        TextView durationText;
    }

    /**
     * Builds one Song per post, in order. The audio id and duration come from parsing the post's
     * simple field, the album is the cover image URL, and the play URL is built from the API base
     * URL resource and the audio id. The list is sent as the parcelable extra "songList" in a
     * broadcast with the given action.
     */
    public void sendSongBroadcast(List<PostsSimpleInfo> postsSimpleInfoList, String action) {
        ArrayList<Song> songs = new ArrayList<>();
        for (PostsSimpleInfo simpleInfo : postsSimpleInfoList) {

            Song song = new Song();
            long audioId = AudioInfoParser.getAudioId(simpleInfo.getSimple());
            song.setAuthor_id(simpleInfo.getUid());
            song.setAuthor_name(simpleInfo.getUser_name());
            song.setDuaration(AudioInfoParser.getDuration(simpleInfo.getSimple()));
            song.setSong_name(simpleInfo.getSubject());
            song.setSongId(audioId);
            song.setSong_album(ImageUrlBuilder.buildUrl(context,
                    R.string.comm_cut_img_url, simpleInfo.getImg_id()));
            song.setUrl(context.getString(R.string.api_base_url) + "app?secret_key=YOUR_SECRET_KEY&action=sns/get_audio&id="
                    + audioId);

            songs.add(song);

        }
        // The intent names only an action, so every receiver registered for that action gets the
        // broadcast.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putParcelableArrayListExtra("songList", songs);
        context.sendBroadcast(intent);
    }
}
