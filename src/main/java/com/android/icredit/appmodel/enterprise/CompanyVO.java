/*
 * Holds one company record as mostly string fields plus nested beans and lists, and lets Android
 * pass it between components in a Parcel. writeToParcel writes every field in one fixed order and
 * the protected Parcel constructor reads them back in that same order. The static CREATOR fields
 * hand the Parcel to package-level creator classes, which call those constructors. Nested beans go
 * through writeParcelable and readParcelable, while the six lists use typed-list calls paired with
 * each element type's CREATOR. Adding, removing or reordering a field means editing the writer and
 * the reader at the same position.
 */
package com.android.icredit.appmodel.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable bean: every field has a plain getter and setter that store or return the reference as
 * is, so a list returned by a getter is the live list this object holds.
 */
public class CompanyVO implements Parcelable {

    /**
     * Field names start with capitals and are used exactly as they stand; renaming one means
     * keeping its getter, setter and its slot in both writeToParcel and the Parcel constructor in
     * step.
     */
    private String OrgNo;
    private String TermStart;
    private String TeamEnd;
    private String CheckDate;
    /**
     * Nested beans are Parcelable themselves and are parceled as whole objects, each with its own
     * creator class.
     */
    private ContactInfoBean ContactInfo;
    private AreaBean Area;
    private String Name;
    private String No;
    private String BelongOrg;
    private String OperName;
    private String StartDate;
    private String EndDate;
    private String Status;
    private String Province;
    private String UpdatedDate;
    private String ShortStatus;
    private String CreditCode;
    private String RegistCapi;
    private String EconKind;
    private String Address;
    private IndustryBean Industry;
    private String Scope;
    /**
     * HasImage and IsFocus are the only boolean fields here; writeToParcel packs each into a
     * single byte.
     */
    private boolean HasImage;
    private String ImageUrl;
    private String Unique;
    private String EnglishName;
    private String DUNSNo;
    private String ShortEconKind;
    /**
     * Its accessors are isFocus() and setIsFocus(), so the two names differ in more than the
     * get/set prefix.
     */
    private boolean IsFocus;
    /**
     * IsCert is a String, not a boolean like IsFocus, so it is parceled with writeString.
     */
    private String IsCert;
    private String GroupId;
    private String CompanyTemplate;
    private String UpdateTime;
    /**
     * Only this field starts lower-case; its accessors are getProfile and setProfile.
     */
    private ProfileBean profile;
    /**
     * These six lists are parceled as typed lists, so each element type must supply a CREATOR for
     * the Parcel constructor to rebuild it.
     */
    private List<PartnerVO> Partners;
    private List<EmployeeVO> Employees;
    private List<BranchVO> Branches;
    private List<ChangeRecordVO> ChangeRecords;
    private List<ExceptionVO> Exceptions;
    private List<OriginalNameBean> OriginalName;

    /**
     * Leaves every reference field null and both booleans false; objects built this way are filled
     * through setters, while unparceling uses the Parcel constructor instead.
     */
    public CompanyVO() {
    }

    public String getOrgNo() {
        return OrgNo;
    }

    public void setOrgNo(String orgNo) {
        OrgNo = orgNo;
    }

    public String getTermStart() {
        return TermStart;
    }

    public void setTermStart(String termStart) {
        TermStart = termStart;
    }

    public String getTeamEnd() {
        return TeamEnd;
    }

