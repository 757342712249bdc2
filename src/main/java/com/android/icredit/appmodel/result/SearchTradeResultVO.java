/*
 * Holds one page of SearchTradeVO entries with paging data and group items, with no status or
 * message. Getters return the same references the setters stored, so editing a fetched list
 * changes the held one; every field is null until set.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.PageVO;
import com.android.icredit.appmodel.search.SearchTradeVO;

import java.util.List;

//搜索行业结果
public class SearchTradeResultVO {

    private List<GroupVO> GroupItems;
    private PageVO Paging;//页码信息、条目信息
    private List<SearchTradeVO> Result;//行业搜索结果列表

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<SearchTradeVO> getResult() {
        return Result;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<SearchTradeVO> result) {
        Result = result;
    }
}
