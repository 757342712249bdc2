/*
 * Serves as PartnerListBean's CREATOR: createFromParcel calls the bean's Parcel constructor, and
 * newArray returns an array of the requested size filled with nulls.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class PartnerListBeanCreator implements Parcelable.Creator<AnReportVO.PartnerListBean>
{
    @Override
    public AnReportVO.PartnerListBean createFromParcel(Parcel source)
    {
        return new AnReportVO.PartnerListBean(source);
    }

    @Override
    public AnReportVO.PartnerListBean[] newArray(int size)
    {
        return new AnReportVO.PartnerListBean[size];
    }
}
