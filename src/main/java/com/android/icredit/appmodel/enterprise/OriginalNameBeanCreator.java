/*
 * Rebuilds OriginalNameBean from a Parcel through its protected constructor, as each OriginalName
 * list element is read, and makes arrays of them.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class OriginalNameBeanCreator implements Parcelable.Creator<CompanyVO.OriginalNameBean> {
    @Override
    public CompanyVO.OriginalNameBean createFromParcel(Parcel in) {
        return new CompanyVO.OriginalNameBean(in);
    }

    @Override
    public CompanyVO.OriginalNameBean[] newArray(int size) {
        return new CompanyVO.OriginalNameBean[size];
    }
}
