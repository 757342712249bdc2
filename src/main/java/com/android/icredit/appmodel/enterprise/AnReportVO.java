/*
 * Holds one annual report in fields with getters and setters, and carries it through Android
 * Parcels so it can be passed between components. writeToParcel writes an int, three strings, a
 * boolean byte, one more string, two nested beans and seven typed lists, and the protected Parcel
 * constructor reads them back in that same order. Each nested bean class does the same for its own
 * string fields. Every CREATOR field passes reads to a separate package-private creator class,
 * which calls the matching Parcel constructor. Nothing is validated or converted: amounts, dates
 * and yes/no values stay strings, and any object field may be null.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 企业年报
 */
public class AnReportVO implements Parcelable
{
    /**
     * The Android framework finds this public static field by the name CREATOR when it rebuilds an
     * AnReportVO from a parcel. It passes the work to AnReportVOCreator, which calls the protected
     * Parcel constructor; renaming the field or making it non-static would stop the framework from
     * finding it.
     */
    public static final Parcelable.Creator<AnReportVO> CREATOR = new AnReportVOCreator();
    /** 序号 */
    private int No;
    /** 年度 */
    private String Year;
    /** 备注 */
    private String Remarks;
    /** 是否有详细信息 */
    private boolean HasDetailInfo;
    /** 年报发表日期 */
    private String PublishDate;
    /** 企业基本信息 */
    private BasicInfoDataBean BasicInfoData;
    /** 资产状况数据 */
    private AssetsDataBean AssetsData;
    /** 修改信息 */
    private List<ChangeListBean> ChangeList;
    /** 股权投资信息 */
    private List<InvestInfoListBean> InvestInfoList;
    /** 出资信息 */
    private List<PartnerListBean> PartnerList;
    /** 为他人提供担保信息 */
    private List<ProvideListBean> ProvideAssuranceList;
    /** 股权变更 */
    private List<StockChangeListBean> StockChangeList;
    /** 行政许可 */
    private List<AdminLicenseBean> AdministrationLicenseList;
    /** 网址 */
    private List<WebSiteListBean> WebSiteList;

    /**
     * Leaves No at 0, HasDetailInfo false and every reference null, so a report built this way has
     * null beans and null lists until the setters fill them. Callers of the getters must handle
     * null.
     */
    public AnReportVO()
    {
    }

    /**
     * Restores a report written by writeToParcel, reading each value in exactly the write order. A
     * parcel holds no field names, only positions, so a read taken out of order consumes another
     * field's data instead of failing, and every later field is shifted as well.
     */
    protected AnReportVO(Parcel in)
    {
        // readInt pairs with writeInt for No. This No is an int, while every nested bean's No is a
        // String, so changing the type on either side means changing both the write and the read.
        No = in.readInt();
        Year = in.readString();
        Remarks = in.readString();
        // The writer stores 1 for true and 0 for false. Comparing with 0 turns 1 into true and 0
        // into false, and would also read any other nonzero byte as true.
        HasDetailInfo = in.readByte() != 0;
        PublishDate = in.readString();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored, so the bean class's own loader is passed. A bean written as null is read back as
        // null.
        BasicInfoData = in.readParcelable(BasicInfoDataBean.class.getClassLoader());
        AssetsData = in.readParcelable(AssetsDataBean.class.getClassLoader());
        // Each createTypedArrayList uses the element type's CREATOR and must sit at the same
        // position as its writeTypedList. A list written as null comes back as null, while an
        // empty list comes back as an empty ArrayList.
        ChangeList = in.createTypedArrayList(ChangeListBean.CREATOR);
        InvestInfoList = in.createTypedArrayList(InvestInfoListBean.CREATOR);
        PartnerList = in.createTypedArrayList(PartnerListBean.CREATOR);
        ProvideAssuranceList = in.createTypedArrayList(ProvideListBean.CREATOR);
        StockChangeList = in.createTypedArrayList(StockChangeListBean.CREATOR);
        AdministrationLicenseList = in.createTypedArrayList(AdminLicenseBean.CREATOR);
        // WebSiteList is read last. A new report field must be read here and written in
        // writeToParcel at the same position, either after this list or inserted at the same point
        // on both sides.
        WebSiteList = in.createTypedArrayList(WebSiteListBean.CREATOR);
    }

