/*
 * Gathers one company's page data: company details, counts, the menu bar titles with their counts,
 * an update time, plus a status and message of its own. Fields are plain and unchecked; each
 * getter returns what its setter stored, or null for the objects and 0 for Status if never set.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.appmodel.enterprise.CountInfoVO;
import com.android.icredit.appmodel.enterprise.SubTitleVO;

//企业首页
public class EntIndexVO {

    private CompanyVO Company;//公司信息
    private CountInfoVO CountInfo;//统计数量信息
    private String Message;//返回信息
    private int Status;//返回状态
    private SubTitleVO subtitle;//菜单栏标题--数量
    /**
     * Kept as text; any parsing into a date is left to callers.
     */
    private String UpdateTime;//更新时间

    public CompanyVO getCompany() {
        return Company;
    }

    public CountInfoVO getCountInfo() {
        return CountInfo;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public SubTitleVO getSubtitle() {
        return subtitle;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setCompany(CompanyVO company) {
        Company = company;
    }

    public void setCountInfo(CountInfoVO countInfo) {
        CountInfo = countInfo;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSubtitle(SubTitleVO subtitle) {
        this.subtitle = subtitle;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
