/*
 * Holds one lawsuit or enforcement record as nineteen string fields with a getter and a setter for
 * each. No value is parsed, converted or validated, so the class passes along exactly what it was
 * given.
 */
package com.android.icredit.appmodel.search;

public class LawSuitVO {
    /**
     * Every field is a String, including Id, CaseType and Type, so comparing two of these values
     * compares their text rather than numbers.
     */
    private String Anno;
    private String BiaoDi;
    private String CaseNo;
    private String CaseType;
    private String CaseTypeName;
    private String ExecuteGov;
    private String ExecuteNo;
    private String ExecuteStatus;
    private String ExecuteUnite;
    /**
     * Id is text, so two ids that differ only in formatting, such as a leading zero, count as
     * different values.
     */
    private String Id;
    /**
     * The date fields LiAnDate and PublicDate are not parsed, so sorting them as strings gives
     * date order only if the source formats them the same way.
     */
    private String LiAnDate;
    private String Name;
    private String OrgNo;
    private String Province;
    private String PublicDate;
    private String Type;
    private String TypeName;
    private String ActionRemark;
    private String YiWu;

    /**
     * The accessors run in alphabetical order rather than field order; neither order affects how
     * this class behaves.
     */
    public String getActionRemark() {
        return ActionRemark;
    }

    public String getAnno() {
        return Anno;
    }

    public String getBiaoDi() {
        return BiaoDi;
    }

    public String getCaseNo() {
        return CaseNo;
    }

    public String getCaseType() {
        return CaseType;
    }

    public String getCaseTypeName() {
        return CaseTypeName;
    }

    public String getExecuteGov() {
        return ExecuteGov;
    }

    public String getExecuteNo() {
        return ExecuteNo;
    }

    public String getExecuteStatus() {
        return ExecuteStatus;
    }

    public String getExecuteUnite() {
        return ExecuteUnite;
    }

    public String getId() {
        return Id;
    }

    public String getLiAnDate() {
        return LiAnDate;
    }

    public String getName() {
        return Name;
    }

    public String getOrgNo() {
        return OrgNo;
    }

    public String getProvince() {
        return Province;
    }

    public String getPublicDate() {
        return PublicDate;
    }

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getYiWu() {
        return YiWu;
    }

    /**
     * Setters store the reference without trimming or checking, so an empty or null value reaches
     * its getter unchanged.
     */
    public void setActionRemark(String actionRemark) {
        ActionRemark = actionRemark;
    }

    public void setAnno(String anno) {
        Anno = anno;
    }

    public void setBiaoDi(String biaoDi) {
        BiaoDi = biaoDi;
    }

    public void setCaseNo(String caseNo) {
        CaseNo = caseNo;
    }

    public void setCaseType(String caseType) {
        CaseType = caseType;
    }

    public void setCaseTypeName(String caseTypeName) {
        CaseTypeName = caseTypeName;
    }

    public void setExecuteGov(String executeGov) {
        ExecuteGov = executeGov;
    }

    public void setExecuteNo(String executeNo) {
        ExecuteNo = executeNo;
    }

    public void setExecuteStatus(String executeStatus) {
        ExecuteStatus = executeStatus;
    }

    public void setExecuteUnite(String executeUnite) {
        ExecuteUnite = executeUnite;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLiAnDate(String liAnDate) {
        LiAnDate = liAnDate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrgNo(String orgNo) {
        OrgNo = orgNo;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setPublicDate(String publicDate) {
        PublicDate = publicDate;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setYiWu(String yiWu) {
        YiWu = yiWu;
    }
}
