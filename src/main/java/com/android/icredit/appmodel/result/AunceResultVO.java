/*
 * Bundles one page of AnnounceVO entries with its paging data, group items, a status code and a
 * message. Each setter stores the reference it is given and each getter hands it back unchanged,
 * so a caller that edits a returned list edits the list held here.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.AnnounceVO;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//公告
public class AunceResultVO {

    /**
     * Has no comment of its own; stays null until setGroupItems runs.
     */
    private List<GroupVO> GroupItems;
    private String Message;//返回错误信息
    private PageVO Paging;//页码信息、条目信息
    private List<AnnounceVO> Result;//公告信息列表
    /**
     * Stays 0 when never set, since an int field can't be null.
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

    public List<AnnounceVO> getResult() {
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

    public void setResult(List<AnnounceVO> result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
