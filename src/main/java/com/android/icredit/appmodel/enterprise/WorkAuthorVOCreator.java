/*
 * Rebuilds WorkAuthorVO objects from a Parcel through its protected constructor and allocates
 * arrays of them for the framework.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

final class WorkAuthorVOCreator implements Parcelable.Creator<WorkAuthorVO> {
    @Override
    public WorkAuthorVO createFromParcel(Parcel source) {
        return new WorkAuthorVO(source);
    }

    @Override
    public WorkAuthorVO[] newArray(int size) {
        return new WorkAuthorVO[size];
    }
}
