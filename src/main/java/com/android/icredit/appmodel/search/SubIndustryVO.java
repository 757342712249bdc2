/*
 * Holds a code, name and description that can pass between Android components as a Parcelable.
 * writeToParcel writes Code, Name and Desc in that order, the Parcel constructor reads them back
 * in the same order, and CREATOR connects the two for the framework.
 */
package com.android.icredit.appmodel.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 子行业
 */
public class SubIndustryVO implements Parcelable {

    private int Code;

    private String Name;

    private String Desc;

    public SubIndustryVO() {
    }

    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return Code;
    }

    public String getDesc() {
        return Desc;
    }

    public String getName() {
        return Name;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * The read order must match writeToParcel exactly. A new field has to be added at the same
     * position in both methods, or later values are read into the wrong fields.
     */
    protected SubIndustryVO(Parcel in) {
        Code = in.readInt();
        Name = in.readString();
        Desc = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Code);
        dest.writeString(Name);
        dest.writeString(Desc);
    }

    public static final Creator<SubIndustryVO> CREATOR = new Creator<SubIndustryVO>() {
        @Override
        public SubIndustryVO createFromParcel(Parcel in) {
            return new SubIndustryVO(in);
        }

        @Override
        public SubIndustryVO[] newArray(int size) {
            return new SubIndustryVO[size];
        }
    };
}
