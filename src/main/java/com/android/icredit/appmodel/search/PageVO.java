/*
 * Holds the paging state of a result: page size, page index and total record count. All three are
 * ints that stay 0 until set, and nothing here relates them to each other or checks their range.
 */
package com.android.icredit.appmodel.search;

public class PageVO {

    private int PageSize;
    private int PageIndex;
    private int TotalRecords;

    public int getPageSize() {
        return PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setTotalRecords(int totalRecords) {
        TotalRecords = totalRecords;
    }
}
