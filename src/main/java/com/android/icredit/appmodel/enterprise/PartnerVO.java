/*
 * Holds one shareholder record of a company and lets Android pass it between components as a
 * Parcelable. Each getter and setter reads or stores its field as given, with no checks, so null
 * strings are kept as they are. writeToParcel and the Parcel constructor must handle the fields in
 * the same order and with the same types. That order starts Org, SeqId, CompanyId, StockName and
 * differs from the declaration order, so a new field must go into the same slot in both. The
 * framework rebuilds instances through CREATOR, which hands the Parcel to the protected
 * constructor.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 股东信息
 */

public class PartnerVO implements Parcelable{

    /**
     * Int that defaults to 0 when never set; it takes the first slot of the parcel.
     */
    private int Org;

    /**
     * Second parcel slot, also an int, 0 by default.
     */
    private int SeqId;

    private String StockName;//股东
    private String StockType;//股东类型
    private String CompanyId;//公司工商注册号
    private String Address;//地址
    private String InvestName;//法人名称
    private String InvestType;//法人类型
    private String IdentifyType;//证件类型
    private String IdentifyNo;//证件号
    /**
     * Kept as text; nothing in this class parses or range-checks it.
     */
    private String StockPercent;//股份比例
    private String ShoudDate;//截止时间
    private String ShouldCapi;//认缴出资额
    private String RealCapi;//实缴出资额
    private String CapiDate;//实缴出资日期

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Parcel stores no field
     * names, so swapping two readString calls would not fail: it would put the StockName text into
     * CompanyId without any error.
     */
    protected PartnerVO(Parcel in) {
        Org = in.readInt();
        SeqId = in.readInt();
        CompanyId = in.readString();
        StockName = in.readString();
        StockType = in.readString();
        StockPercent = in.readString();
        IdentifyType = in.readString();
        IdentifyNo = in.readString();
        ShouldCapi = in.readString();
        ShoudDate = in.readString();
        InvestType = in.readString();
        InvestName = in.readString();
        RealCapi = in.readString();
        CapiDate = in.readString();
        Address = in.readString();
    }

    /**
     * Leaves every string null and both ints at 0, for callers that fill the object through
     * setters.
     */
    public PartnerVO() {
    }

    /**
     * The framework looks up this public static field by name when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<PartnerVO> CREATOR = new PartnerVOCreator();

    public String getAddress() {
        return Address;
    }

    public String getCapiDate() {
        return CapiDate;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getIdentifyNo() {
        return IdentifyNo;
    }

    public String getIdentifyType() {
        return IdentifyType;
    }

    public String getInvestName() {
        return InvestName;
    }

    public String getInvestType() {
        return InvestType;
    }

    public int getOrg() {
        return Org;
    }

    public String getRealCapi() {
        return RealCapi;
    }

    public int getSeqId() {
        return SeqId;
    }

    public String getShoudDate() {
        return ShoudDate;
    }

    public String getShouldCapi() {
        return ShouldCapi;
    }

    public String getStockName() {
        return StockName;
    }

    public String getStockPercent() {
        return StockPercent;
    }

    public String getStockType() {
        return StockType;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCapiDate(String capiDate) {
        CapiDate = capiDate;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setIdentifyNo(String identifyNo) {
        IdentifyNo = identifyNo;
    }

    public void setIdentifyType(String identifyType) {
        IdentifyType = identifyType;
    }

    public void setInvestName(String investName) {
        InvestName = investName;
    }

    public void setInvestType(String investType) {
        InvestType = investType;
    }

    public void setOrg(int org) {
        Org = org;
    }

    public void setRealCapi(String realCapi) {
        RealCapi = realCapi;
    }

    public void setSeqId(int seqId) {
        SeqId = seqId;
    }

    public void setShoudDate(String shoudDate) {
        ShoudDate = shoudDate;
    }

    public void setShouldCapi(String shouldCapi) {
        ShouldCapi = shouldCapi;
    }

    public void setStockName(String stockName) {
        StockName = stockName;
    }

    public void setStockPercent(String stockPercent) {
        StockPercent = stockPercent;
    }

    public void setStockType(String stockType) {
        StockType = stockType;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints first, then thirteen strings; a null string is written as a null marker and
        // readString returns null for it.
        dest.writeInt(Org);
        dest.writeInt(SeqId);
        dest.writeString(CompanyId);
        dest.writeString(StockName);
        dest.writeString(StockType);
        dest.writeString(StockPercent);
        dest.writeString(IdentifyType);
        dest.writeString(IdentifyNo);
        dest.writeString(ShouldCapi);
        dest.writeString(ShoudDate);
        dest.writeString(InvestType);
        dest.writeString(InvestName);
        dest.writeString(RealCapi);
        dest.writeString(CapiDate);
        dest.writeString(Address);
    }
}
