/*
 * Serves as DishonestVO.CREATOR, rebuilding a DishonestVO through its protected Parcel constructor
 * and allocating null-filled DishonestVO arrays of the requested size.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class DishonestVOCreator implements Parcelable.Creator<DishonestVO> {
    @Override
    public DishonestVO createFromParcel(Parcel parcel) {
        return new DishonestVO(parcel);
    }

    @Override
    public DishonestVO[] newArray(int i) {
        return new DishonestVO[i];
    }
}
