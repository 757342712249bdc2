/*
 * Rebuilds IndustryBean from a Parcel by calling its protected constructor and makes IndustryBean
 * arrays; IndustryBean.CREATOR delegates here.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class IndustryBeanCreator implements Parcelable.Creator<CompanyVO.IndustryBean> {
    @Override
    public CompanyVO.IndustryBean createFromParcel(Parcel in) {
        return new CompanyVO.IndustryBean(in);
    }

    @Override
    public CompanyVO.IndustryBean[] newArray(int size) {
        return new CompanyVO.IndustryBean[size];
    }
}
