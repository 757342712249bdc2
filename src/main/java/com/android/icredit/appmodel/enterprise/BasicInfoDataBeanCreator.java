/*
 * Serves as BasicInfoDataBean's CREATOR: createFromParcel builds the bean through its Parcel
 * constructor, and newArray returns an array of the requested size with null slots.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class BasicInfoDataBeanCreator implements Parcelable.Creator<AnReportVO.BasicInfoDataBean>
{
    @Override
    public AnReportVO.BasicInfoDataBean createFromParcel(Parcel source)
    {
        return new AnReportVO.BasicInfoDataBean(source);
    }

    @Override
    public AnReportVO.BasicInfoDataBean[] newArray(int size)
    {
        return new AnReportVO.BasicInfoDataBean[size];
    }
}
