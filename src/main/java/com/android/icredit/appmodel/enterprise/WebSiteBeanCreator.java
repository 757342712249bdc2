/*
 * Rebuilds the nested WebSiteBean from a Parcel through its protected constructor and makes
 * WebSiteBean arrays of the given size; WebSiteBean.CREATOR delegates here.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class WebSiteBeanCreator implements Parcelable.Creator<CompanyVO.ContactInfoBean.WebSiteBean> {
    @Override
    public CompanyVO.ContactInfoBean.WebSiteBean createFromParcel(Parcel in) {
        return new CompanyVO.ContactInfoBean.WebSiteBean(in);
    }

    @Override
    public CompanyVO.ContactInfoBean.WebSiteBean[] newArray(int size) {
        return new CompanyVO.ContactInfoBean.WebSiteBean[size];
    }
}