    /**
     * Returns 0 because none of the parcelled values are file descriptors; the content is only
     * ints, bytes, strings and nested Parcelables.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the report in a fixed order that the Parcel constructor mirrors: No, Year, Remarks,
     * the HasDetailInfo byte, PublishDate, the two nested beans, then the seven lists. The flags
     * argument is passed on only to the two nested beans.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(No);
        dest.writeString(Year);
        dest.writeString(Remarks);
        // Encodes the boolean as a single byte, 1 for true and 0 for false, because the reader
        // compares that byte with 0.
        dest.writeByte((byte) (HasDetailInfo ? 1 : 0));
        dest.writeString(PublishDate);
        // writeParcelable records the bean's class name before its fields, which is why the reader
        // must supply a class loader. A null bean is written as a null marker and read back as
        // null.
        dest.writeParcelable(BasicInfoData, flags);
        dest.writeParcelable(AssetsData, flags);
        // Each writeTypedList writes the element count and then each element through its own
        // writeToParcel. The order of the seven lists here must match the createTypedArrayList
        // order in the constructor.
        dest.writeTypedList(ChangeList);
        dest.writeTypedList(InvestInfoList);
        dest.writeTypedList(PartnerList);
        dest.writeTypedList(ProvideAssuranceList);
        dest.writeTypedList(StockChangeList);
        dest.writeTypedList(AdministrationLicenseList);
        dest.writeTypedList(WebSiteList);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * report. The result is null if the list was never set or if null was parcelled.
     */
    public List<AdminLicenseBean> getAdministrationLicenseList()
    {
        return AdministrationLicenseList;
    }

    /**
     * Null until setAssetsData is called, or when the parcel carried a null bean.
     */
    public AssetsDataBean getAssetsData()
    {
        return AssetsData;
    }

    /**
     * Null until setBasicInfoData is called, or when the parcel carried a null bean.
     */
    public BasicInfoDataBean getBasicInfoData()
    {
        return BasicInfoData;
    }

    /**
     * Like the other list getters, this hands out the live list, which may be null.
     */
    public List<ChangeListBean> getChangeList()
    {
        return ChangeList;
    }

    public List<InvestInfoListBean> getInvestInfoList()
    {
        return InvestInfoList;
    }

    /**
     * 0 when the report was built with the no-arg constructor and never set.
     */
    public int getNo()
    {
        return No;
    }

    public List<PartnerListBean> getPartnerList()
    {
        return PartnerList;
    }

    public List<ProvideListBean> getProvideAssuranceList()
    {
        return ProvideAssuranceList;
    }

    /**
     * Returned as the stored text; this class does no date parsing or format check.
     */
    public String getPublishDate()
    {
        return PublishDate;
    }

    public String getRemarks()
    {
        return Remarks;
    }

    public List<StockChangeListBean> getStockChangeList()
    {
        return StockChangeList;
    }

    public List<WebSiteListBean> getWebSiteList()
    {
        return WebSiteList;
    }

    /**
     * The year is kept as a String, not a number, and nothing here parses it.
     */
    public String getYear()
    {
        return Year;
    }

