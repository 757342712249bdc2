/*
 * Serves as ExceptionVO.CREATOR, rebuilding an ExceptionVO through its protected Parcel
 * constructor and allocating null-filled ExceptionVO arrays of the requested size.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class ExceptionVOCreator implements Parcelable.Creator<ExceptionVO> {
    @Override
    public ExceptionVO createFromParcel(Parcel parcel) {
        return new ExceptionVO(parcel);
    }

    @Override
    public ExceptionVO[] newArray(int i) {
        return new ExceptionVO[i];
    }
}
