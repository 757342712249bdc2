/*
 * Holds one page of MessageVO entries with its paging data and nothing else; both fields are null
 * until set, and accessors pass references through unchanged.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.find.MessageVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//消息提醒
public class MsgResultVO {

    private PageVO Paging;//页码信息、条目信息
    private List<MessageVO> Result;//我的消息

    public PageVO getPaging() {
        return Paging;
    }

    public List<MessageVO> getResult() {
        return Result;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<MessageVO> result) {
        Result = result;
    }
}
