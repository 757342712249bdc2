/*
 * Carries one record of twenty-one String and four int fields and can be passed between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed sequence, and the
 * protected Parcel constructor reads them back in that same sequence. CREATOR, backed by
 * DishonestVOCreator, calls that constructor when a Parcel is unmarshalled. The write and read
 * lists must stay aligned field for field and type for type, because a Parcel keeps values by
 * position, not by name.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements only Parcelable, so unlike EmployeeVO its instances cannot go through Java
 * serialization.
 */
public class DishonestVO implements Parcelable{

    private String Id;
    private int Sourceid;
    private String Uniqueno;
    private String Name;
    private String Liandate;
    private String Anno;
    private String Orgno;
    private String Ownername;
    private String Executegov;
    private String Province;
    private String Executeunite;
    private String Yiwu;
    private String Executestatus;
    private String Actionremark;
    private String Publicdate;
    /**
     * Follows, Age and Isperson are ints like Sourceid and default to 0; Isperson is stored as an
     * int, not a boolean, and nothing in this class interprets its value.
     */
    private int Follows;
    private int Age;
    private String Sexy;
    private String Createdate;
    private String Updatedate;
    private String Executeno;
    private String Performedpart;
    private String Unperformpart;
    private int Isperson;
    private String JudicialOpinionId;

    /**
     * Public no-argument constructor for building an instance in code and filling it through
     * setters; every String starts null and every int 0.
     */
    public DishonestVO(){

    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getSourceid() {
        return Sourceid;
    }

    public void setSourceid(int Sourceid) {
        this.Sourceid = Sourceid;
    }

    public String getUniqueno() {
        return Uniqueno;
    }

    public void setUniqueno(String Uniqueno) {
        this.Uniqueno = Uniqueno;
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

    public String getOrgno() {
        return Orgno;
    }

    public void setOrgno(String Orgno) {
        this.Orgno = Orgno;
    }

    public String getOwnername() {
        return Ownername;
    }

    public void setOwnername(String Ownername) {
        this.Ownername = Ownername;
    }

    public String getExecutegov() {
        return Executegov;
    }

    public void setExecutegov(String Executegov) {
        this.Executegov = Executegov;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getExecuteunite() {
        return Executeunite;
    }

    public void setExecuteunite(String Executeunite) {
        this.Executeunite = Executeunite;
    }

    public String getYiwu() {
        return Yiwu;
    }

    public void setYiwu(String Yiwu) {
        this.Yiwu = Yiwu;
    }

    public String getExecutestatus() {
        return Executestatus;
    }

    public void setExecutestatus(String Executestatus) {
        this.Executestatus = Executestatus;
    }

    public String getActionremark() {
        return Actionremark;
    }

    public void setActionremark(String Actionremark) {
        this.Actionremark = Actionremark;
    }

    public String getPublicdate() {
        return Publicdate;
    }

    public void setPublicdate(String Publicdate) {
        this.Publicdate = Publicdate;
    }

    public int getFollows() {
        return Follows;
    }

    public void setFollows(int Follows) {
        this.Follows = Follows;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public String getSexy() {
        return Sexy;
    }

    public void setSexy(String Sexy) {
        this.Sexy = Sexy;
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

    public String getExecuteno() {
        return Executeno;
    }

    public void setExecuteno(String Executeno) {
        this.Executeno = Executeno;
    }

    public String getPerformedpart() {
        return Performedpart;
    }

    public void setPerformedpart(String Performedpart) {
        this.Performedpart = Performedpart;
    }

    public String getUnperformpart() {
        return Unperformpart;
    }

    public void setUnperformpart(String Unperformpart) {
        this.Unperformpart = Unperformpart;
    }

    public int getIsperson() {
        return Isperson;
    }

    public void setIsperson(int Isperson) {
        this.Isperson = Isperson;
    }

    public String getJudicialOpinionId() {
        return JudicialOpinionId;
    }

    public void setJudicialOpinionId(String JudicialOpinionId) {
        this.JudicialOpinionId = JudicialOpinionId;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, so no special content
     * flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 25 fields in declaration order and ignores the flags argument i; a new field must
     * be added here and in the Parcel constructor at the same position, or every later read shifts
     * onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null and readString returns it as null, so unset String
        // fields survive the round trip unchanged.
        parcel.writeString(Id);
        // Int fields are written with writeInt between the strings, so reading one with readString
        // instead would misparse the rest of the record.
        parcel.writeInt(Sourceid);
        parcel.writeString(Uniqueno);
        parcel.writeString(Name);
        parcel.writeString(Liandate);
        parcel.writeString(Anno);
        parcel.writeString(Orgno);
        parcel.writeString(Ownername);
        parcel.writeString(Executegov);
        parcel.writeString(Province);
        parcel.writeString(Executeunite);
        parcel.writeString(Yiwu);
        parcel.writeString(Executestatus);
        parcel.writeString(Actionremark);
        parcel.writeString(Publicdate);
        parcel.writeInt(Follows);
        parcel.writeInt(Age);
        parcel.writeString(Sexy);
        parcel.writeString(Createdate);
        parcel.writeString(Updatedate);
        parcel.writeString(Executeno);
        parcel.writeString(Performedpart);
        parcel.writeString(Unperformpart);
        parcel.writeInt(Isperson);
        parcel.writeString(JudicialOpinionId);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable; this one
     * delegates to DishonestVOCreator, which is in the same package and so can reach the protected
     * constructor.
     */
    public static final Creator<DishonestVO> CREATOR = new DishonestVOCreator();

    /**
     * Reads values back in exactly the order writeToParcel wrote them: a string, an int, thirteen
     * strings through Publicdate, two ints, six strings, an int and a final string.
     */
    protected DishonestVO(Parcel in) {
        Id = in.readString();
        Sourceid = in.readInt();
        Uniqueno = in.readString();
        Name = in.readString();
        Liandate = in.readString();
        Anno = in.readString();
        Orgno = in.readString();
        Ownername = in.readString();
        Executegov = in.readString();
        Province = in.readString();
        Executeunite = in.readString();
        Yiwu = in.readString();
        Executestatus = in.readString();
        Actionremark = in.readString();
        Publicdate = in.readString();
        Follows = in.readInt();
        Age = in.readInt();
        Sexy = in.readString();
        Createdate = in.readString();
        Updatedate = in.readString();
        Executeno = in.readString();
        Performedpart = in.readString();
        Unperformpart = in.readString();
        // Isperson is the last int read; JudicialOpinionId after it must stay the final value in
        // both this constructor and writeToParcel.
        Isperson = in.readInt();
        JudicialOpinionId = in.readString();
    }

}
