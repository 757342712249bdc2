package com.android.icredit.appmodel.person;

/**
 * 最近一次的开票信息，字段与 addInvoice 提交的表单一致
 */
public class InvoiceVO {
    private String invoiceAmt;
    private String invoiceType;
    private String title;
    private String content;
    private String receiver;
    private String telNo;
    private String province;
    private String city;
    private String address;
    private String postcode;
}
