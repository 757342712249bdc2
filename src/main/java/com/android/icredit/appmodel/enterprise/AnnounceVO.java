/*
 * Holds one court announcement's id, type, party and publish date, and moves it between screens as
 * a Parcelable. writeToParcel and the Parcel constructor use the same field order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 法院公告。列表页把它作为 Parcelable 传给详情页。
 */
public class AnnounceVO implements Parcelable {

    private String Id;
    private String Category;//公告类型
    private String Party;//当事人
    private String SubmitDate;//刊登日期

    public AnnounceVO() {
    }

    /**
     * Reads in the same order writeToParcel writes: Id, Category, Party, SubmitDate.
     */
    protected AnnounceVO(Parcel in) {
        Id = in.readString();
        Category = in.readString();
        Party = in.readString();
        SubmitDate = in.readString();
    }

    public String getId() {
        return Id;
    }

    public String getCategory() {
        return Category;
    }

    public String getParty() {
        return Party;
    }

    public String getSubmitDate() {
        return SubmitDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order Id, Category, Party, SubmitDate must stay in step with the Parcel
        // constructor; a new field goes at the same position in both.
        dest.writeString(Id);
        dest.writeString(Category);
        dest.writeString(Party);
        dest.writeString(SubmitDate);
    }

    public static final Creator<AnnounceVO> CREATOR = new Creator<AnnounceVO>() {
        @Override
        public AnnounceVO createFromParcel(Parcel source) {
            return new AnnounceVO(source);
        }

        @Override
        public AnnounceVO[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new AnnounceVO[size];
        }
    };
}
