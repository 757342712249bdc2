package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 著作权-软件著作权
 */

public class SoftAuthorVO implements Parcelable{

    private String Id;
    private String Category;
    private String RegisterNo;
    private String Name;
    private String ShortName;
    private String Owner;
    private String PublishDate;
    private String RegisterAperDate;
    private String VersionNo;

    public SoftAuthorVO() {
    }

    /**
     * Reads VersionNo after Owner and before PublishDate, unlike the declaration order, because
     * writeToParcel writes it at that point; moving it in only one place would swap version and
     * date values.
     */
    protected SoftAuthorVO(Parcel in) {
        Id = in.readString();
        Category = in.readString();
        RegisterNo = in.readString();
        Name = in.readString();
        ShortName = in.readString();
        Owner = in.readString();
        VersionNo = in.readString();
        PublishDate = in.readString();
        RegisterAperDate = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<SoftAuthorVO> CREATOR = new SoftAuthorVOCreator();

    public String getCategory() {
        return Category;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getOwner() {
        return Owner;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getRegisterAperDate() {
        return RegisterAperDate;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public void setRegisterAperDate(String registerAperDate) {
        RegisterAperDate = registerAperDate;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings in the order the constructor reads them; a null string comes back as null.
        dest.writeString(Id);
        dest.writeString(Category);
        dest.writeString(RegisterNo);
        dest.writeString(Name);
        dest.writeString(ShortName);
        dest.writeString(Owner);
        dest.writeString(VersionNo);
        dest.writeString(PublishDate);
        dest.writeString(RegisterAperDate);
    }
}
