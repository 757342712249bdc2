/*
 * Holds one certificate's id, name, type and validity dates as text read through getters; dates
 * are not parsed here, so their format is whatever the source supplied.
 */
package com.android.icredit.appmodel.enterprise;

/**
 * 资格认定：一张证书。
 */
public class CertificationVO {

    private String Id;//证书id
    private String Name;//证书名称
    private String Type;//证书类型
    private String StartDate;//发证日期
    private String EndDate;//截止日期

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }
}
