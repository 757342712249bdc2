/*
 * Holds one page of PatentVO entries with its paging data and group items; it has no status or
 * message field. Each getter returns the reference its setter stored, or null before that.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.enterprise.PatentVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//专利信息
public class PatentResultVO {

    private List<GroupVO> GroupItems;
    private PageVO Paging;//页码信息、条目信息
    /**
     * The same list object the caller passed to setResult, not a copy.
     */
    private List<PatentVO> Result;//专利信息列表

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<PatentVO> getResult() {
        return Result;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<PatentVO> result) {
        Result = result;
    }

}
