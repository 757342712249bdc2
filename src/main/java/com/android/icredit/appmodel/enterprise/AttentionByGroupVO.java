/*
 * Models one page of followed companies in a group. result.paging holds the page count and
 * result.result holds the company list. There are no setters, and nothing in these classes assigns
 * the fields.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

/**
 * 某个分组下的关注公司，一页。不经 ApiResponse 包装。
 */
public class AttentionByGroupVO {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * 分页信息和本页的公司列表。
     */
    public static class ResultBean {

        private PagingBean paging;//分页信息
        private List<AttentionListItemVO> result;//本页的公司

        public PagingBean getPaging() {
            return paging;
        }

        /**
         * Returns null, not an empty list, when the list was never filled.
         */
        public List<AttentionListItemVO> getResult() {
            return result;
        }
    }

    /**
     * totalpage 是数字，未设置时为 0。
     */
    public static class PagingBean {

        private int totalpage;//总页数

        public int getTotalpage() {
            return totalpage;
        }
    }
}
