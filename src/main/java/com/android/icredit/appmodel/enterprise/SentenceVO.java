/*
 * Holds one legal case record and makes it Parcelable so it can be passed between Android
 * components. Seven strings and two booleans go through the parcel in one fixed order, and the
 * constructor and writeToParcel must keep that order. The two flags travel as single bytes because
 * each must fit the readByte call in the constructor. Accessors store and return values unchanged.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 法律诉讼信息信息
 */

public class SentenceVO implements Parcelable{

    private String Id;
    private String Court;
    private String CaseName;
    private String CaseNo;
    private String CaseType;
    private String SubmitDate;
    /**
     * False unless set; these two flags are set on their own, so both can be true or both false.
     */
    private boolean IsProsecutor;
    private boolean IsDefendant;
    private String UpdateDate;

    /**
     * Reads fields back in the order writeToParcel wrote them; a readString where a byte was
     * written would shift every later field.
     */
    protected SentenceVO(Parcel in) {
        Id = in.readString();
        Court = in.readString();
        CaseName = in.readString();
        CaseNo = in.readString();
        CaseType = in.readString();
        SubmitDate = in.readString();
        // Any nonzero byte gives true, so the 1 written for true and the 0 written for false both
        // come back as the value that was written.
        IsProsecutor = in.readByte() != 0;
        IsDefendant = in.readByte() != 0;
        UpdateDate = in.readString();
    }

    public SentenceVO() {
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<SentenceVO> CREATOR = new SentenceVOCreator();

    public String getCaseName() {
        return CaseName;
    }

    public String getCaseNo() {
        return CaseNo;
    }

    public String getCaseType() {
        return CaseType;
    }

    public String getCourt() {
        return Court;
    }

    public String getId() {
        return Id;
    }

    public String getSubmitDate() {
        return SubmitDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    /**
     * Accessor names keep the "Is" prefix of the fields.
     */
    public boolean isIsDefendant() {
        return IsDefendant;
    }

    public boolean isIsProsecutor() {
        return IsProsecutor;
    }

    public void setCaseName(String caseName) {
        CaseName = caseName;
    }

    public void setCaseNo(String caseNo) {
        CaseNo = caseNo;
    }

    public void setCaseType(String caseType) {
        CaseType = caseType;
    }

    public void setCourt(String court) {
        Court = court;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDefendant(boolean isDefendant) {
        IsDefendant = isDefendant;
    }

    public void setIsProsecutor(boolean isProsecutor) {
        IsProsecutor = isProsecutor;
    }

    public void setSubmitDate(String submitDate) {
        SubmitDate = submitDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Court);
        dest.writeString(CaseName);
        dest.writeString(CaseNo);
        dest.writeString(CaseType);
        dest.writeString(SubmitDate);
        // Writes 1 for true and 0 for false, one byte per flag, matching the != 0 test in the
        // constructor.
        dest.writeByte((byte) (IsProsecutor ? 1 : 0));
        dest.writeByte((byte) (IsDefendant ? 1 : 0));
        dest.writeString(UpdateDate);
    }
}
