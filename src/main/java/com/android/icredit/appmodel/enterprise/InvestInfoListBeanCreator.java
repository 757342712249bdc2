/*
 * Serves as InvestInfoListBean's CREATOR: createFromParcel builds one entry through the bean's
 * Parcel constructor, and newArray returns an array of the requested size with null slots.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class InvestInfoListBeanCreator implements Parcelable.Creator<AnReportVO.InvestInfoListBean>
{
    @Override
    public AnReportVO.InvestInfoListBean createFromParcel(Parcel source)
    {
        return new AnReportVO.InvestInfoListBean(source);
    }

    @Override
    public AnReportVO.InvestInfoListBean[] newArray(int size)
    {
        return new AnReportVO.InvestInfoListBean[size];
    }
}
