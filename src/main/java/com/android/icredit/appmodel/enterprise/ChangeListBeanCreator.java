/*
 * Serves as ChangeListBean's CREATOR: createFromParcel calls the bean's Parcel constructor for
 * each entry, and newArray returns an array of null slots.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeListBeanCreator implements Parcelable.Creator<AnReportVO.ChangeListBean>
{
    @Override
    public AnReportVO.ChangeListBean createFromParcel(Parcel source)
    {
        return new AnReportVO.ChangeListBean(source);
    }

    @Override
    public AnReportVO.ChangeListBean[] newArray(int size)
    {
        return new AnReportVO.ChangeListBean[size];
    }
}
