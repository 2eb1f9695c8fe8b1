package com.prironex.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for Image. createFromParcel builds an Image from the parcel, and newArray
 * returns an Image array of the given length with all entries null.
 */
final class ImageParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readImage(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createImageArray(i);
    }

    public Image readImage(Parcel parcel) {
        return new Image(parcel);
    }

    public Image[] createImageArray(int i) {
        return new Image[i];
    }
}
