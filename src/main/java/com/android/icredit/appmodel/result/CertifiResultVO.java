/*
 * Bundles one page of CertificationVO entries with paging data, a status code and a message, but
 * no group items. Accessors store and return references as given, with no copying or checks.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.CertificationVO;
import com.android.icredit.appmodel.search.PageVO;

import java.util.List;

//资格认定
public class CertifiResultVO {

    private String Message;//返回错误信息
    private PageVO Paging;//页码信息、条目信息
    private List<CertificationVO> Result;//资格认定信息列表


    /**
     * Reads 0 when never set, so a caller can't tell a missing status from a real 0.
     */
    private int Status;//返回状态

    public String getMessage() {
        return Message;
    }

    public PageVO getPaging() {
        return Paging;
    }

    public List<CertificationVO> getResult() {
        return Result;
    }

    public int getStatus() {
        return Status;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPaging(PageVO paging) {
        Paging = paging;
    }

    public void setResult(List<CertificationVO> result) {
        Result = result;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
