/*
 * Bundles one page of SentenceVO entries with paging data, group items, a status code and a
 * message, and fills the JudicialCaseResult part of SearchSZResultVO. Accessors store and return
 * references without copying or checks.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.enterprise.SentenceVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//裁判文书
public class SenResultVO {

    private List<GroupVO> GroupItems;
    private String Message;//返回错误信息
    private PageVO Paging;//页码信息、条目信息
    private List<SentenceVO> Result;//裁判文书信息列表
    /**
     * Reads 0 when never set; nothing here tells that apart from a real 0.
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

    public List<SentenceVO> getResult() {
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

    public void setResult(List<SentenceVO> result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
