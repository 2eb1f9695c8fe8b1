/*
 * Parcelable creator for Image: rebuilds one through Image's parcel constructor and allocates
 * arrays of the requested size.
 */
package com.prironex.gallery;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageParcelCreator implements Parcelable.Creator<Image> {

    @Override
    public Image createFromParcel(Parcel parcel) {
        return new Image(parcel);
    }

    @Override
    public Image[] newArray(int size) {
        return new Image[size];
    }
}
