/*
 * Models a response made of a message, an int status and a result that holds two lists, investList
 * of InvestListBean records and partnerList of PartnerListBean records. It is a plain data holder
 * with no parsing or checks of its own. Every getter returns the stored reference and every setter
 * replaces it, so lists handed out are shared with this object rather than copied. Several fields
 * are typed Object, which leaves their concrete type up to whoever fills them. Nothing here links
 * an entry in one list to an entry in the other.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

public class InvestInfoVO {

    private String message;
    /**
     * Null until setResult is called, so callers must check it before reaching either list.
     */
    private ResultBean result;
    /**
     * A primitive int, so an object that was never given a status reads 0, and that cannot be told
     * apart from an explicit 0.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups the two lists. Either may be null on its own, and an empty list is a different state
     * from a list that was never set.
     */
    public static class ResultBean {
        private List<InvestListBean> investList;
        private List<PartnerListBean> partnerList;

        public List<InvestListBean> getInvestList() {
            return investList;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes made through either
         * reference show up in both.
         */
        public void setInvestList(List<InvestListBean> InvestList) {
            this.investList = InvestList;
        }

        public List<PartnerListBean> getPartnerList() {
            return partnerList;
        }

        public void setPartnerList(List<PartnerListBean> PartnerList) {
            this.partnerList = PartnerList;
        }

        /**
         * A flat record of mostly String fields plus one nested HitReasonBean. No field is derived
         * from another, and no getter formats or validates what it returns.
         */
        public static class InvestListBean {

            private String Address;
            private String BelongOrg;
            private String ContactNumber;
            private String CreditCode;
            private String EconKind;
            private String Email;
            /**
             * EndDate is typed Object while StartDate is a String, so code that reads both dates
             * must handle them differently. Check EndDate's runtime type before casting it.
             */
            private Object EndDate;
            private String EnglishName;
            /**
             * A nested Field/Value pair rather than a string; it stays null on any entry where it
             * was never set.
             */
            private HitReasonBean HitReason;
            private String ImageUrl;
            /**
             * Also typed Object; the getter hands back whatever was stored, with no conversion.
             */
            private Object Industry;
            private String KeyNo;
            private String Name;
            private String No;
            private String OperName;
            private String OrgNo;
            private String Province;
            /**
             * Kept as text, so any numeric use needs parsing by the caller, and sorting on it
             * follows string order: "900" sorts after "1000" because '9' compares greater than
             * '1'.
             */
            private String RegistCapi;
            private String Scope;
            private String ShortStatus;
            /**
             * StartDate and UpdatedDate are plain strings; nothing here parses them or checks
             * their format, so comparing two of them is a character-by-character comparison.
             */
            private String StartDate;
            private String Status;
            private String UpdatedDate;
            private String WebSite;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getBelongOrg() {
                return BelongOrg;
            }

            public void setBelongOrg(String BelongOrg) {
                this.BelongOrg = BelongOrg;
            }

            public String getContactNumber() {
                return ContactNumber;
            }

            public void setContactNumber(String ContactNumber) {
                this.ContactNumber = ContactNumber;
            }

            public String getCreditCode() {
                return CreditCode;
            }

            public void setCreditCode(String CreditCode) {
                this.CreditCode = CreditCode;
            }

            public String getEconKind() {
                return EconKind;
            }

            public void setEconKind(String EconKind) {
                this.EconKind = EconKind;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public Object getEndDate() {
                return EndDate;
            }

            public void setEndDate(Object EndDate) {
                this.EndDate = EndDate;
            }

            public String getEnglishName() {
                return EnglishName;
            }

            public void setEnglishName(String EnglishName) {
                this.EnglishName = EnglishName;
            }

            public HitReasonBean getHitReason() {
                return HitReason;
            }

            public void setHitReason(HitReasonBean HitReason) {
                this.HitReason = HitReason;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public Object getIndustry() {
                return Industry;
            }

            public void setIndustry(Object Industry) {
                this.Industry = Industry;
            }

            public String getKeyNo() {
                return KeyNo;
            }

            public void setKeyNo(String KeyNo) {
                this.KeyNo = KeyNo;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNo() {
                return No;
            }

            public void setNo(String No) {
                this.No = No;
            }

            public String getOperName() {
                return OperName;
            }

            public void setOperName(String OperName) {
                this.OperName = OperName;
            }

            public String getOrgNo() {
                return OrgNo;
            }

            public void setOrgNo(String OrgNo) {
                this.OrgNo = OrgNo;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getRegistCapi() {
                return RegistCapi;
            }

            public void setRegistCapi(String RegistCapi) {
                this.RegistCapi = RegistCapi;
            }

            public String getScope() {
                return Scope;
            }

            public void setScope(String Scope) {
                this.Scope = Scope;
            }

            public String getShortStatus() {
                return ShortStatus;
            }

            public void setShortStatus(String ShortStatus) {
                this.ShortStatus = ShortStatus;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getUpdatedDate() {
                return UpdatedDate;
            }

            public void setUpdatedDate(String UpdatedDate) {
                this.UpdatedDate = UpdatedDate;
            }

            public String getWebSite() {
                return WebSite;
            }

            public void setWebSite(String WebSite) {
                this.WebSite = WebSite;
            }

            /**
             * Pairs a Field string with a Value string. Both are free text and each may be null
             * independently.
             */
            public static class HitReasonBean {

                private String Field;
                private String Value;

                public String getField() {
                    return Field;
                }

                public void setField(String Field) {
                    this.Field = Field;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }

        /**
         * Unlike InvestListBean, most fields here are typed Object (Address, CapiDate, InvestName,
         * InvestType, RealCapi, ShoudDate, ShouldCapi, StockPercent), while Org and SeqId are
         * primitive ints that read 0 when unset.
         */
        public static class PartnerListBean {

            /**
             * Object here, though InvestListBean declares its Address as String, so a value cannot
             * be moved from this class to that one without a type check and conversion.
             */
            private Object Address;
            private Object CapiDate;
            private String CompanyId;
            private String IdentifyNo;
            private String IdentifyType;
            private Object InvestName;
            private Object InvestType;
            /**
             * A primitive int, so it defaults to 0 and cannot express a missing value separately
             * from zero.
             */
            private int Org;
            private Object RealCapi;
            /**
             * Nothing in this class orders entries by SeqId or checks it for uniqueness, so
             * duplicate values are kept exactly as given.
             */
            private int SeqId;
            /**
             * ShoudDate and ShouldCapi are separate Object fields with their own accessors, and
             * the accessor names follow these spellings exactly.
             */
            private Object ShoudDate;
            private Object ShouldCapi;
            private String StockName;
            /**
             * Typed Object, so a caller that wants a number must first check whether it holds a
             * Number or a String. A direct cast to one type throws ClassCastException if the other
             * was stored.
             */
            private Object StockPercent;
            private String StockType;

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public Object getCapiDate() {
                return CapiDate;
            }

            public void setCapiDate(Object CapiDate) {
                this.CapiDate = CapiDate;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(String CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getIdentifyNo() {
                return IdentifyNo;
            }

            public void setIdentifyNo(String IdentifyNo) {
                this.IdentifyNo = IdentifyNo;
            }

            public String getIdentifyType() {
                return IdentifyType;
            }

            public void setIdentifyType(String IdentifyType) {
                this.IdentifyType = IdentifyType;
            }

            public Object getInvestName() {
                return InvestName;
            }

            public void setInvestName(Object InvestName) {
                this.InvestName = InvestName;
            }

            public Object getInvestType() {
                return InvestType;
            }

            public void setInvestType(Object InvestType) {
                this.InvestType = InvestType;
            }

            public int getOrg() {
                return Org;
            }

            public void setOrg(int Org) {
                this.Org = Org;
            }

            public Object getRealCapi() {
                return RealCapi;
            }

            public void setRealCapi(Object RealCapi) {
                this.RealCapi = RealCapi;
            }

            public int getSeqId() {
                return SeqId;
            }

            public void setSeqId(int SeqId) {
                this.SeqId = SeqId;
            }

            public Object getShoudDate() {
                return ShoudDate;
            }

            public void setShoudDate(Object ShoudDate) {
                this.ShoudDate = ShoudDate;
            }

            public Object getShouldCapi() {
                return ShouldCapi;
            }

            public void setShouldCapi(Object ShouldCapi) {
                this.ShouldCapi = ShouldCapi;
            }

            public String getStockName() {
                return StockName;
            }

            public void setStockName(String StockName) {
                this.StockName = StockName;
            }

            public Object getStockPercent() {
                return StockPercent;
            }

            public void setStockPercent(Object StockPercent) {
                this.StockPercent = StockPercent;
            }

            public String getStockType() {
                return StockType;
            }

            public void setStockType(String StockType) {
                this.StockType = StockType;
            }
        }
    }
}
