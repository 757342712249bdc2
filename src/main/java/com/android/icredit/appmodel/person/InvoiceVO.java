package com.android.icredit.appmodel.person;

/**
 * 最近一次的开票信息
 */
public class InvoiceVO {
}
