/*
 * Carries one record of twelve strings and two ints, Follows and Sourceid, and makes it Parcelable
 * so it can be written to and rebuilt from an Android Parcel. writeToParcel and the protected
 * Parcel constructor walk the fourteen fields in the same fixed order. CREATOR is the route from a
 * Parcel back to an object. The rest of the class is getters and setters with no checks.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorVO implements Parcelable {

    private String Id;
    private String Name;
    private String Liandate;
    private String Anno;
    /**
     * Primitive int, so an object built with the no-argument constructor reads 0 here until
     * setFollows is called; the same holds for Sourceid.
     */
    private int Follows;
    private String Executegov;
    private String Biaodi;
    private String Status;
    private String Createdate;
    private String Updatedate;
    private int Sourceid;
    private String Partycardnum;
    private String JudicialOpinionId;
    private String Province;

    public OperatorVO() {
    }

    /**
     * Reads must match writeToParcel type by type: Follows is the fifth value and Sourceid the
     * eleventh, both ints. Reading a string where an int was written misaligns every field after
     * it.
     */
    protected OperatorVO(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        Liandate = in.readString();
        Anno = in.readString();
        Follows = in.readInt();
        Executegov = in.readString();
        Biaodi = in.readString();
        Status = in.readString();
        Createdate = in.readString();
        Updatedate = in.readString();
        Sourceid = in.readInt();
        Partycardnum = in.readString();
        JudicialOpinionId = in.readString();
        Province = in.readString();
    }

    /**
     * Android finds this by the exact name CREATOR; createFromParcel delegates all field reading
     * to the protected constructor above.
     */
    public static final Creator<OperatorVO> CREATOR = new Creator<OperatorVO>() {
        @Override
        public OperatorVO createFromParcel(Parcel in) {
            return new OperatorVO(in);
        }

        @Override
        public OperatorVO[] newArray(int size) {
            return new OperatorVO[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLiandate() {
        return Liandate;
    }

    public void setLiandate(String Liandate) {
        this.Liandate = Liandate;
    }

    public String getAnno() {
        return Anno;
    }

    public void setAnno(String Anno) {
        this.Anno = Anno;
    }

    public int getFollows() {
        return Follows;
    }

    public void setFollows(int Follows) {
        this.Follows = Follows;
    }

    public String getExecutegov() {
        return Executegov;
    }

    public void setExecutegov(String Executegov) {
        this.Executegov = Executegov;
    }

    public String getBiaodi() {
        return Biaodi;
    }

    public void setBiaodi(String Biaodi) {
        this.Biaodi = Biaodi;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String Createdate) {
        this.Createdate = Createdate;
    }

    public String getUpdatedate() {
        return Updatedate;
    }

    public void setUpdatedate(String Updatedate) {
        this.Updatedate = Updatedate;
    }

    public int getSourceid() {
        return Sourceid;
    }

    public void setSourceid(int Sourceid) {
        this.Sourceid = Sourceid;
    }

    public String getPartycardnum() {
        return Partycardnum;
    }

    public void setPartycardnum(String Partycardnum) {
        this.Partycardnum = Partycardnum;
    }

    public String getJudicialOpinionId() {
        return JudicialOpinionId;
    }

    public void setJudicialOpinionId(String JudicialOpinionId) {
        this.JudicialOpinionId = JudicialOpinionId;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fourteen fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout. A new field must be added at the same position
        // in this method and in the constructor, and appending it at the end of both keeps earlier
        // fields where they are.
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(Liandate);
        dest.writeString(Anno);
        dest.writeInt(Follows);
        dest.writeString(Executegov);
        dest.writeString(Biaodi);
        dest.writeString(Status);
        dest.writeString(Createdate);
        dest.writeString(Updatedate);
        dest.writeInt(Sourceid);
        dest.writeString(Partycardnum);
        dest.writeString(JudicialOpinionId);
        dest.writeString(Province);
    }
}
