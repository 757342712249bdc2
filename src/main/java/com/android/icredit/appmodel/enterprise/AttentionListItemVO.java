/*
 * Holds one followed company inside a follow group as mutable text fields. Callers create it with
 * the empty constructor and fill it through setters; only the company key and the company name can
 * be read back through this class.
 */
package com.android.icredit.appmodel.enterprise;

/**
 * 分组内关注的一家公司。字段与本地库的 AttentionCompany 相同，都是字符串。
 */
public class AttentionListItemVO {

    private String user_id;//用户Id
    private String group_id;//组别Id
    /**
     * The company key and company_name are the two values exposed by getters, so code that
     * identifies or shows an item relies on them.
     */
    private String company_keyno;//公司KeyNo
    private String remark;
    private String client_type;//客户类型
    private String cdate;//更新时间
    private String status;//状态
    private String company_name;//公司名称
    private String click_count;//点击数目

    /**
     * Leaves every field null until a setter runs.
     */
    public AttentionListItemVO() {
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCompany_keyno() {
        return company_keyno;
    }

    public void setCompany_keyno(String company_keyno) {
        this.company_keyno = company_keyno;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }
}
