/*
 * Carries a branch office's name and company id and lets them travel through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back by position.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分支机构。CompanyVO 用 CREATOR 读回它的分支机构列表。
 */
public class BranchVO implements Parcelable {

    private String Name;//分支机构名称
    /**
     * May be null; a null string survives the Parcel round trip as null.
     */
    private String CompanyId;//分支机构的企业唯一id，没有时不能点开

    public BranchVO() {
    }

    /**
     * Reads in the same order writeToParcel writes: Name, CompanyId.
     */
    protected BranchVO(Parcel in) {
        Name = in.readString();
        CompanyId = in.readString();
    }

    public String getName() {
        return Name;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(CompanyId);
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, when reading typed lists back
     * from a Parcel.
     */
    public static final Creator<BranchVO> CREATOR = new Creator<BranchVO>() {
        @Override
        public BranchVO createFromParcel(Parcel source) {
            return new BranchVO(source);
        }

        @Override
        public BranchVO[] newArray(int size) {
            return new BranchVO[size];
        }
    };
}
