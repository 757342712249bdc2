/*
 * Holds one search result row as plain mutable state. Each private field has a matching getter and
 * setter that read or assign it directly, with no validation, copying or derived values. The
 * nested HitReasonBean carries a Field and Value pair and is attached through setHitReason.
 * Nothing is computed across fields, so callers can fill an instance through setters and read it
 * back through getters in any order.
 */
package com.android.icredit.appmodel.search;

public class SearchTradeVO {

    /**
     * String fields stay null until their setter runs, and getters return null in that case, so
     * display code that reads them must allow for it.
     */
    private String Id;
    private String ApplicantCn;
    private String ApplicantEn;
    private String Agent;
    private String Name;
    private String ImageUrl;
    private String Category;
    private String FlowStatus;
    private String FlowStatusDesc;
    private String RegNo;
    /**
     * Numeric and boolean fields default to 0 and false when never set, and a reader cannot tell
     * that apart from a real 0 or false value.
     */
    private int IntCls;
    private String IntClsDesc;
    private String AppDate;
    private int CategoryId;
    private int Status;
    private boolean HasImage;
    /**
     * Null unless setHitReason was called. getHitReason returns the same reference that was
     * stored, so changes made through it show in this object.
     */
    private HitReasonBean HitReason;

    public String getAgent() {
        return Agent;
    }

    public String getAppDate() {
        return AppDate;
    }

    public String getApplicantCn() {
        return ApplicantCn;
    }

    public String getApplicantEn() {
        return ApplicantEn;
    }

    public String getCategory() {
        return Category;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getFlowStatus() {
        return FlowStatus;
    }

    public String getFlowStatusDesc() {
        return FlowStatusDesc;
    }

    public HitReasonBean getHitReason() {
        return HitReason;
    }

    public String getId() {
        return Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getIntCls() {
        return IntCls;
    }

    public String getIntClsDesc() {
        return IntClsDesc;
    }

    public String getName() {
        return Name;
    }

    public String getRegNo() {
        return RegNo;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * The boolean getter puts the is prefix on the field name HasImage, which gives isHasImage
     * rather than hasImage.
     */
    public boolean isHasImage() {
        return HasImage;
    }

    public void setAgent(String Agent) {
        this.Agent = Agent;
    }

    public void setAppDate(String AppDate) {
        this.AppDate = AppDate;
    }

    public void setApplicantCn(String ApplicantCn) {
        this.ApplicantCn = ApplicantCn;
    }

    public void setApplicantEn(String ApplicantEn) {
        this.ApplicantEn = ApplicantEn;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public void setFlowStatus(String FlowStatus) {
        this.FlowStatus = FlowStatus;
    }

    public void setFlowStatusDesc(String FlowStatusDesc) {
        this.FlowStatusDesc = FlowStatusDesc;
    }

    public void setHasImage(boolean HasImage) {
        this.HasImage = HasImage;
    }

    public void setHitReason(HitReasonBean HitReason) {
        this.HitReason = HitReason;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setIntCls(int IntCls) {
        this.IntCls = IntCls;
    }

    public void setIntClsDesc(String IntClsDesc) {
        this.IntClsDesc = IntClsDesc;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setRegNo(String RegNo) {
        this.RegNo = RegNo;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Static nested, so it can be created on its own without an outer SearchTradeVO instance. Both
     * of its fields start null.
     */
    public static class HitReasonBean {

        private String Field;
        private String Value;

        public String getField() {
            return Field;
        }

        public String getValue() {
            return Value;
        }

        public void setField(String Field) {
            this.Field = Field;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
