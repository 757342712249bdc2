/*
 * Carries one enterprise search hit so that it can be passed between Android components as a
 * Parcelable. writeToParcel writes 18 strings, then the IndustryBean and HitReasonBean children,
 * then 4 more strings, and the Parcel constructor reads them back in that same order. The two
 * nested beans are Parcelable in the same way and are written and read through writeParcelable and
 * readParcelable. Apart from the parcel code the class only stores values through getters and
 * setters.
 */
package com.android.icredit.appmodel.search;

import android.os.Parcel;
import android.os.Parcelable;

public class EntSearchVO implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when it rebuilds an EntSearchVO
     * from a Parcel. createFromParcel hands the parcel to the protected constructor, and newArray
     * only allocates an empty typed array.
     */
    public static final Creator<EntSearchVO> CREATOR = new Creator<EntSearchVO>() {
        @Override
        public EntSearchVO createFromParcel(Parcel in) {
            return new EntSearchVO(in);
        }

        @Override
        public EntSearchVO[] newArray(int size) {
            return new EntSearchVO[size];
        }
    };
    /**
     * All scalar fields are Strings, dates and capital included, so their values are stored and
     * parceled exactly as received.
     */
    private String KeyNo;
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
    private String ImageUrl;
    private String OrgNo;
    private String StartDateYear;
    private String Scope;
    private String ContactNumber;
    private String Email;
    private String WebSite;
    /**
     * These two children are the only non-string fields, and each one is parceled as a nested
     * Parcelable.
     */
    private IndustryBean Industry;
    private HitReasonBean HitReason;

    /**
     * The no-argument constructor leaves every field null, so an instance can be filled later
     * through its setters.
     */
    public EntSearchVO() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel writes them, because a Parcel holds
     * values by position rather than by name. The 1st string read becomes KeyNo, the 18th becomes
     * StartDateYear, the 19th and 20th values are Industry and HitReason, and values 21 to 24 are
     * Scope, ContactNumber, Email and WebSite. If the two methods disagree by even one position,
     * every later field receives the wrong value or the read fails.
     */
    protected EntSearchVO(Parcel in) {
        KeyNo = in.readString();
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
        ImageUrl = in.readString();
        OrgNo = in.readString();
        StartDateYear = in.readString();
        // Each child is read with its own class's loader so its CREATOR can be found. A null child
        // is written as a null marker and read back as null.
        Industry = in.readParcelable(IndustryBean.class.getClassLoader());
        HitReason = in.readParcelable(HitReasonBean.class.getClassLoader());
        // These four strings come after the two children on both sides, not in their declaration
        // order, so the write and the read must keep that placement.
        Scope = in.readString();
        ContactNumber = in.readString();
        Email = in.readString();
        WebSite = in.readString();
    }

    /**
     * Returns 0 because nothing here carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return Address;
    }

    public String getBelongOrg() {
        return BelongOrg;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public String getEconKind() {
        return EconKind;
    }

    public String getEmail() {
        return Email;
    }

    public String getEndDate() {
        return EndDate;
    }

    public HitReasonBean getHitReason() {
        return HitReason;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public IndustryBean getIndustry() {
        return Industry;
    }

    public String getKeyNo() {
        return KeyNo;
    }

    public String getName() {
        return Name;
    }

    public String getNo() {
        return No;
    }

    public String getOperName() {
        return OperName;
    }

    public String getOrgNo() {
        return OrgNo;
    }

    public String getProvince() {
        return Province;
    }

    public String getRegistCapi() {
        return RegistCapi;
    }

    public String getScope() {
        return Scope;
    }

    public String getShortStatus() {
        return ShortStatus;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartDateYear() {
        return StartDateYear;
    }

    public String getStatus() {
        return Status;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBelongOrg(String belongOrg) {
        BelongOrg = belongOrg;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public void setCreditCode(String creditCode) {
        CreditCode = creditCode;
    }

    public void setEconKind(String econKind) {
        EconKind = econKind;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setHitReason(HitReasonBean hitReason) {
        HitReason = hitReason;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIndustry(IndustryBean industry) {
        Industry = industry;
    }

    public void setKeyNo(String keyNo) {
        KeyNo = keyNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNo(String no) {
        No = no;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public void setOrgNo(String orgNo) {
        OrgNo = orgNo;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setRegistCapi(String registCapi) {
        RegistCapi = registCapi;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    public void setShortStatus(String shortStatus) {
        ShortStatus = shortStatus;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStartDateYear(String startDateYear) {
        StartDateYear = startDateYear;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public void setWebSite(String webSite) {
        WebSite = webSite;
    }

    /**
     * Mirrors the Parcel constructor field for field, so any field added, removed or reordered
     * here must change there in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(KeyNo);
        dest.writeString(Name);
        dest.writeString(No);
        dest.writeString(BelongOrg);
        dest.writeString(OperName);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(Status);
        dest.writeString(Province);
        dest.writeString(UpdatedDate);
        dest.writeString(ShortStatus);
        dest.writeString(CreditCode);
        dest.writeString(RegistCapi);
        dest.writeString(EconKind);
        dest.writeString(Address);
        dest.writeString(ImageUrl);
        dest.writeString(OrgNo);
        dest.writeString(StartDateYear);
        // The flags are passed on unchanged so each child writes itself under the same conditions
        // as this object.
        dest.writeParcelable(Industry, flags);
        dest.writeParcelable(HitReason, flags);
        dest.writeString(Scope);
        dest.writeString(ContactNumber);
        dest.writeString(Email);
        dest.writeString(WebSite);
    }


    /**
     * Industry data for one hit, parceled as two strings with an int between them: IndustryCode,
     * SubIndustryCode, Industry, SubIndustry. IndustryCode is a String while SubIndustryCode is an
     * int, so the two codes are parceled with different calls.
     */
    public static class IndustryBean implements Parcelable {
        public static final Creator<IndustryBean> CREATOR = new Creator<IndustryBean>() {
            @Override
            public IndustryBean createFromParcel(Parcel in) {
                return new IndustryBean(in);
            }

            @Override
            public IndustryBean[] newArray(int size) {
                return new IndustryBean[size];
            }
        };
        private String IndustryCode;
        private int SubIndustryCode;
        private String Industry;
        private String SubIndustry;

        public IndustryBean() {
        }

        /**
         * Must read in the same order writeToParcel writes, with readInt in second place for the
         * int code.
         */
        protected IndustryBean(Parcel in) {
            IndustryCode = in.readString();
            SubIndustryCode = in.readInt();
            Industry = in.readString();
            SubIndustry = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getIndustry() {
            return Industry;
        }

        public String getIndustryCode() {
            return IndustryCode;
        }

        public String getSubIndustry() {
            return SubIndustry;
        }

        public int getSubIndustryCode() {
            return SubIndustryCode;
        }

        public void setIndustry(String industry) {
            Industry = industry;
        }

        public void setIndustryCode(String industryCode) {
            IndustryCode = industryCode;
        }

        public void setSubIndustry(String subIndustry) {
            SubIndustry = subIndustry;
        }

        public void setSubIndustryCode(int subIndustryCode) {
            SubIndustryCode = subIndustryCode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(IndustryCode);
            dest.writeInt(SubIndustryCode);
            dest.writeString(Industry);
            dest.writeString(SubIndustry);
        }
    }

    /**
     * Holds a Field and a Value pair for a search hit, parceled as two strings in that order.
     */
    public static class HitReasonBean implements Parcelable {
        public static final Creator<HitReasonBean> CREATOR = new Creator<HitReasonBean>() {
            @Override
            public HitReasonBean createFromParcel(Parcel in) {
                return new HitReasonBean(in);
            }

            @Override
            public HitReasonBean[] newArray(int size) {
                return new HitReasonBean[size];
            }
        };
        private String Field;
        private String Value;

        public HitReasonBean() {
        }

        /**
         * Reads Field before Value, matching writeToParcel.
         */
        protected HitReasonBean(Parcel in) {
            Field = in.readString();
            Value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getField() {
            return Field;
        }

        public String getValue() {
            return Value;
        }

        public void setField(String field) {
            Field = field;
        }

        public void setValue(String value) {
            Value = value;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Field);
            dest.writeString(Value);
        }
    }
}
