/*
 * Turns a Parcel back into a TradeMarkVO through its protected constructor and allocates
 * TradeMarkVO arrays for the framework.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeMarkVOCreator implements Parcelable.Creator<TradeMarkVO> {
    @Override
    public TradeMarkVO createFromParcel(Parcel source) {
        return new TradeMarkVO(source);
    }

    @Override
    public TradeMarkVO[] newArray(int size) {
        return new TradeMarkVO[size];
    }
}
