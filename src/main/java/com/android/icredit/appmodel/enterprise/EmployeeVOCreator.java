/*
 * Serves as EmployeeVO.CREATOR, rebuilding an EmployeeVO through its protected Parcel constructor
 * and allocating null-filled EmployeeVO arrays of the requested size.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class EmployeeVOCreator implements Parcelable.Creator<EmployeeVO> {
    @Override
    public EmployeeVO createFromParcel(Parcel parcel) {
        return new EmployeeVO(parcel);
    }

    @Override
    public EmployeeVO[] newArray(int i) {
        return new EmployeeVO[i];
    }
}
