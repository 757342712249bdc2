/*
 * Rebuilds CompanyVO.AreaBean from a Parcel through its protected constructor and sizes AreaBean
 * arrays; AreaBean.CREATOR delegates here.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class AreaBeanCreator implements Parcelable.Creator<CompanyVO.AreaBean> {
    @Override
    public CompanyVO.AreaBean createFromParcel(Parcel in) {
        return new CompanyVO.AreaBean(in);
    }

    @Override
    public CompanyVO.AreaBean[] newArray(int size) {
        return new CompanyVO.AreaBean[size];
    }
}