    public void setTeamEnd(String teamEnd) {
        TeamEnd = teamEnd;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public ContactInfoBean getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(ContactInfoBean contactInfo) {
        ContactInfo = contactInfo;
    }

    public AreaBean getArea() {
        return Area;
    }

    public void setArea(AreaBean area) {
        Area = area;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String no) {
        No = no;
    }

    public String getBelongOrg() {
        return BelongOrg;
    }

    public void setBelongOrg(String belongOrg) {
        BelongOrg = belongOrg;
    }

    public String getOperName() {
        return OperName;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public String getShortStatus() {
        return ShortStatus;
    }

    public void setShortStatus(String shortStatus) {
        ShortStatus = shortStatus;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String creditCode) {
        CreditCode = creditCode;
    }

    public String getRegistCapi() {
        return RegistCapi;
    }

    public void setRegistCapi(String registCapi) {
        RegistCapi = registCapi;
    }

    public String getEconKind() {
        return EconKind;
    }

    public void setEconKind(String econKind) {
        EconKind = econKind;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public IndustryBean getIndustry() {
        return Industry;
    }

    public void setIndustry(IndustryBean industry) {
        Industry = industry;
    }

    public String getScope() {
        return Scope;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    /**
     * The getter is isHasImage() because the field name already begins with Has.
     */
    public boolean isHasImage() {
        return HasImage;
    }

    public void setHasImage(boolean hasImage) {
        HasImage = hasImage;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getUnique() {
        return Unique;
    }

    public void setUnique(String unique) {
        Unique = unique;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getDUNSNo() {
        return DUNSNo;
    }

    public void setDUNSNo(String DUNSNo) {
        this.DUNSNo = DUNSNo;
    }

    public String getShortEconKind() {
        return ShortEconKind;
    }

    public void setShortEconKind(String shortEconKind) {
        ShortEconKind = shortEconKind;
    }

    public boolean isFocus() {
        return IsFocus;
    }

    public void setIsFocus(boolean isFocus) {
        IsFocus = isFocus;
    }

    public String getIsCert() {
        return IsCert;
    }

    public void setIsCert(String isCert) {
        IsCert = isCert;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getCompanyTemplate() {
        return CompanyTemplate;
    }

    public void setCompanyTemplate(String companyTemplate) {
        CompanyTemplate = companyTemplate;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Hands back the held list itself, so a caller's changes show up in this object and in its
     * next writeToParcel.
     */
    public List<PartnerVO> getPartners() {
        return Partners;
    }

    public void setPartners(List<PartnerVO> partners) {
        Partners = partners;
    }

    public List<EmployeeVO> getEmployees() {
        return Employees;
    }

    public void setEmployees(List<EmployeeVO> employees) {
        Employees = employees;
    }

    public List<BranchVO> getBranches() {
        return Branches;
    }

    public void setBranches(List<BranchVO> branches) {
        Branches = branches;
    }

    public List<ChangeRecordVO> getChangeRecords() {
        return ChangeRecords;
    }

    public void setChangeRecords(List<ChangeRecordVO> changeRecords) {
        ChangeRecords = changeRecords;
    }

    public List<ExceptionVO> getExceptions() {
        return Exceptions;
    }

    public void setExceptions(List<ExceptionVO> exceptions) {
        Exceptions = exceptions;
    }

    public List<OriginalNameBean> getOriginalName() {
        return OriginalName;
    }

    public void setOriginalName(List<OriginalNameBean> originalName) {
        OriginalName = originalName;
    }

    /**
     * Contact details with a list of web sites; unlike CompanyVO's own lists, WebSite is parceled
     * with writeList and readList, which store each element's class with its data instead of
     * relying on a fixed CREATOR.
     */
    public static class ContactInfoBean implements Parcelable {

        /**
         * readList appends into the list it is given, so a fresh ArrayList is made first;
         * WebSiteBean's class loader is passed so the stored element class can be resolved.
         */
        protected ContactInfoBean(Parcel in) {
            PhoneNumber = in.readString();
            Email = in.readString();
            WebSite = new ArrayList<>();
            in.readList(WebSite, WebSiteBean.class.getClassLoader());
        }

        /**
         * Android's Parcel machinery looks this field up by name; it delegates to
         * ContactInfoBeanCreator, which can reach the protected constructor because both are in
         * the same package.
         */
        public static final Creator<ContactInfoBean> CREATOR = new ContactInfoBeanCreator();

        private String PhoneNumber;
        private String Email;
        private List<WebSiteBean> WebSite;

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public List<WebSiteBean> getWebSite() {
            return WebSite;
        }

        public void setWebSite(List<WebSiteBean> webSite) {
            WebSite = webSite;
        }

        /**
         * Writes phone, email, then the list, the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(PhoneNumber);
            parcel.writeString(Email);
            parcel.writeList(WebSite);
        }

        /**
         * For building by setters; WebSite stays null here until setWebSite is called, whereas the
         * Parcel constructor always makes a list.
         */
        public ContactInfoBean() {

        }

        /**
         * Returning 0 declares that the parceled data holds no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A name and URL pair, read back one by one as elements of ContactInfoBean's WebSite list.
         */
        public static class WebSiteBean implements Parcelable {

            private String Name;
            private String Url;

            /**
             * Reads Name then Url, matching writeToParcel; swapping either side would put each
             * value in the other field.
             */
            protected WebSiteBean(Parcel in) {
                Name = in.readString();
                Url = in.readString();
            }

            public static final Creator<WebSiteBean> CREATOR = new WebSiteBeanCreator();

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.Name);
                parcel.writeString(this.Url);
            }

            public WebSiteBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * Three strings read and written as Province, City, County; this Province is separate from
     * CompanyVO's own Province field.
     */
    public static class AreaBean implements Parcelable {

        private String Province;
        private String City;
        private String County;

        /**
         * Order must match writeToParcel, since Parcel values carry no field names.
         */
        protected AreaBean(Parcel in) {
            Province = in.readString();
            City = in.readString();
            County = in.readString();
        }

        /**
         * Delegates to AreaBeanCreator, which calls the protected constructor above.
         */
        public static final Creator<AreaBean> CREATOR = new AreaBeanCreator();

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getCounty() {
            return County;
        }

        public void setCounty(String county) {
            County = county;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.Province);
            parcel.writeString(this.City);
            parcel.writeString(this.County);
        }

        public AreaBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Mixes one int code with three strings; SubIndustryCode defaults to 0 when never set, while
     * the string fields default to null.
     */
    public static class IndustryBean implements Parcelable {

        private String IndustryCode;
        private int SubIndustryCode;
        private String Industry;
        private String SubIndustry;

        /**
         * Reads string, int, string, string; the int sits second on both sides, and moving it on
         * only one side would make every later read take the wrong bytes.
         */
        protected IndustryBean(Parcel in) {
            IndustryCode = in.readString();
            SubIndustryCode = in.readInt();
            Industry = in.readString();
            SubIndustry = in.readString();
        }

        public static final Creator<IndustryBean> CREATOR = new IndustryBeanCreator();

        public String getIndustryCode() {
            return IndustryCode;
        }

        public void setIndustryCode(String industryCode) {
            IndustryCode = industryCode;
        }

        public int getSubIndustryCode() {
            return SubIndustryCode;
        }

        public void setSubIndustryCode(int subIndustryCode) {
            SubIndustryCode = subIndustryCode;
        }

        public String getIndustry() {
            return Industry;
        }

        public void setIndustry(String industry) {
            Industry = industry;
        }

        public String getSubIndustry() {
            return SubIndustry;
        }

        public void setSubIndustry(String subIndustry) {
            SubIndustry = subIndustry;
        }

        /**
         * Same string, int, string, string order as the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(IndustryCode);
            parcel.writeInt(SubIndustryCode);
            parcel.writeString(Industry);
            parcel.writeString(SubIndustry);
        }

        public IndustryBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Three lower-case string fields, parceled in the order profileDesc, companyRange, industry.
     */
    public static class ProfileBean implements Parcelable {

        private String profileDesc;
        private String companyRange;
        private String industry;

        /**
         * Order must match writeToParcel below.
         */
        protected ProfileBean(Parcel in) {
            profileDesc = in.readString();
            companyRange = in.readString();
            industry = in.readString();
        }

        public static final Creator<ProfileBean> CREATOR = new ProfileBeanCreator();

        public String getProfileDesc() {
            return profileDesc;
        }

        public void setProfileDesc(String profileDesc) {
            this.profileDesc = profileDesc;
        }

        public String getCompanyRange() {
            return companyRange;
        }

        public void setCompanyRange(String companyRange) {
            this.companyRange = companyRange;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(profileDesc);
            parcel.writeString(companyRange);
            parcel.writeString(industry);
        }

        public ProfileBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Wraps a single Name so it can be an element of the typed OriginalName list, rebuilt through
     * this class's CREATOR.
     */
    public static class OriginalNameBean implements Parcelable {

        private String Name;

        /**
         * Only one value is read, so the paired writeToParcel must write exactly one string.
         */
        protected OriginalNameBean(Parcel in) {
            Name = in.readString();
        }

        public static final Creator<OriginalNameBean> CREATOR = new OriginalNameBeanCreator();

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.Name);
        }

        public OriginalNameBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Returns 0: no file descriptors or other special objects are written by writeToParcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all forty fields in declaration order; the flags value i is forwarded to each nested
     * writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.OrgNo);
        parcel.writeString(this.TermStart);
        parcel.writeString(this.TeamEnd);
        parcel.writeString(this.CheckDate);
        // writeParcelable stores the nested object's class name before its data, which is why the
        // reader passes a class loader rather than a CREATOR.
        parcel.writeParcelable(this.ContactInfo, i);
        parcel.writeParcelable(this.Area, i);
        parcel.writeString(this.Name);
        parcel.writeString(this.No);
        parcel.writeString(this.BelongOrg);
        parcel.writeString(this.OperName);
        parcel.writeString(this.StartDate);
        parcel.writeString(this.EndDate);
        parcel.writeString(this.Status);
        parcel.writeString(this.Province);
        parcel.writeString(this.UpdatedDate);
        parcel.writeString(this.ShortStatus);
        parcel.writeString(this.CreditCode);
        parcel.writeString(this.RegistCapi);
        parcel.writeString(this.EconKind);
        parcel.writeString(this.Address);
        parcel.writeParcelable(this.Industry, i);
        parcel.writeString(this.Scope);
        // True becomes byte 1 and false byte 0; the constructor reads it back with != 0, so true
        // gives 1 gives true again.
        parcel.writeByte((byte) (this.HasImage ? 1 : 0));
        parcel.writeString(this.ImageUrl);
        parcel.writeString(this.Unique);
        parcel.writeString(this.EnglishName);
        parcel.writeString(this.DUNSNo);
        parcel.writeString(this.ShortEconKind);
        parcel.writeByte((byte) (this.IsFocus ? 1 : 0));
        parcel.writeString(this.IsCert);
        parcel.writeString(this.GroupId);
        parcel.writeString(this.CompanyTemplate);
        parcel.writeString(this.UpdateTime);
        parcel.writeParcelable(this.profile, i);
        // Typed lists write element data without class names, so the reader must name the matching
        // CREATOR; these six calls must stay in the same order as the six createTypedArrayList
        // calls.
        parcel.writeTypedList(Partners);
        parcel.writeTypedList(Employees);
        parcel.writeTypedList(Branches);
        parcel.writeTypedList(ChangeRecords);
        parcel.writeTypedList(Exceptions);
        parcel.writeTypedList(OriginalName);
    }

    /**
     * Reads fields back exactly as writeToParcel wrote them; a Parcel carries no field names, so
     * one mismatch shifts every later read onto the wrong values.
     */
    protected CompanyVO(Parcel in) {
        OrgNo = in.readString();
        TermStart = in.readString();
        TeamEnd = in.readString();
        CheckDate = in.readString();
        // Each class loader lets readParcelable find the class whose name writeParcelable stored.
        ContactInfo = in.readParcelable(ContactInfoBean.class.getClassLoader());
        Area = in.readParcelable(AreaBean.class.getClassLoader());
        Name = in.readString();
        No = in.readString();
        BelongOrg = in.readString();
        OperName = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        Status = in.readString();
        Province = in.readString();
        UpdatedDate = in.readString();
        ShortStatus = in.readString();
        CreditCode = in.readString();
        RegistCapi = in.readString();
        EconKind = in.readString();
        Address = in.readString();
        Industry = in.readParcelable(IndustryBean.class.getClassLoader());
        Scope = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for HasImage.
        HasImage = in.readByte() != 0;
        ImageUrl = in.readString();
        Unique = in.readString();
        EnglishName = in.readString();
        DUNSNo = in.readString();
        ShortEconKind = in.readString();
        IsFocus = in.readByte() != 0;
        IsCert = in.readString();
        GroupId = in.readString();
        CompanyTemplate = in.readString();
        UpdateTime = in.readString();
        profile = in.readParcelable(ProfileBean.class.getClassLoader());
        // Each list is rebuilt as a new ArrayList using the element type's CREATOR, in the same
        // order the typed lists were written.
        Partners= in.createTypedArrayList(PartnerVO.CREATOR);
        Employees = in.createTypedArrayList(EmployeeVO.CREATOR);
        Branches = in.createTypedArrayList(BranchVO.CREATOR);
        ChangeRecords = in.createTypedArrayList(ChangeRecordVO.CREATOR);
        Exceptions = in.createTypedArrayList(ExceptionVO.CREATOR);
        OriginalName = in.createTypedArrayList(OriginalNameBean.CREATOR);
    }

    /**
     * Delegates to CompanyVOCreator, which calls the protected Parcel constructor from within the
     * same package.
     */
    public static final Creator<CompanyVO> CREATOR = new CompanyVOCreator();
}
