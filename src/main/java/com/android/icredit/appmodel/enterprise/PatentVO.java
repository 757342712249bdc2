/*
 * Holds one patent record and makes it Parcelable so it can be passed between Android components.
 * Ten string fields are followed by five string lists, and both the constructor and writeToParcel
 * handle them in that same order. Getters return the stored references and setters store the
 * references they are given, so a caller that changes a returned list also changes this object.
 * The framework rebuilds instances through CREATOR, which calls the protected Parcel constructor.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 知识产权信息-专利
 */

public class PatentVO implements Parcelable{

    private String KeyNo;
    private String KindCode;
    private String ApplicationNumber;
    private String ApplicationDate;
    private String PublicationNumber;
    private String PublicationDate;
    private String LegalStatus;
    private String LegalStatusDesc;
    private String Title;
    private String KindCodeDesc;
    /**
     * Each of these five lists may be null; the parcel round trip keeps null as null.
     */
    private List<String> IPCList;
    private List<String> Agency;
    private List<String> IPCDesc;
    private List<String> InventorStringList;
    private List<String> AssigneestringList;

    public PatentVO() {
    }

    /**
     * Order here must match writeToParcel exactly: ten readString calls, then five list reads, or
     * values land in the wrong fields.
     */
    protected PatentVO(Parcel in) {
        KeyNo = in.readString();
        KindCode = in.readString();
        ApplicationNumber = in.readString();
        ApplicationDate = in.readString();
        PublicationNumber = in.readString();
        PublicationDate = in.readString();
        LegalStatus = in.readString();
        LegalStatusDesc = in.readString();
        Title = in.readString();
        KindCodeDesc = in.readString();
        // Returns a new ArrayList holding the written strings, or null if a null list was written,
        // so the rebuilt object never shares a list with the sender.
        IPCList = in.createStringArrayList();
        Agency = in.createStringArrayList();
        IPCDesc = in.createStringArrayList();
        InventorStringList = in.createStringArrayList();
        AssigneestringList = in.createStringArrayList();
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<PatentVO> CREATOR = new PatentVOCreator();

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getAgency() {
        return Agency;
    }

    public String getApplicationDate() {
        return ApplicationDate;
    }

    public String getApplicationNumber() {
        return ApplicationNumber;
    }

    public List<String> getAssigneestringList() {
        return AssigneestringList;
    }

    public List<String> getIPCDesc() {
        return IPCDesc;
    }

    public List<String> getIPCList() {
        return IPCList;
    }

    public List<String> getInventorStringList() {
        return InventorStringList;
    }

    public String getKeyNo() {
        return KeyNo;
    }

    public String getKindCode() {
        return KindCode;
    }

    public String getKindCodeDesc() {
        return KindCodeDesc;
    }

    public String getLegalStatus() {
        return LegalStatus;
    }

    public String getLegalStatusDesc() {
        return LegalStatusDesc;
    }

    public String getPublicationDate() {
        return PublicationDate;
    }

    public String getPublicationNumber() {
        return PublicationNumber;
    }

    public String getTitle() {
        return Title;
    }

    public void setAgency(List<String> agency) {
        Agency = agency;
    }

    public void setApplicationDate(String applicationDate) {
        ApplicationDate = applicationDate;
    }

    public void setApplicationNumber(String applicationNumber) {
        ApplicationNumber = applicationNumber;
    }

    public void setAssigneestringList(List<String> assigneestringList) {
        AssigneestringList = assigneestringList;
    }

    /**
     * this. is needed because the parameter has the same name as the field.
     */
    public void setIPCDesc(List<String> IPCDesc) {
        this.IPCDesc = IPCDesc;
    }

    public void setIPCList(List<String> IPCList) {
        this.IPCList = IPCList;
    }

    public void setInventorStringList(List<String> inventorStringList) {
        InventorStringList = inventorStringList;
    }

    public void setKeyNo(String keyNo) {
        KeyNo = keyNo;
    }

    public void setKindCode(String kindCode) {
        KindCode = kindCode;
    }

    public void setKindCodeDesc(String kindCodeDesc) {
        KindCodeDesc = kindCodeDesc;
    }

    public void setLegalStatus(String legalStatus) {
        LegalStatus = legalStatus;
    }

    public void setLegalStatusDesc(String legalStatusDesc) {
        LegalStatusDesc = legalStatusDesc;
    }

    public void setPublicationDate(String publicationDate) {
        PublicationDate = publicationDate;
    }

    public void setPublicationNumber(String publicationNumber) {
        PublicationNumber = publicationNumber;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, in the same order the constructor reads them.
        dest.writeString(KeyNo);
        dest.writeString(KindCode);
        dest.writeString(ApplicationNumber);
        dest.writeString(ApplicationDate);
        dest.writeString(PublicationNumber);
        dest.writeString(PublicationDate);
        dest.writeString(LegalStatus);
        dest.writeString(LegalStatusDesc);
        dest.writeString(Title);
        dest.writeString(KindCodeDesc);
        // writeStringList writes a count and then each element, and writes -1 for a null list;
        // createStringArrayList reads that back as null.
        dest.writeStringList(IPCList);
        dest.writeStringList(Agency);
        dest.writeStringList(IPCDesc);
        dest.writeStringList(InventorStringList);
        dest.writeStringList(AssigneestringList);
    }
}
