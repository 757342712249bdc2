/*
 * Holds one page of EntCommentVO entries and its paging data, with no status or message fields;
 * the accessors pass references through unchanged, and both fields are null until set.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.EntCommentVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//评论
public class CommentResultVO {


    private PageVO Paging;//页码信息、条目信息
    private List<EntCommentVO> Result;//我的评论

    public PageVO getPaging() {
        return Paging;
    }

    public List<EntCommentVO> getResult() {
        return Result;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<EntCommentVO> result) {
        Result = result;
    }
}
