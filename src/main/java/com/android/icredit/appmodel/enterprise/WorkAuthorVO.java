package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 著作权-作品著作权
 */

public class WorkAuthorVO implements Parcelable {

    private String Id;
    private String Category;
    private String Name;
    private String Owner;
    private String RegisterNo;
    private String RegisterDate;
    private String FinishDate;
    private String PublishDate;


    public WorkAuthorVO() {
    }

    /**
     * Eight readString calls in declaration order, matching writeToParcel; reordering one side
     * alone would swap values such as RegisterDate and FinishDate with no error.
     */
    protected WorkAuthorVO(Parcel in) {
        Id = in.readString();
        Category = in.readString();
        Name = in.readString();
        Owner = in.readString();
        RegisterNo = in.readString();
        RegisterDate = in.readString();
        FinishDate = in.readString();
        PublishDate = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<WorkAuthorVO> CREATOR = new WorkAuthorVOCreator();

    public String getCategory() {
        return Category;
    }

    public String getFinishDate() {
        return FinishDate;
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

    public String getRegisterDate() {
        return RegisterDate;
    }

    public String getRegisterNo() {
        return RegisterNo;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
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

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public void setRegisterNo(String registerNo) {
        RegisterNo = registerNo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a null marker and read back as null.
        dest.writeString(Id);
        dest.writeString(Category);
        dest.writeString(Name);
        dest.writeString(Owner);
        dest.writeString(RegisterNo);
        dest.writeString(RegisterDate);
        dest.writeString(FinishDate);
        dest.writeString(PublishDate);
    }
}
