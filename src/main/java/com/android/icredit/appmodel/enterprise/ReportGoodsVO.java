/*
 * Plain holder for a company key number and a company name that are submitted together. It is not
 * Parcelable, and its accessors store and return values unchanged, null included.
 */
package com.android.icredit.appmodel.enterprise;

/**
 * 请求发送报告的数据提交类
 */

public class ReportGoodsVO {
    private String company_keyno;
    private String company_name;

    public String getCompany_keyno() {
        return company_keyno;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_keyno(String company_keyno) {
        this.company_keyno = company_keyno;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
