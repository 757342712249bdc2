/*
 * Rebuilds SoftAuthorVO objects from a Parcel through the protected constructor, and allocates
 * arrays of them for the framework.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class SoftAuthorVOCreator implements Parcelable.Creator<SoftAuthorVO> {
    @Override
    public SoftAuthorVO createFromParcel(Parcel source) {
        return new SoftAuthorVO(source);
    }

    @Override
    public SoftAuthorVO[] newArray(int size) {
        return new SoftAuthorVO[size];
    }
}
