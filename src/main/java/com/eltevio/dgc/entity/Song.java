/*
 * Parcelable value object for a playable clip. writeToParcel writes the seven fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so a Song can travel in Intents or Bundles. Most fields have a getter and a setter; author_id
 * and duaration have only setters.
 */
package com.eltevio.dgc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A clip to play: its address, id, author, length in milliseconds, title and cover address.
 */
public class Song implements Parcelable {
    private String url;
    private long songId;
    private String author_id;
    private String author_name;
    private long duaration;
    private String song_name;
    private String song_album;

    public Song() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, long, string,
     * string, long, string, string. Adding or moving a field in one method but not the other
     * shifts every later read.
     */
    protected Song(Parcel in) {
        url = in.readString();
        songId = in.readLong();
        author_id = in.readString();
        author_name = in.readString();
        duaration = in.readLong();
        song_name = in.readString();
        song_album = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeString(url);
        dest.writeLong(songId);
        dest.writeString(author_id);
        dest.writeString(author_name);
        dest.writeLong(duaration);
        dest.writeString(song_name);
        dest.writeString(song_album);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Parcelable needs this public static field named CREATOR; the framework uses it to rebuild
     * single Songs and arrays of them.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            // Returns an array of nulls of the given size, which the caller then fills.
            return new Song[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setDuaration(long duaration) {
        this.duaration = duaration;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getSong_album() {
        return song_album;
    }

    public void setSong_album(String song_album) {
        this.song_album = song_album;
    }
}
