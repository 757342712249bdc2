/*
 * Rebuilds ContactInfoBean from a Parcel by calling its protected constructor and makes
 * ContactInfoBean arrays; ContactInfoBean.CREATOR delegates here.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactInfoBeanCreator implements Parcelable.Creator<CompanyVO.ContactInfoBean> {
    @Override
    public CompanyVO.ContactInfoBean createFromParcel(Parcel in) {
        return new CompanyVO.ContactInfoBean(in);
    }

    @Override
    public CompanyVO.ContactInfoBean[] newArray(int size) {
        return new CompanyVO.ContactInfoBean[size];
    }
}
