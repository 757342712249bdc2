/*
 * Serves as StockChangeListBean's CREATOR: createFromParcel builds one entry through the bean's
 * Parcel constructor, and newArray returns an array of the requested size with null slots.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class StockChangeListBeanCreator implements Parcelable.Creator<AnReportVO.StockChangeListBean>
{
    @Override
    public AnReportVO.StockChangeListBean createFromParcel(Parcel source)
    {
        return new AnReportVO.StockChangeListBean(source);
    }

    @Override
    public AnReportVO.StockChangeListBean[] newArray(int size)
    {
        return new AnReportVO.StockChangeListBean[size];
    }
}
