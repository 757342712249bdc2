package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.SoftAuthorVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//软件著作权
public class SoftRightVO {


    private PageVO Paging;//页码信息、条目信息
    private List<SoftAuthorVO> Result;//软件著作权列表

    public PageVO getPaging() {
        return Paging;
    }

    public List<SoftAuthorVO> getResult() {
        return Result;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<SoftAuthorVO> result) {
        Result = result;
    }
}
