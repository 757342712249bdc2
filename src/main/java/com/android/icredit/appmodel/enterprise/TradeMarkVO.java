/*
 * Holds one trademark record and makes it Parcelable so it can be passed between Android
 * components. The parcel mixes strings, two ints and one boolean-as-byte, so the constructor and
 * writeToParcel must match each other's types and order. If one mismatches, for example a readInt
 * where a string was written, every later field is misread. Accessors store and return values
 * unchanged.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 知识产权-商标
 */

public class TradeMarkVO implements Parcelable{

    private String ID;
    private String RegNo;
    private String Name;
    /**
     * Int, so it is 0 when unset, and it is kept apart from the Category text; nothing here keeps
     * the two consistent.
     */
    private int CategoryId;
    private String Category;
    private String Person;
    /**
     * False unless set; nothing here ties it to whether ImageUrl is null.
     */
    private boolean HasImage;
    private String Flow;
    private String ImageUrl;
    private String FlowStatus;
    private String FlowStatusDesc;
    private String AppDate;
    /**
     * Int read last from the parcel, 0 by default.
     */
    private int Status;

    public TradeMarkVO() {
    }

    /**
     * Type sequence is three strings, an int, two strings, a byte, five strings and an int; it
     * must match writeToParcel step by step.
     */
    protected TradeMarkVO(Parcel in) {
        ID = in.readString();
        RegNo = in.readString();
        Name = in.readString();
        CategoryId = in.readInt();
        Category = in.readString();
        Person = in.readString();
        // Any nonzero byte gives true, so the 1 or 0 written in writeToParcel comes back
        // unchanged.
        HasImage = in.readByte() != 0;
        Flow = in.readString();
        ImageUrl = in.readString();
        FlowStatus = in.readString();
        FlowStatusDesc = in.readString();
        AppDate = in.readString();
        Status = in.readInt();
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<TradeMarkVO> CREATOR = new TradeMarkVOCreator();

    public String getAppDate() {
        return AppDate;
    }

    public String getCategory() {
        return Category;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getFlow() {
        return Flow;
    }

    public String getFlowStatus() {
        return FlowStatus;
    }

    public String getFlowStatusDesc() {
        return FlowStatusDesc;
    }

    public String getID() {
        return ID;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getName() {
        return Name;
    }

    public String getPerson() {
        return Person;
    }

    public String getRegNo() {
        return RegNo;
    }

    public int getStatus() {
        return Status;
    }

    public boolean isHasImage() {
        return HasImage;
    }

    public void setAppDate(String appDate) {
        AppDate = appDate;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setFlow(String flow) {
        Flow = flow;
    }

    public void setFlowStatus(String flowStatus) {
        FlowStatus = flowStatus;
    }

    public void setFlowStatusDesc(String flowStatusDesc) {
        FlowStatusDesc = flowStatusDesc;
    }

    public void setHasImage(boolean hasImage) {
        HasImage = hasImage;
    }

    /**
     * this. is needed because the parameter has the same name as the field.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public void setRegNo(String regNo) {
        RegNo = regNo;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(RegNo);
        dest.writeString(Name);
        // Written as an int, matching the readInt at the same position in the constructor.
        dest.writeInt(CategoryId);
        dest.writeString(Category);
        dest.writeString(Person);
        // One byte, 1 for true and 0 for false.
        dest.writeByte((byte) (HasImage ? 1 : 0));
        dest.writeString(Flow);
        dest.writeString(ImageUrl);
        dest.writeString(FlowStatus);
        dest.writeString(FlowStatusDesc);
        dest.writeString(AppDate);
        dest.writeInt(Status);
    }
}
