/*
 * Serves as WebSiteListBean's CREATOR: createFromParcel calls the bean's Parcel constructor, and
 * newArray returns an array of the requested size filled with nulls.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class WebSiteListBeanCreator implements Parcelable.Creator<AnReportVO.WebSiteListBean>
{
    @Override
    public AnReportVO.WebSiteListBean createFromParcel(Parcel source)
    {
        return new AnReportVO.WebSiteListBean(source);
    }

    @Override
    public AnReportVO.WebSiteListBean[] newArray(int size)
    {
        return new AnReportVO.WebSiteListBean[size];
    }
}
