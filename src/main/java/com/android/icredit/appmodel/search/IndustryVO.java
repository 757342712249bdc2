/*
 * Describes one industry with its code, name, description, a count and a list of SubIndustryVO
 * children, and it can be parceled between Android components. writeToParcel writes the three
 * strings, the count and the list in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package com.android.icredit.appmodel.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class IndustryVO implements Parcelable {

    private String Code;
    private String Name;
    private String Desc;
    @Expose(serialize = false, deserialize = false)
    private int Count;

    public static final Parcelable.Creator<IndustryVO> CREATOR = new Parcelable.Creator<IndustryVO>() {

        @Override
        public IndustryVO createFromParcel(Parcel source) {
            return new IndustryVO(source);
        }

        @Override
        public IndustryVO[] newArray(int size) {
            return new IndustryVO[size];
        }
    };


    private List<SubIndustryVO> SubIndustryList;

    public IndustryVO() {
    }

    /**
     * Reads fields by position, in the same order as writeToParcel.
     */
    protected IndustryVO(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        Desc = in.readString();
        Count = in.readInt();
        // Creates a fresh list for readList to fill, so SubIndustryList is never null after
        // unparceling, while the no-argument constructor leaves it null until it is set.
        SubIndustryList = new ArrayList<>();
        in.readList(SubIndustryList, SubIndustryVO.class.getClassLoader());
    }

    public String getCode() {
        return Code;
    }

    public int getCount() {
        return Count;
    }

    public String getDesc() {
        return Desc;
    }

    public String getName() {
        return Name;
    }

    public List<SubIndustryVO> getSubIndustryList() {
        return SubIndustryList;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSubIndustryList(List<SubIndustryVO> subIndustryList) {
        SubIndustryList = subIndustryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeString(Desc);
        dest.writeInt(Count);
        dest.writeList(SubIndustryList);
    }
}
