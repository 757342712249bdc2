/*
 * Represents one registration change as four strings: what changed, the content before and after,
 * and the date. It implements Parcelable so lists of records can be written to and restored from a
 * Parcel, with the constructor and writeToParcel sharing one fixed field order.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 变更记录。CompanyVO 用 CREATOR 读回它的变更记录列表。
 */
public class ChangeRecordVO implements Parcelable {

    private String ProjectName;//变更事项
    private String BeforeContent;//变更前
    private String AfterContent;//变更后
    /**
     * Kept as text; no date parsing or ordering happens in this class.
     */
    private String ChangeDate;//变更日期

    public ChangeRecordVO() {
    }

    /**
     * Reads in the same order writeToParcel writes: ProjectName, BeforeContent, AfterContent,
     * ChangeDate.
     */
    protected ChangeRecordVO(Parcel in) {
        // Adding a field means adding it here and in writeToParcel at the same position, or every
        // later string shifts into the wrong field.
        ProjectName = in.readString();
        BeforeContent = in.readString();
        AfterContent = in.readString();
        ChangeDate = in.readString();
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getBeforeContent() {
        return BeforeContent;
    }

    public String getAfterContent() {
        return AfterContent;
    }

    public String getChangeDate() {
        return ChangeDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProjectName);
        dest.writeString(BeforeContent);
        dest.writeString(AfterContent);
        dest.writeString(ChangeDate);
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<ChangeRecordVO> CREATOR = new Creator<ChangeRecordVO>() {
        @Override
        public ChangeRecordVO createFromParcel(Parcel source) {
            return new ChangeRecordVO(source);
        }

        @Override
        public ChangeRecordVO[] newArray(int size) {
            return new ChangeRecordVO[size];
        }
    };
}
