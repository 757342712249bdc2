/*
 * Immutable event carrying one report name as a final field, readable only through its getter.
 */
package com.android.icredit.event;

/**
 * 选中类型改变事件
 *
 */

public class ReportSelectedChangeEvent {

    /**
     * 当前需要选中的类型名称
     */
    private final String reportName;

    public ReportSelectedChangeEvent(String reportName) {
        this.reportName = reportName;
    }

    public String getReportName() {
        return reportName;
    }
}
