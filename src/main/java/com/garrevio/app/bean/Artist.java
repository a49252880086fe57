/*
 * An Artist holds a name and a favorite flag and can be written to and rebuilt from an Android
 * Parcel, so it can travel in a Bundle or Intent.
 */
package com.garrevio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of an expandable group (GenreAdapter): a text and a flag.
 */
public class Artist implements Parcelable {

    private String name;
    private boolean isFavorite;

    public Artist(String name, boolean isFavorite) {
        this.name = name;
        this.isFavorite = isFavorite;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other would swap or corrupt the values.
     */
    protected Artist(Parcel in) {
        name = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        isFavorite = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Parcel needs this static CREATOR to rebuild single Artist objects and arrays of them.
     */
    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
