/*
 * Rebuilds ProfileBean from a Parcel through its protected constructor and makes ProfileBean
 * arrays; ProfileBean.CREATOR delegates here.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileBeanCreator implements Parcelable.Creator<CompanyVO.ProfileBean> {
    @Override
    public CompanyVO.ProfileBean createFromParcel(Parcel in) {
        return new CompanyVO.ProfileBean(in);
    }

    @Override
    public CompanyVO.ProfileBean[] newArray(int size) {
        return new CompanyVO.ProfileBean[size];
    }
}
