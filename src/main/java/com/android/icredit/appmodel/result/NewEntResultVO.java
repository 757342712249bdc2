/*
 * Bundles one page of EntSearchVO entries with paging data, group items, a status code and a
 * message; SearchResultVO holds the same entry type without status or message. Accessors store and
 * return references as given, so changes to a fetched list show up here too.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//最新诚信企业列表
public class NewEntResultVO {

    private List<GroupVO> GroupItems;
    private String Message;//返回信息
    private PageVO Paging;//页码信息、条目信息
    private List<EntSearchVO> Result;//企业信息列表
    /**
     * Reads 0 when never set.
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

    public List<EntSearchVO> getResult() {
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

    public void setResult(List<EntSearchVO> result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
