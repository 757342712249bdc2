/*
 * Holds one record of eight String fields, such as add and remove reasons, dates and deciding
 * offices, and can be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order and the protected Parcel constructor reads them in that same order;
 * CREATOR, backed by ExceptionVOCreator, calls that constructor.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

public class ExceptionVO implements Parcelable{

    private String AddReason;
    private String AddDate;
    /**
     * AnnualReportYear is kept as a String like the dates, so no range check or numeric parse
     * happens here.
     */
    private String AnnualReportYear;
    private String RomoveReason;
    private String RemoveDate;
    private String PublishDate;
    private String DecisionOffice;
    private String RemoveDecisionOffice;

    /**
     * Public no-argument constructor; all eight fields stay null until their setters run.
     */
    public ExceptionVO(){

    }

    public String getAddReason() {
        return AddReason;
    }

    public void setAddReason(String AddReason) {
        this.AddReason = AddReason;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getAnnualReportYear() {
        return AnnualReportYear;
    }

    public void setAnnualReportYear(String AnnualReportYear) {
        this.AnnualReportYear = AnnualReportYear;
    }

    public String getRomoveReason() {
        return RomoveReason;
    }

    public void setRomoveReason(String RomoveReason) {
        this.RomoveReason = RomoveReason;
    }

    public String getRemoveDate() {
        return RemoveDate;
    }

    public void setRemoveDate(String RemoveDate) {
        this.RemoveDate = RemoveDate;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public String getDecisionOffice() {
        return DecisionOffice;
    }

    public void setDecisionOffice(String DecisionOffice) {
        this.DecisionOffice = DecisionOffice;
    }

    public String getRemoveDecisionOffice() {
        return RemoveDecisionOffice;
    }

    public void setRemoveDecisionOffice(String RemoveDecisionOffice) {
        this.RemoveDecisionOffice = RemoveDecisionOffice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is a String, so the Parcel holds eight strings in a row; null fields are written
     * and read back as null, and the flags argument i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AddReason);
        parcel.writeString(AddDate);
        parcel.writeString(AnnualReportYear);
        parcel.writeString(RomoveReason);
        parcel.writeString(RemoveDate);
        parcel.writeString(PublishDate);
        parcel.writeString(DecisionOffice);
        parcel.writeString(RemoveDecisionOffice);
    }

    public static final Creator<ExceptionVO> CREATOR = new ExceptionVOCreator();

    /**
     * Must read in exactly the order writeToParcel wrote; since all values are Strings, a
     * misordering would not throw but would put each value into the wrong field.
     */
    protected ExceptionVO(Parcel in) {
        AddReason = in.readString();
        AddDate = in.readString();
        AnnualReportYear = in.readString();
        RomoveReason = in.readString();
        RemoveDate = in.readString();
        PublishDate = in.readString();
        DecisionOffice = in.readString();
        RemoveDecisionOffice = in.readString();
    }

}
