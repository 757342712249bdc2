/*
 * Holds twelve string fields describing one record: content, court, case name and number, several
 * dates, case type, reason and trial round. It lets that record be written to and rebuilt from an
 * Android Parcel. The protected Parcel constructor, reached through CREATOR, reads the twelve
 * strings in exactly the order writeToParcel writes them, because a Parcel stores values back to
 * back with no names. Apart from that pairing, the class is plain getters and setters.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

public class JudegVO implements Parcelable{

    private String Content;
    private String CreateDate;
    private String UpdateDate;
    private String KeyNo;
    private String Court;
    private String CaseName;
    private String CaseNo;
    private String SubmitDate;
    private String JudgeDate;
    private String CaseType;
    private String CaseReason;
    private String TrialRound;

    public JudegVO() {
    }

    /**
     * Every field is a String, so a mismatch in order would not fail loudly. Swapping two reads
     * silently swaps their values; for example, CaseNo would come back holding the case name.
     */
    protected JudegVO(Parcel in) {
        Content = in.readString();
        CreateDate = in.readString();
        UpdateDate = in.readString();
        KeyNo = in.readString();
        Court = in.readString();
        CaseName = in.readString();
        CaseNo = in.readString();
        SubmitDate = in.readString();
        JudgeDate = in.readString();
        CaseType = in.readString();
        CaseReason = in.readString();
        TrialRound = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparceling. newArray only
     * allocates an array of the requested size with every slot null.
     */
    public static final Creator<JudegVO> CREATOR = new Creator<JudegVO>() {
        @Override
        public JudegVO createFromParcel(Parcel in) {
            return new JudegVO(in);
        }

        @Override
        public JudegVO[] newArray(int size) {
            return new JudegVO[size];
        }
    };

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public String getKeyNo() {
        return KeyNo;
    }

    public void setKeyNo(String KeyNo) {
        this.KeyNo = KeyNo;
    }

    public String getCourt() {
        return Court;
    }

    public void setCourt(String Court) {
        this.Court = Court;
    }

    public String getCaseName() {
        return CaseName;
    }

    public void setCaseName(String CaseName) {
        this.CaseName = CaseName;
    }

    public String getCaseNo() {
        return CaseNo;
    }

    public void setCaseNo(String CaseNo) {
        this.CaseNo = CaseNo;
    }

    public String getSubmitDate() {
        return SubmitDate;
    }

    public void setSubmitDate(String SubmitDate) {
        this.SubmitDate = SubmitDate;
    }

    public String getJudgeDate() {
        return JudgeDate;
    }

    public void setJudgeDate(String JudgeDate) {
        this.JudgeDate = JudgeDate;
    }

    public String getCaseType() {
        return CaseType;
    }

    public void setCaseType(String CaseType) {
        this.CaseType = CaseType;
    }

    public String getCaseReason() {
        return CaseReason;
    }

    public void setCaseReason(String CaseReason) {
        this.CaseReason = CaseReason;
    }

    public String getTrialRound() {
        return TrialRound;
    }

    public void setTrialRound(String TrialRound) {
        this.TrialRound = TrialRound;
    }

    /**
     * Returns 0 because no field is a file descriptor; all twelve are strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are accepted by writeString and come back as null from readString, so
        // fields left unset survive the round trip unchanged.
        dest.writeString(Content);
        dest.writeString(CreateDate);
        dest.writeString(UpdateDate);
        dest.writeString(KeyNo);
        dest.writeString(Court);
        dest.writeString(CaseName);
        dest.writeString(CaseNo);
        dest.writeString(SubmitDate);
        dest.writeString(JudgeDate);
        dest.writeString(CaseType);
        dest.writeString(CaseReason);
        dest.writeString(TrialRound);
    }
}