    /**
     * false unless it was set, or a nonzero byte was read from a parcel.
     */
    public boolean isHasDetailInfo()
    {
        return HasDetailInfo;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list show up here
     * and in the next writeToParcel. Null is accepted.
     */
    public void setAdministrationLicenseList(List<AdminLicenseBean> administrationLicenseList)
    {
        AdministrationLicenseList = administrationLicenseList;
    }

    /**
     * Accepts null; a null bean is parcelled and restored as null.
     */
    public void setAssetsData(AssetsDataBean assetsData)
    {
        AssetsData = assetsData;
    }

    /**
     * Stores the reference as given; edits made to the bean afterwards are part of this report.
     */
    public void setBasicInfoData(BasicInfoDataBean basicInfoData)
    {
        BasicInfoData = basicInfoData;
    }

    public void setChangeList(List<ChangeListBean> changeList)
    {
        ChangeList = changeList;
    }

    public void setHasDetailInfo(boolean hasDetailInfo)
    {
        HasDetailInfo = hasDetailInfo;
    }

    public void setInvestInfoList(List<InvestInfoListBean> investInfoList)
    {
        InvestInfoList = investInfoList;
    }

    /**
     * Sets the int sequence number with no range check, so negative values are kept.
     */
    public void setNo(int no)
    {
        No = no;
    }

    public void setPartnerList(List<PartnerListBean> partnerList)
    {
        PartnerList = partnerList;
    }

    public void setProvideAssuranceList(List<ProvideListBean> provideAssuranceList)
    {
        ProvideAssuranceList = provideAssuranceList;
    }

    public void setPublishDate(String publishDate)
    {
        PublishDate = publishDate;
    }

    public void setRemarks(String remarks)
    {
        Remarks = remarks;
    }

    public void setStockChangeList(List<StockChangeListBean> stockChangeList)
    {
        StockChangeList = stockChangeList;
    }

    /**
     * Stores the reference as given, like the other list setters.
     */
    public void setWebSiteList(List<WebSiteListBean> webSiteList)
    {
        WebSiteList = webSiteList;
    }

    public void setYear(String year)
    {
        Year = year;
    }

    /**
     * One administrative licence entry held in AdministrationLicenseList. Its three strings are
     * parcelled in the order No, Name, EndDate.
     */
    public static class AdminLicenseBean implements Parcelable
    {
        /**
         * The outer Parcel constructor uses this creator through createTypedArrayList to rebuild
         * each licence entry.
         */
        public static final Parcelable.Creator<AdminLicenseBean> CREATOR = new AdminLicenseBeanCreator();
        /** 序号 */
        private String No;
        /** 许可文件名称 */
        private String Name;
        /** 有效期至 */
        private String EndDate;

        /**
         * All three fields start null.
         */
        public AdminLicenseBean()
        {
        }

        /**
         * Reads the three strings in the order writeToParcel writes them; a string written as null
         * is read back as null.
         */
        protected AdminLicenseBean(Parcel in)
        {
            No = in.readString();
            Name = in.readString();
            EndDate = in.readString();
        }

        /**
         * 0, since only strings are parcelled.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * The write order No, Name, EndDate must stay matched with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(Name);
            dest.writeString(EndDate);
        }

        /**
         * The end date is a plain string; no date check happens here.
         */
        public String getEndDate()
        {
            return EndDate;
        }

        public String getName()
        {
            return Name;
        }

        /**
         * No is a String in this bean, unlike the int No of the outer report.
         */
        public String getNo()
        {
            return No;
        }

        public void setEndDate(String endDate)
        {
            EndDate = endDate;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public void setNo(String no)
        {
            No = no;
        }

    }

    /**
     * Holds the report's asset and income figures as ten strings. Nothing in the class parses,
     * sums or compares them, so a blank or non-numeric value passes through unchanged.
     */
    public static class AssetsDataBean implements Parcelable
    {
        /**
         * readParcelable in the outer constructor resolves this class by the name writeParcelable
         * stored, then takes this CREATOR to build the bean.
         */
        public static final Parcelable.Creator<AssetsDataBean> CREATOR = new AssetsDataBeanCreator();
        /** 资产总额 */
        private String TotalAssets;
        /** 所有者权益合计 */
        private String TotalOwnersEquity;
        /** 营业总收入 */
        private String GrossTradingIncome;
        /** 利润总额 */
        private String TotalProfit;
        /** 营业总收入中主营业务收入 */
        private String MainBusinessIncome;
        /** 净利润 */
        private String NetProfit;
        /** 纳税总额 */
        private String TotalTaxAmount;
        /** 负债总额 */
        private String TotalLiabilities;
        /** 金融贷款 */
        private String BankingCredit;
        /** 政府扶持资金、补助 */
        private String GovernmentSubsidy;

        /**
         * Every figure starts null.
         */
        public AssetsDataBean()
        {
        }

        /**
         * Reads the ten figures from TotalAssets to GovernmentSubsidy in write order. If the
         * MainBusinessIncome read were removed, NetProfit would take the fifth string, which is
         * MainBusinessIncome's value. Each later field would shift by one, and the leftover string
         * would be misread by the outer report.
         */
        protected AssetsDataBean(Parcel in)
        {
            TotalAssets = in.readString();
            TotalOwnersEquity = in.readString();
            GrossTradingIncome = in.readString();
            TotalProfit = in.readString();
            MainBusinessIncome = in.readString();
            NetProfit = in.readString();
            TotalTaxAmount = in.readString();
            TotalLiabilities = in.readString();
            BankingCredit = in.readString();
            GovernmentSubsidy = in.readString();
        }

        /**
         * 0, since only strings are written.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes the ten figures in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(TotalAssets);
            dest.writeString(TotalOwnersEquity);
            dest.writeString(GrossTradingIncome);
            dest.writeString(TotalProfit);
            dest.writeString(MainBusinessIncome);
            dest.writeString(NetProfit);
            dest.writeString(TotalTaxAmount);
            dest.writeString(TotalLiabilities);
            dest.writeString(BankingCredit);
            dest.writeString(GovernmentSubsidy);
        }

        /**
         * Returns the bank credit text as received; it may be null.
         */
        public String getBankingCredit()
        {
            return BankingCredit;
        }

        public String getGovernmentSubsidy()
        {
            return GovernmentSubsidy;
        }

        public String getGrossTradingIncome()
        {
            return GrossTradingIncome;
        }

        public String getMainBusinessIncome()
        {
            return MainBusinessIncome;
        }

        public String getNetProfit()
        {
            return NetProfit;
        }

        /**
         * A String, not a number; callers must parse it themselves before doing any arithmetic.
         */
        public String getTotalAssets()
        {
            return TotalAssets;
        }

        public String getTotalLiabilities()
        {
            return TotalLiabilities;
        }

        public String getTotalOwnersEquity()
        {
            return TotalOwnersEquity;
        }

        public String getTotalProfit()
        {
            return TotalProfit;
        }

        public String getTotalTaxAmount()
        {
            return TotalTaxAmount;
        }

        /**
         * Stores the text unchecked; any string, or null, is accepted.
         */
        public void setBankingCredit(String bankingCredit)
        {
            BankingCredit = bankingCredit;
        }

        public void setGovernmentSubsidy(String governmentSubsidy)
        {
            GovernmentSubsidy = governmentSubsidy;
        }

        public void setGrossTradingIncome(String grossTradingIncome)
        {
            GrossTradingIncome = grossTradingIncome;
        }

        public void setMainBusinessIncome(String mainBusinessIncome)
        {
            MainBusinessIncome = mainBusinessIncome;
        }

        public void setNetProfit(String netProfit)
        {
            NetProfit = netProfit;
        }

        public void setTotalAssets(String totalAssets)
        {
            TotalAssets = totalAssets;
        }

        public void setTotalLiabilities(String totalLiabilities)
        {
            TotalLiabilities = totalLiabilities;
        }

        public void setTotalOwnersEquity(String totalOwnersEquity)
        {
            TotalOwnersEquity = totalOwnersEquity;
        }

        public void setTotalProfit(String totalProfit)
        {
            TotalProfit = totalProfit;
        }

        public void setTotalTaxAmount(String totalTaxAmount)
        {
            TotalTaxAmount = totalTaxAmount;
        }

    }

    /**
     * Holds the report's basic company details as 22 strings. Yes/no items such as HasWebSite or
     * IfContentSame stay strings too, so this class does no boolean conversion.
     */
    public static class BasicInfoDataBean implements Parcelable
    {
        /**
         * Read through readParcelable in the outer report, in the same way as AssetsDataBean.
         */
        public static final Parcelable.Creator<BasicInfoDataBean> CREATOR = new BasicInfoDataBeanCreator();
        /** 注册号 */
        private String RegNo;
        /** 企业名称 */
        private String CompanyName;
        /** 经营者 */
        private String OperatorName;
        /** 联系电话 */
        private String ContactNo;
        /** 邮政编码 */
        private String PostCode;
        /** 营业地址 */
        private String Address;
        /** 电子邮箱 */
        private String EmailAddress;
        /** 有限责任公司本年度是否发生股东股权转让 */
        private String IsStockRightTransfer;
        /** 企业经营状态 */
        private String Status;
        /** 是否有网站或网店 */
        private String HasWebSite;
        /**
         * Parcelled as the 11th of the 22 strings, between HasWebSite and EmployeeCount.
         */
        private String HasNewStockOrByStock;
        /** 从业人数 */
        private String EmployeeCount;
        /** 所属对象或控股机构情况 */
        private String BelongTo;
        /**
         * Parcelled as the 14th string, right after BelongTo; it is text, not a number.
         */
        private String CapitalAmount;
        /** 本年度对外提供保证担保 */
        private String HasProvideAssurance;
        /** 经营场所 */
        private String OperationPlaces;
        /** 组成形式 */
        private String MainType;
        /** 经营期限 */
        private String OperationDuration;
        /** 经营范围是否不一致 */
        private String IfContentSame;
        /** 不一致内容 */
        private String DifferentContent;
        /** 一般经营项目 */
        private String GeneralOperationItem;
        /** 许可经营项目 */
        private String ApprovedOperationItem;

        /**
         * All 22 fields start null.
         */
        public BasicInfoDataBean()
        {
        }

        /**
         * Reads 22 strings in the order writeToParcel writes them, from RegNo to
         * ApprovedOperationItem. The positions are the only link between the write and the read.
         */
        protected BasicInfoDataBean(Parcel in)
        {
            RegNo = in.readString();
            CompanyName = in.readString();
            OperatorName = in.readString();
            ContactNo = in.readString();
            PostCode = in.readString();
            Address = in.readString();
            EmailAddress = in.readString();
            IsStockRightTransfer = in.readString();
            Status = in.readString();
            HasWebSite = in.readString();
            HasNewStockOrByStock = in.readString();
            EmployeeCount = in.readString();
            BelongTo = in.readString();
            CapitalAmount = in.readString();
            HasProvideAssurance = in.readString();
            OperationPlaces = in.readString();
            MainType = in.readString();
            OperationDuration = in.readString();
            IfContentSame = in.readString();
            DifferentContent = in.readString();
            GeneralOperationItem = in.readString();
            ApprovedOperationItem = in.readString();
        }

        /**
         * 0, since only strings are written.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes the 22 strings. To add a field, insert its write here and its read in the
         * constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(RegNo);
            dest.writeString(CompanyName);
            dest.writeString(OperatorName);
            dest.writeString(ContactNo);
            dest.writeString(PostCode);
            dest.writeString(Address);
            dest.writeString(EmailAddress);
            dest.writeString(IsStockRightTransfer);
            dest.writeString(Status);
            dest.writeString(HasWebSite);
            dest.writeString(HasNewStockOrByStock);
            dest.writeString(EmployeeCount);
            dest.writeString(BelongTo);
            dest.writeString(CapitalAmount);
            dest.writeString(HasProvideAssurance);
            dest.writeString(OperationPlaces);
            dest.writeString(MainType);
            dest.writeString(OperationDuration);
            dest.writeString(IfContentSame);
            dest.writeString(DifferentContent);
            dest.writeString(GeneralOperationItem);
            dest.writeString(ApprovedOperationItem);
        }

        public String getAddress()
        {
            return Address;
        }

        public String getApprovedOperationItem()
        {
            return ApprovedOperationItem;
        }

        public String getBelongTo()
        {
            return BelongTo;
        }

        public String getCapitalAmount()
        {
            return CapitalAmount;
        }

        public String getCompanyName()
        {
            return CompanyName;
        }

        public String getContactNo()
        {
            return ContactNo;
        }

        public String getDifferentContent()
        {
            return DifferentContent;
        }

        public String getEmailAddress()
        {
            return EmailAddress;
        }

        /**
         * The employee count is text; nothing here parses it into a number.
         */
        public String getEmployeeCount()
        {
            return EmployeeCount;
        }

        public String getGeneralOperationItem()
        {
            return GeneralOperationItem;
        }

        public String getHasNewStockOrByStock()
        {
            return HasNewStockOrByStock;
        }

        public String getHasProvideAssurance()
        {
            return HasProvideAssurance;
        }

        public String getHasWebSite()
        {
            return HasWebSite;
        }

        /**
         * Returns a string rather than a boolean; interpreting the value is left to the caller.
         */
        public String getIfContentSame()
        {
            return IfContentSame;
        }

        public String getIsStockRightTransfer()
        {
            return IsStockRightTransfer;
        }

        public String getMainType()
        {
            return MainType;
        }

        public String getOperationDuration()
        {
            return OperationDuration;
        }

        public String getOperationPlaces()
        {
            return OperationPlaces;
        }

        public String getOperatorName()
        {
            return OperatorName;
        }

        public String getPostCode()
        {
            return PostCode;
        }

        public String getRegNo()
        {
            return RegNo;
        }

        public String getStatus()
        {
            return Status;
        }

        /**
         * The setters in this bean store the value as given, with no trimming or validation.
         */
        public void setAddress(String address)
        {
            Address = address;
        }

        public void setApprovedOperationItem(String approvedOperationItem)
        {
            ApprovedOperationItem = approvedOperationItem;
        }

        public void setBelongTo(String belongTo)
        {
            BelongTo = belongTo;
        }

        public void setCapitalAmount(String capitalAmount)
        {
            CapitalAmount = capitalAmount;
        }

        public void setCompanyName(String companyName)
        {
            CompanyName = companyName;
        }

        public void setContactNo(String contactNo)
        {
            ContactNo = contactNo;
        }

        public void setDifferentContent(String differentContent)
        {
            DifferentContent = differentContent;
        }

        public void setEmailAddress(String emailAddress)
        {
            EmailAddress = emailAddress;
        }

        public void setEmployeeCount(String employeeCount)
        {
            EmployeeCount = employeeCount;
        }

        public void setGeneralOperationItem(String generalOperationItem)
        {
            GeneralOperationItem = generalOperationItem;
        }

        public void setHasNewStockOrByStock(String hasNewStockOrByStock)
        {
            HasNewStockOrByStock = hasNewStockOrByStock;
        }

        public void setHasProvideAssurance(String hasProvideAssurance)
        {
            HasProvideAssurance = hasProvideAssurance;
        }

        public void setHasWebSite(String hasWebSite)
        {
            HasWebSite = hasWebSite;
        }

        public void setIfContentSame(String ifContentSame)
        {
            IfContentSame = ifContentSame;
        }

        public void setIsStockRightTransfer(String isStockRightTransfer)
        {
            IsStockRightTransfer = isStockRightTransfer;
        }

        public void setMainType(String mainType)
        {
            MainType = mainType;
        }

        public void setOperationDuration(String operationDuration)
        {
            OperationDuration = operationDuration;
        }

        public void setOperationPlaces(String operationPlaces)
        {
            OperationPlaces = operationPlaces;
        }

        public void setOperatorName(String operatorName)
        {
            OperatorName = operatorName;
        }

        public void setPostCode(String postCode)
        {
            PostCode = postCode;
        }

        public void setRegNo(String regNo)
        {
            RegNo = regNo;
        }

        public void setStatus(String status)
        {
            Status = status;
        }
    }

    /**
     * One change record for ChangeList, with five strings parcelled in the order No, ChangeName,
     * Before, After, ChangeDate.
     */
    public static class ChangeListBean implements Parcelable
    {
        /**
         * createTypedArrayList in the outer constructor uses this creator to rebuild each change
         * entry.
         */
        public static final Parcelable.Creator<ChangeListBean> CREATOR = new ChangeListBeanCreator();
        /** 序号 */
        private String No;
        /** 变更事项 */
        private String ChangeName;
        /** 变更前 */
        private String Before;
        /** 变更后 */
        private String After;
        /** 变更日期 */
        private String ChangeDate;

        public ChangeListBean()
        {
        }

        /**
         * Reads the five strings in write order; a null string comes back as null.
         */
        protected ChangeListBean(Parcel in)
        {
            No = in.readString();
            ChangeName = in.readString();
            Before = in.readString();
            After = in.readString();
            ChangeDate = in.readString();
        }

        /**
         * 0, since only strings are written.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(ChangeName);
            dest.writeString(Before);
            dest.writeString(After);
            dest.writeString(ChangeDate);
        }

        public String getAfter()
        {
            return After;
        }

        public String getBefore()
        {
            return Before;
        }

        /**
         * ChangeDate is a plain string; no date parsing happens here.
         */
        public String getChangeDate()
        {
            return ChangeDate;
        }

        public String getChangeName()
        {
            return ChangeName;
        }

        public String getNo()
        {
            return No;
        }

        public void setAfter(String after)
        {
            After = after;
        }

        public void setBefore(String before)
        {
            Before = before;
        }

        public void setChangeDate(String changeDate)
        {
            ChangeDate = changeDate;
        }

        public void setChangeName(String changeName)
        {
            ChangeName = changeName;
        }

        public void setNo(String no)
        {
            No = no;
        }

    }

    /**
     * One equity investment entry for InvestInfoList, parcelled as five strings: No, Name, RegNo,
     * ShouldCapi, ShareholdingRatio.
     */
    public static class InvestInfoListBean implements Parcelable
    {
        /**
         * The outer constructor uses this creator through createTypedArrayList to rebuild each
         * investment entry.
         */
        public static final Parcelable.Creator<InvestInfoListBean> CREATOR = new InvestInfoListBeanCreator();
        /** 序号 */
        private String No;
        /** 被投资企业名称 */
        private String Name;
        /** 注册号 */
        private String RegNo;
        /** 出资额 */
        private String ShouldCapi;
        /** 出资比例 */
        private String ShareholdingRatio;

        public InvestInfoListBean()
        {
        }

        /**
         * Reads the five strings in the same order writeToParcel writes them.
         */
        protected InvestInfoListBean(Parcel in)
        {
            No = in.readString();
            Name = in.readString();
            RegNo = in.readString();
            ShouldCapi = in.readString();
            ShareholdingRatio = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * The write order must stay matched with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(Name);
            dest.writeString(RegNo);
            dest.writeString(ShouldCapi);
            dest.writeString(ShareholdingRatio);
        }

        public String getName()
        {
            return Name;
        }

        public String getNo()
        {
            return No;
        }

        public String getRegNo()
        {
            return RegNo;
        }

        /**
         * The ratio is text as received; nothing converts it to a number or checks its range.
         */
        public String getShareholdingRatio()
        {
            return ShareholdingRatio;
        }

        public String getShouldCapi()
        {
            return ShouldCapi;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public void setNo(String no)
        {
            No = no;
        }

        public void setRegNo(String regNo)
        {
            RegNo = regNo;
        }

        public void setShareholdingRatio(String shareholdingRatio)
        {
            ShareholdingRatio = shareholdingRatio;
        }

        public void setShouldCapi(String shouldCapi)
        {
            ShouldCapi = shouldCapi;
        }
    }

    /**
     * One contribution entry for PartnerList, with subscribed and paid-in amount, date and type
     * kept as separate strings, ten in all.
     */
    public static class PartnerListBean implements Parcelable
    {
        /**
         * The outer constructor uses this creator through createTypedArrayList to rebuild each
         * contribution entry.
         */
        public static final Parcelable.Creator<PartnerListBean> CREATOR = new PartnerListBeanCreator();
        /** 序号 */
        private String No;
        /** 股东名称 */
        private String Name;
        /** 认缴出资额 */
        private String ShouldCapi;
        /** 认缴出资时间 */
        private String ShouldDate;
        /** 认缴出资方式 */
        private String ShouldType;
        /** 实缴出资额 */
        private String RealCapi;
        /** 实缴出资时间 */
        private String RealDate;
        /** 实缴出资方式 */
        private String RealType;
        /** 出资形式 */
        private String Form;
        /** 出资比例 */
        private String InvestmentRatio;

        public PartnerListBean()
        {
        }

        /**
         * Reads the ten strings with the subscribed Should group before the paid-in Real group,
         * matching writeToParcel. Swapping the two groups on one side only would exchange their
         * values.
         */
        protected PartnerListBean(Parcel in)
        {
            No = in.readString();
            Name = in.readString();
            ShouldCapi = in.readString();
            ShouldDate = in.readString();
            ShouldType = in.readString();
            RealCapi = in.readString();
            RealDate = in.readString();
            RealType = in.readString();
            Form = in.readString();
            InvestmentRatio = in.readString();
        }

        /**
         * 0, since only strings are written.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes the strings in the same ten-string order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(Name);
            dest.writeString(ShouldCapi);
            dest.writeString(ShouldDate);
            dest.writeString(ShouldType);
            dest.writeString(RealCapi);
            dest.writeString(RealDate);
            dest.writeString(RealType);
            dest.writeString(Form);
            dest.writeString(InvestmentRatio);
        }

        public String getForm()
        {
            return Form;
        }

        public String getInvestmentRatio()
        {
            return InvestmentRatio;
        }

        public String getName()
        {
            return Name;
        }

        public String getNo()
        {
            return No;
        }

        /**
         * The paid-in amount is text; it is not compared with ShouldCapi or parsed.
         */
        public String getRealCapi()
        {
            return RealCapi;
        }

        public String getRealDate()
        {
            return RealDate;
        }

        public String getRealType()
        {
            return RealType;
        }

        public String getShouldCapi()
        {
            return ShouldCapi;
        }

        public String getShouldDate()
        {
            return ShouldDate;
        }

        public String getShouldType()
        {
            return ShouldType;
        }

        public void setForm(String form)
        {
            Form = form;
        }

        public void setInvestmentRatio(String investmentRatio)
        {
            InvestmentRatio = investmentRatio;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public void setNo(String no)
        {
            No = no;
        }

        public void setRealCapi(String realCapi)
        {
            RealCapi = realCapi;
        }

        public void setRealDate(String realDate)
        {
            RealDate = realDate;
        }

        public void setRealType(String realType)
        {
            RealType = realType;
        }

        public void setShouldCapi(String shouldCapi)
        {
            ShouldCapi = shouldCapi;
        }

        public void setShouldDate(String shouldDate)
        {
            ShouldDate = shouldDate;
        }

        public void setShouldType(String shouldType)
        {
            ShouldType = shouldType;
        }
    }

    /**
     * One guarantee entry for ProvideAssuranceList, parcelled as nine strings from No to
     * AssuranceScope.
     */
    public static class ProvideListBean implements Parcelable
    {
        /**
         * The outer constructor uses this creator through createTypedArrayList to rebuild each
         * guarantee entry.
         */
        public static final Parcelable.Creator<ProvideListBean> CREATOR = new ProvideListBeanCreator();
        /** 序号 */
        private String No;
        /** 债权人 */
        private String Creditor;
        /** 债务人 */
        private String Debtor;
        /** 债权种类 */
        private String CreditorCategory;
        /** 债权数额 */
        private String CreditorAmount;
        /** 履行债务的期限 */
        private String FulfillObligation;
        /** 保证的期间 */
        private String AssuranceDurn;
        /** 保证的方式 */
        private String AssuranceType;
        /** 保证担保的范围 */
        private String AssuranceScope;

        public ProvideListBean()
        {
        }

        /**
         * Reads the nine strings in write order; a mismatch would shift every later field.
         */
        protected ProvideListBean(Parcel in)
        {
            No = in.readString();
            Creditor = in.readString();
            Debtor = in.readString();
            CreditorCategory = in.readString();
            CreditorAmount = in.readString();
            FulfillObligation = in.readString();
            AssuranceDurn = in.readString();
            AssuranceType = in.readString();
            AssuranceScope = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes in the same order the Parcel constructor reads, from No to AssuranceScope.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(Creditor);
            dest.writeString(Debtor);
            dest.writeString(CreditorCategory);
            dest.writeString(CreditorAmount);
            dest.writeString(FulfillObligation);
            dest.writeString(AssuranceDurn);
            dest.writeString(AssuranceType);
            dest.writeString(AssuranceScope);
        }

        public String getAssuranceDurn()
        {
            return AssuranceDurn;
        }

        public String getAssuranceScope()
        {
            return AssuranceScope;
        }

        public String getAssuranceType()
        {
            return AssuranceType;
        }

        public String getCreditor()
        {
            return Creditor;
        }

        /**
         * The amount is text and is not parsed.
         */
        public String getCreditorAmount()
        {
            return CreditorAmount;
        }

        public String getCreditorCategory()
        {
            return CreditorCategory;
        }

        public String getDebtor()
        {
            return Debtor;
        }

        public String getFulfillObligation()
        {
            return FulfillObligation;
        }

        public String getNo()
        {
            return No;
        }

        public void setAssuranceDurn(String assuranceDurn)
        {
            AssuranceDurn = assuranceDurn;
        }

        public void setAssuranceScope(String assuranceScope)
        {
            AssuranceScope = assuranceScope;
        }

        public void setAssuranceType(String assuranceType)
        {
            AssuranceType = assuranceType;
        }

        public void setCreditor(String creditor)
        {
            Creditor = creditor;
        }

        public void setCreditorAmount(String creditorAmount)
        {
            CreditorAmount = creditorAmount;
        }

        public void setCreditorCategory(String creditorCategory)
        {
            CreditorCategory = creditorCategory;
        }

        public void setDebtor(String debtor)
        {
            Debtor = debtor;
        }

        public void setFulfillObligation(String fulfillObligation)
        {
            FulfillObligation = fulfillObligation;
        }

        public void setNo(String no)
        {
            No = no;
        }
    }

    /**
     * One equity change entry for StockChangeList. It has the same five-string layout as
     * ChangeListBean, with Name in place of ChangeName, but it is a separate type with its own
     * creator.
     */
    public static class StockChangeListBean implements Parcelable
    {
        /**
         * The outer constructor uses this creator through createTypedArrayList to rebuild each
         * equity change entry.
         */
        public static final Parcelable.Creator<StockChangeListBean> CREATOR = new StockChangeListBeanCreator();
        /** 序号 */
        private String No;
        /** 股东 */
        private String Name;
        /** 变更前股权比例 */
        private String Before;
        /** 变更后股权比例 */
        private String After;
        /** 股权变更日期 */
        private String ChangeDate;

        public StockChangeListBean()
        {
        }

        /**
         * Reads No, Name, Before, After and ChangeDate in write order.
         */
        protected StockChangeListBean(Parcel in)
        {
            No = in.readString();
            Name = in.readString();
            Before = in.readString();
            After = in.readString();
            ChangeDate = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * Writes the strings in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(Name);
            dest.writeString(Before);
            dest.writeString(After);
            dest.writeString(ChangeDate);
        }

        public String getAfter()
        {
            return After;
        }

        public String getBefore()
        {
            return Before;
        }

        /**
         * The date is plain text; no parsing happens here.
         */
        public String getChangeDate()
        {
            return ChangeDate;
        }

        public String getName()
        {
            return Name;
        }

        public String getNo()
        {
            return No;
        }

        public void setAfter(String after)
        {
            After = after;
        }

        public void setBefore(String before)
        {
            Before = before;
        }

        public void setChangeDate(String changeDate)
        {
            ChangeDate = changeDate;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public void setNo(String no)
        {
            No = no;
        }

    }

    /**
     * One website entry for WebSiteList, parcelled as four strings: No, Type, Name, WebSite.
     */
    public static class WebSiteListBean implements Parcelable
    {
        /**
         * The outer constructor uses this creator through createTypedArrayList to rebuild each
         * website entry.
         */
        public static final Parcelable.Creator<WebSiteListBean> CREATOR = new WebSiteListBeanCreator();
        /** 序号 */
        private String No;
        /** 类型 */
        private String Type;
        /** 名称 */
        private String Name;
        /** 网址 */
        private String WebSite;

        public WebSiteListBean()
        {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected WebSiteListBean(Parcel in)
        {
            No = in.readString();
            Type = in.readString();
            Name = in.readString();
            WebSite = in.readString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(No);
            dest.writeString(Type);
            dest.writeString(Name);
            dest.writeString(WebSite);
        }

        public String getName()
        {
            return Name;
        }

        public String getNo()
        {
            return No;
        }

        public String getType()
        {
            return Type;
        }

        /**
         * Returns the address as stored; nothing here checks that it is a URL.
         */
        public String getWebSite()
        {
            return WebSite;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public void setNo(String no)
        {
            No = no;
        }

        public void setType(String type)
        {
            Type = type;
        }

        /**
         * Stores the text unchecked; null is accepted.
         */
        public void setWebSite(String webSite)
        {
            WebSite = webSite;
        }

    }
}
