/*
 * Bundles one page of DishonestVO entries with paging data, group items, a status code and a
 * message; it also serves as the ShiXinResult part of SearchSZResultVO. Accessors store and return
 * references unchanged, so the list is shared with whoever set or fetched it.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.DishonestVO;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//失信被执行人
public class DisResultVO {

    private List<GroupVO> GroupItems;
    private String Message;//返回错误信息
    private PageVO Paging;//页码信息、条目信息
    private List<DishonestVO> Result;//失信被执行人信息列表
    /**
     * Defaults to 0 when never set.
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

    public List<DishonestVO> getResult() {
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

    public void setResult(List<DishonestVO> result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
