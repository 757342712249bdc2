/*
 * Serves as AnReportVO's CREATOR, rebuilding a whole report through its protected Parcel
 * constructor and creating arrays of null slots.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class AnReportVOCreator implements Parcelable.Creator<AnReportVO>
{
    @Override
    public AnReportVO createFromParcel(Parcel source)
    {
        return new AnReportVO(source);
    }

    @Override
    public AnReportVO[] newArray(int size)
    {
        return new AnReportVO[size];
    }
}
