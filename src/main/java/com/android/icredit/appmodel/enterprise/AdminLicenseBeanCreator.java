/*
 * Serves as AdminLicenseBean's CREATOR: createFromParcel rebuilds one licence entry through the
 * bean's Parcel constructor, and newArray returns an array of the requested size with null slots.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class AdminLicenseBeanCreator implements Parcelable.Creator<AnReportVO.AdminLicenseBean>
{
    @Override
    public AnReportVO.AdminLicenseBean createFromParcel(Parcel source)
    {
        return new AnReportVO.AdminLicenseBean(source);
    }

    @Override
    public AnReportVO.AdminLicenseBean[] newArray(int size)
    {
        return new AnReportVO.AdminLicenseBean[size];
    }
}
