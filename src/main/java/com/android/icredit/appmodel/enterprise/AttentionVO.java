/*
 * Represents one follow group with its paging block and the companies followed in it, and can be
 * filled either reflectively or field by field through setters. Only the group id, group name,
 * paging block and company list have getters; the nested FocusPagingBean keeps its counts as text.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

/**
 * 一个关注分组和它的分页信息、组内关注的公司。字段与本地库的 AttentionGroup 相同；
 * 分页里的数目都是字符串，使用方用 Integer.parseInt 解析。
 */
public class AttentionVO {

    private String follow_group_id;//组别Id
    private String user_id;//用户Id
    private String group_name;//组别的名称
    private String remark;
    private String company_count;//公司数量
    private String cdate;//更新时间
    private String status;//状态
    /**
     * Null when the payload carries no paging block, so check before calling getCount or
     * getTotalpage.
     */
    private FocusPagingBean focusPaging;//分页信息
    private List<AttentionListItemVO> focusList;//组内关注的公司

    public String getFollow_group_id() {
        return follow_group_id;
    }

    public void setFollow_group_id(String follow_group_id) {
        this.follow_group_id = follow_group_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCompany_count(String company_count) {
        this.company_count = company_count;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public FocusPagingBean getFocusPaging() {
        return focusPaging;
    }

    public void setFocusPaging(FocusPagingBean focusPaging) {
        this.focusPaging = focusPaging;
    }

    /**
     * Returns the live list, so removing from it changes this group.
     */
    public List<AttentionListItemVO> getFocusList() {
        return focusList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list also change this group.
     */
    public void setFocusList(List<AttentionListItemVO> focusList) {
        this.focusList = focusList;
    }

    /**
     * 分组的分页信息：总数、当前页、总页数。
     */
    public static class FocusPagingBean {

        /**
         * Text such as "25"; Integer.parseInt("25") gives 25, while null throws
         * NumberFormatException.
         */
        private String count;//数目
        private String currentpage;//当前页数
        private String totalpage;//总页数

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * The current page can be set but has no getter, so readers see only count and totalpage.
         */
        public void setCurrentpage(String currentpage) {
            this.currentpage = currentpage;
        }

        public String getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(String totalpage) {
            this.totalpage = totalpage;
        }
    }
}
