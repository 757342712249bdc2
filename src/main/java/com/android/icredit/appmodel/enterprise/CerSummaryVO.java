/*
 * Groups certificates and qualifications under one category, with each ItemBean describing one
 * kind, its issuer and a nationwide count. All values are read through getters only.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

/**
 * 获证概括：一个类别和它下面的证照资质。
 */
public class CerSummaryVO {

    private String Category;//类别
    /**
     * Null when the category has no item list in the payload.
     */
    private List<ItemBean> Item;//该类别下的证照资质

    public String getCategory() {
        return Category;
    }

    public List<ItemBean> getItem() {
        return Item;
    }

    /**
     * 一种证照资质。NationalCount 是数字，未设置时为 0。
     */
    public static class ItemBean {

        private String IconUrl;//图标地址
        private String Name;//名称
        /**
         * A primitive, so a missing value reads as 0 and cannot be told apart from a real zero.
         */
        private int NationalCount;//全国数量
        private String Organization;//发证机构
        private String SubTitle;//说明
        private String Type;//证照资质的类型

        public String getIconUrl() {
            return IconUrl;
        }

        public String getName() {
            return Name;
        }

        public int getNationalCount() {
            return NationalCount;
        }

        public String getOrganization() {
            return Organization;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getType() {
            return Type;
        }
    }
}
