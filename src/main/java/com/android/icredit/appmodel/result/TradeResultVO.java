/*
 * Holds one page of trademark search results together with the group entries and the paging data
 * returned with them. The setters store the given references as they are, with no copying or
 * checks, so a list passed in stays shared with the caller and null stays null.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.enterprise.TradeMarkVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

public class TradeResultVO {
    private List<GroupVO> GroupItems;
    private PageVO Paging;
    private List<TradeMarkVO> Result;

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<TradeMarkVO> getResult() {
        return Result;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<TradeMarkVO> result) {
        Result = result;
    }
}
