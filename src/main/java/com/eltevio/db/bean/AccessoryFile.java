/*
 * Holds the path of a chosen local file and carries it between screens as a Parcelable;
 * MyFileActivity returns one as the extra "file".
 */
package com.eltevio.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A local file chosen to go with a post.
 */
public class AccessoryFile implements Parcelable {
    private String path;

    public AccessoryFile(String path) {
        this.path = path;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so a new field must go into both at
     * the same place.
     */
    protected AccessoryFile(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a parcel, as Parcelable requires of a public static field named
     * CREATOR.
     */
    public static final Creator<AccessoryFile> CREATOR = new Creator<AccessoryFile>() {
        @Override
        public AccessoryFile createFromParcel(Parcel in) {
            return new AccessoryFile(in);
        }

        @Override
        public AccessoryFile[] newArray(int size) {
            return new AccessoryFile[size];
        }
    };

    public String getPath() {
        return path;
    }
}
