/*
 * Rebuilds PartnerVO objects from a Parcel through its protected constructor, and allocates arrays
 * of them for the framework.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class PartnerVOCreator implements Parcelable.Creator<PartnerVO> {
    @Override
    public PartnerVO createFromParcel(Parcel source) {
        return new PartnerVO(source);
    }

    @Override
    public PartnerVO[] newArray(int size) {
        // The new array's slots are all null until the framework fills them.
        return new PartnerVO[size];
    }
}
