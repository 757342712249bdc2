/*
 * Describes the headings of the company home page menus, one TitleBean per menu, each giving the
 * text to show and whether the menu opens. Fields are filled reflectively and exposed through
 * getters only, so a menu absent from the payload yields null from its getter.
 */
package com.android.icredit.appmodel.enterprise;

/**
 * 企业首页各菜单栏的标题和可否点击。每个菜单一项，缺少的项为 null。
 * 标题里带 # 和 $ 标记，由页面解析显示。
 */
public class SubTitleVO {
    /**
     * Each getter below returns its field directly, so callers must null-check before calling
     * getTitle or isClickFlag.
     */
    private TitleBean Info;//基本信息
    private TitleBean InvestRelation;//对外投资
    private TitleBean AnnualReport;//企业年报
    private TitleBean PicMap;//企业图谱
    private TitleBean CTA;//经营异常
    private TitleBean Zhixing;//被执行人
    private TitleBean Shixin;//失信信息
    private TitleBean Judgement;//裁判文书
    private TitleBean Patent;//专利信息
    private TitleBean SAIC;//商标信息
    private TitleBean CR;//著作权
    private TitleBean Website;//网站信息
    private TitleBean RoadMap;//发展历程
    private TitleBean News;//新闻舆情
    private TitleBean Recruit;//招聘信息
    private TitleBean Certificate;//证照资质
    private TitleBean FinancingReport;//融资信息
    private TitleBean ProductInfo;//产品信息

    public TitleBean getInfo() {
        return Info;
    }

    public TitleBean getInvestRelation() {
        return InvestRelation;
    }

    public TitleBean getAnnualReport() {
        return AnnualReport;
    }

    public TitleBean getPicMap() {
        return PicMap;
    }

    public TitleBean getCTA() {
        return CTA;
    }

    public TitleBean getZhixing() {
        return Zhixing;
    }

    public TitleBean getShixin() {
        return Shixin;
    }

    public TitleBean getJudgement() {
        return Judgement;
    }

    public TitleBean getPatent() {
        return Patent;
    }

    public TitleBean getSAIC() {
        return SAIC;
    }

    public TitleBean getCR() {
        return CR;
    }

    public TitleBean getWebsite() {
        return Website;
    }

    public TitleBean getRoadMap() {
        return RoadMap;
    }

    public TitleBean getNews() {
        return News;
    }

    public TitleBean getRecruit() {
        return Recruit;
    }

    public TitleBean getCertificate() {
        return Certificate;
    }

    public TitleBean getFinancingReport() {
        return FinancingReport;
    }

    public TitleBean getProductInfo() {
        return ProductInfo;
    }

    /**
     * 一个菜单栏的标题。
     */
    public static class TitleBean {

        /**
         * Returned raw with its markers included; stripping or styling them is left to the caller.
         */
        private String title;//标题
        /**
         * A primitive, so a payload that omits it leaves this false.
         */
        private boolean clickFlag;//可否点击

        public String getTitle() {
            return title;
        }

        public boolean isClickFlag() {
            return clickFlag;
        }
    }
}
