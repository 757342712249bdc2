/*
 * Holds one entry with a number, name, job and two further strings, CerNo and ScertName, and
 * supports both Parcel and Java serialization. writeToParcel and the protected Parcel constructor
 * must keep the same order, one int followed by four strings.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Being also Serializable, the object can be sent either way; all five fields are an int or
 * Strings, so default Java serialization handles them without extra code.
 */
public class EmployeeVO implements Parcelable,Serializable {

    private int No;
    private String Name;
    private String Job;
    private String CerNo;
    private String ScertName;

    public int getNo() {
        return No;
    }

    public void setNo(int No) {
        this.No = No;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public String getCerNo() {
        return CerNo;
    }

    public void setCerNo(String CerNo) {
        this.CerNo = CerNo;
    }

    public String getScertName() {
        return ScertName;
    }

    public void setScertName(String ScertName) {
        this.ScertName = ScertName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(No);
        parcel.writeString(Name);
        parcel.writeString(Job);
        parcel.writeString(CerNo);
        parcel.writeString(ScertName);
    }

    public static final Creator<EmployeeVO> CREATOR = new EmployeeVOCreator();

    /**
     * Reads No with readInt before the four readString calls, mirroring writeToParcel; reordering
     * either side breaks the round trip.
     */
    protected EmployeeVO(Parcel in) {
        No = in.readInt();
        Name = in.readString();
        Job = in.readString();
        CerNo = in.readString();
        ScertName = in.readString();
    }

    public EmployeeVO() {

    }
}
