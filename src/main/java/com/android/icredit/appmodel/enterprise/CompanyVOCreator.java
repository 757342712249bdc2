/*
 * Rebuilds CompanyVO from a Parcel through its protected constructor and makes CompanyVO arrays;
 * CompanyVO.CREATOR delegates here.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class CompanyVOCreator implements Parcelable.Creator<CompanyVO> {
    @Override
    public CompanyVO createFromParcel(Parcel in) {
        return new CompanyVO(in);
    }

    @Override
    public CompanyVO[] newArray(int size) {
        return new CompanyVO[size];
    }
}
