/*
 * Serves as AssetsDataBean's CREATOR: createFromParcel calls the bean's Parcel constructor, and
 * newArray returns an array of the requested size filled with nulls.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class AssetsDataBeanCreator implements Parcelable.Creator<AnReportVO.AssetsDataBean>
{
    @Override
    public AnReportVO.AssetsDataBean createFromParcel(Parcel source)
    {
        return new AnReportVO.AssetsDataBean(source);
    }

    @Override
    public AnReportVO.AssetsDataBean[] newArray(int size)
    {
        return new AnReportVO.AssetsDataBean[size];
    }
}
