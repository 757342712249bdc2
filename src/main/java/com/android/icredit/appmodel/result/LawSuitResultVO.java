/*
 * Bundles one page of LawSuitVO entries with paging data, group items, a status code and a
 * message. Setters store the given references without copying or checks, so a list fetched through
 * getResult is the same list that was set.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.LawSuitVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//法律诉讼
public class LawSuitResultVO {

    private List<GroupVO> GroupItems;
    private String Message;//返回错误信息
    private PageVO Paging;//页码信息、条目信息
    private List<LawSuitVO> Result;//法律诉讼信息列表
    /**
     * Reads 0 when never set; a primitive int cannot show absence.
     */
    private int Status;//返回状态

    public List<GroupVO> getGroupItems() {
        return GroupItems;
    }

    public String getMessage() {
        return Message;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<LawSuitVO> getResult() {
        return Result;
    }

    public int getStatus() {
        return Status;
    }

    public void setGroupItems(List<GroupVO> groupItems) {
        GroupItems = groupItems;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<LawSuitVO> result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
