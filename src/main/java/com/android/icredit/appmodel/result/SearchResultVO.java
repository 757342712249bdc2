/*
 * Holds one page of EntSearchVO entries with paging data and group items, without the status and
 * message that NewEntResultVO adds to the same entry type. Accessors pass references through
 * unchanged, and each field is null until set.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//搜索企业结果
public class SearchResultVO {

    private List<GroupVO> GroupItems;
    private PageVO Paging;//页码信息、条目信息
    private List<EntSearchVO> Result;//企业信息列表

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<EntSearchVO> getResult() {
        return Result;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<EntSearchVO> result) {
        Result = result;
    }
}
