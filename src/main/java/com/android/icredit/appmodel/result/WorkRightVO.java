/*
 * Pairs one page of WorkAuthorVO results with the PageVO that describes that page; the setters
 * keep the given references as they are, so a null list stays null.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.WorkAuthorVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

public class WorkRightVO {
    private PageVO Paging;
    private List<WorkAuthorVO> Result;

    public PageVO getPaging() {
        return Paging;
    }

    public List<WorkAuthorVO> getResult() {
        return Result;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<WorkAuthorVO> result) {
        Result = result;
    }
}
