/*
 * Bundles a key number, a name, an integer category and a short name so they can be passed as one
 * Parcelable between Android components. Values come from the four-argument constructor or from
 * the setters and are read back through the getters. The Parcel constructor rebuilds an instance
 * from the values writeToParcel produced.
 */
package com.android.icredit.appmodel.find;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ParamsVO implements Parcelable {

    private String KeyNo;
    private String Name;
    private int Category;
    private String ShortName;

    public H5ParamsVO(){

    }

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public H5ParamsVO(String KeyNo, String Name,int Category,String ShortName){
        this.KeyNo = KeyNo;
        this.Name = Name;
        this.Category = Category;
        this.ShortName = ShortName;
    }

    /**
     * Must read the four values in writeToParcel's order; for example, swapping Name and ShortName
     * here would silently exchange them after every round trip.
     */
    protected H5ParamsVO(Parcel in) {
        KeyNo = in.readString();
        Name = in.readString();
        Category = in.readInt();
        ShortName = in.readString();
    }

    public static final Creator<H5ParamsVO> CREATOR = new Creator<H5ParamsVO>() {
        @Override
        public H5ParamsVO createFromParcel(Parcel in) {
            return new H5ParamsVO(in);
        }

        @Override
        public H5ParamsVO[] newArray(int size) {
            return new H5ParamsVO[size];
        }
    };

    public int getCategory() {
        return Category;
    }

    public String getKeyNo() {
        return KeyNo;
    }

    public String getName() {
        return Name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setKeyNo(String keyNo) {
        KeyNo = keyNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(KeyNo);
        dest.writeString(Name);
        dest.writeInt(Category);
        dest.writeString(ShortName);
    }
}
