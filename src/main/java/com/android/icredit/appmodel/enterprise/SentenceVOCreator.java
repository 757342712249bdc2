/*
 * Rebuilds SentenceVO objects from a Parcel through the protected constructor and allocates
 * SentenceVO arrays for the framework.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class SentenceVOCreator implements Parcelable.Creator<SentenceVO> {
    @Override
    public SentenceVO createFromParcel(Parcel source) {
        return new SentenceVO(source);
    }

    @Override
    public SentenceVO[] newArray(int size) {
        return new SentenceVO[size];
    }
}
