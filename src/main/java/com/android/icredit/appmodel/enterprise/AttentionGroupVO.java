/*
 * Models a payload holding a list of follow groups, each a ResultBean of text fields read only
 * through getters. Nothing here assigns a field, so values come from reflective deserialization
 * and stay null when absent.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

/**
 * 关注分组列表，放在 ApiResponse 的 result 中，分组列表本身又在其 result 里。
 */
public class AttentionGroupVO {

    /**
     * Null when the payload has no list, so callers must check before iterating.
     */
    private List<ResultBean> result;//分组列表

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个关注分组，字段与 AttentionVO 的分组字段相同，都是字符串。
     */
    public static class ResultBean {

        private String follow_group_id;//组别Id
        private String user_id;//用户Id
        private String group_name;//组别的名称
        private String remark;
        /**
         * Text, not a number; arithmetic needs parsing, which fails on null or non-digit values.
         */
        private String company_count;//公司数量
        private String cdate;//更新时间
        private String status;//状态

        public String getFollow_group_id() {
            return follow_group_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getCompany_count() {
            return company_count;
        }

        public String getCdate() {
            return cdate;
        }

        public String getStatus() {
            return status;
        }
    }
}
