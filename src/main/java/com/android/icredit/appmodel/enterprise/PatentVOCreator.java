/*
 * Turns a Parcel back into a PatentVO through its protected constructor and allocates PatentVO
 * arrays for the framework.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class PatentVOCreator implements Parcelable.Creator<PatentVO> {
    @Override
    public PatentVO createFromParcel(Parcel source) {
        return new PatentVO(source);
    }

    @Override
    public PatentVO[] newArray(int size) {
        return new PatentVO[size];
    }
}
