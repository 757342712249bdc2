/*
 * Models a response made of a message, an int status and a list of ParamItem entries, each a
 * category with a list of ValueBean rows. A ValueBean has a name, two string values and a
 * structured second value, ItemValue2Bean. That value bundles three lists: CompanyTemplateBean
 * entries, PaymentPriceItem entries and plain keyword strings. The classes only store and return
 * references, so the lists are shared with callers, and nothing checks that the nested parts are
 * present.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

public class ParamListVO {

    private String message;
    /**
     * A primitive int that reads 0 if it was never set, the same as an explicit 0.
     */
    private int status;
    /**
     * Null until setResult is called; a null list and an empty list are distinct states, so
     * callers must check for null before iterating.
     */
    private List<ParamItem> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ParamItem> getResult() {
        return result;
    }

    public void setResult(List<ParamItem> result) {
        this.result = result;
    }

    /**
     * This category is separate from ValueBean.category, and nothing in the code keeps the two
     * equal, so a row may carry a category that differs from its parent's.
     */
    public static class ParamItem {

        private String category;

        private List<ValueBean> value;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public static class ValueBean {
            private String category;
            private String itemName;
            private String itemValue1;
            /**
             * Unlike itemValue1 and itemValue3, which are strings, this is a nested object. It
             * stays null on rows where it was never set, so check it before calling its getters.
             */
            private ItemValue2Bean itemValue2;
            private String itemValue3;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemValue1() {
                return itemValue1;
            }

            public void setItemValue1(String itemValue1) {
                this.itemValue1 = itemValue1;
            }

            public ItemValue2Bean getItemValue2() {
                return itemValue2;
            }

            public void setItemValue2(ItemValue2Bean itemValue2) {
                this.itemValue2 = itemValue2;
            }

            public String getItemValue3() {
                return itemValue3;
            }

            public void setItemValue3(String itemValue3) {
                this.itemValue3 = itemValue3;
            }

            /**
             * Each of the three lists is independent and may be null or empty on its own. A caller
             * that wants, say, the first price must check the list for null and size before
             * calling get(0).
             */
            public static class ItemValue2Bean {
                private List<CompanyTemplateBean> CompanyTemplate;
                private List<PaymentPriceItem> PaymentPrice;
                /**
                 * Plain strings, kept in stored order with any duplicates; nothing here trims,
                 * deduplicates or sorts them.
                 */
                private List<String> SearchKeyWord;

                public List<CompanyTemplateBean> getCompanyTemplate() {
                    return CompanyTemplate;
                }

                public void setCompanyTemplate(List<CompanyTemplateBean> CompanyTemplate) {
                    this.CompanyTemplate = CompanyTemplate;
                }

                public List<PaymentPriceItem> getPaymentPrice() {
                    return PaymentPrice;
                }

                public void setPaymentPrice(List<PaymentPriceItem> PaymentPrice) {
                    this.PaymentPrice = PaymentPrice;
                }

                public List<String> getSearchKeyWord() {
                    return SearchKeyWord;
                }

                public void setSearchKeyWord(List<String> SearchKeyWord) {
                    this.SearchKeyWord = SearchKeyWord;
                }

                /**
                 * Five independent strings. Nothing in the class ties them together or checks that
                 * CompanyType values are unique across the list, so a lookup by type must decide
                 * how to treat duplicates.
                 */
                public static class CompanyTemplateBean {

                    private String CompanyType;
                    private String CompanyInfo;
                    private String BasicInfo;
                    private String PublicMonitor;
                    private String IntellectualProperty;


                    public String getCompanyType() {
                        return CompanyType;
                    }

                    public void setCompanyType(String CompanyType) {
                        this.CompanyType = CompanyType;
                    }

                    public String getCompanyInfo() {
                        return CompanyInfo;
                    }

                    public void setCompanyInfo(String CompanyInfo) {
                        this.CompanyInfo = CompanyInfo;
                    }

                    public String getBasicInfo() {
                        return BasicInfo;
                    }

                    public void setBasicInfo(String BasicInfo) {
                        this.BasicInfo = BasicInfo;
                    }

                    public String getPublicMonitor() {
                        return PublicMonitor;
                    }

                    public void setPublicMonitor(String PublicMonitor) {
                        this.PublicMonitor = PublicMonitor;
                    }

                    public String getIntellectualProperty() {
                        return IntellectualProperty;
                    }

                    public void setIntellectualProperty(String IntellectualProperty) {
                        this.IntellectualProperty = IntellectualProperty;
                    }

                }

                public static class PaymentPriceItem {

                    /**
                     * Price and Discount are strings, not numbers, so comparing them sorts by
                     * characters: "90" comes after "100". Any arithmetic needs parsing first, with
                     * null and non-numeric text handled by the caller.
                     */
                    private String Price;
                    private String Discount;

                    public String getPrice() {
                        return Price;
                    }

                    public void setPrice(String Price) {
                        this.Price = Price;
                    }

                    public String getDiscount() {
                        return Discount;
                    }

                    public void setDiscount(String Discount) {
                        this.Discount = Discount;
                    }
                }
            }
        }
    }
}
