package com.prironex.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture from the media store. It is written to and read from a parcel in the same field
 * order: id, name, path, selected.
 */
public class Image implements Parcelable {

    /**
     * Android's Parcelable contract needs this public static CREATOR field to rebuild Image
     * objects from a parcel.
     */
    public static final Parcelable.Creator<Image> CREATOR = new ImageParcelCreator();

    private long id;
    private String name;
    private String path;
    private boolean selected;

    public Image(long id, String name, String path, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.selected = selected;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a change to one must be mirrored in the
     * other.
     */
    public Image(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        path = parcel.readString();
        // The boolean travels as an int: 1 for true, 0 for false; any non-zero value reads as
        // true.
        selected = parcel.readInt() != 0;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(selected ? 1 : 0);
    }
}
