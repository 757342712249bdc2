/*
 * Serves as ProvideListBean's CREATOR: createFromParcel calls the bean's Parcel constructor, and
 * newArray returns an array of the requested size filled with nulls.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class ProvideListBeanCreator implements Parcelable.Creator<AnReportVO.ProvideListBean>
{
    @Override
    public AnReportVO.ProvideListBean createFromParcel(Parcel source)
    {
        return new AnReportVO.ProvideListBean(source);
    }

    @Override
    public AnReportVO.ProvideListBean[] newArray(int size)
    {
        return new AnReportVO.ProvideListBean[size];
    }
}
