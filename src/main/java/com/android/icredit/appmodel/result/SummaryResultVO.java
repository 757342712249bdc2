/*
 * Holds one page of CerSummaryVO entries with paging data and group items, but no status or
 * message. Each accessor passes the reference straight through, so lists are shared with callers,
 * and every field stays null until set.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.CerSummaryVO;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//获证概括
public class SummaryResultVO {

    private List<GroupVO> GroupItems;
    private PageVO Paging;//页码信息、条目信息
    private List<CerSummaryVO> Result;//获证概括列表

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<CerSummaryVO> getResult() {
        return Result;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<CerSummaryVO> result) {
        Result = result;
    }
}
