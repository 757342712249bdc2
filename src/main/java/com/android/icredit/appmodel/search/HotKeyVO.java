/*
 * Holds one home-page hot search word and its link as text read through getters; either may be
 * null when absent.
 */
package com.android.icredit.appmodel.search;

/**
 * 首页热搜词。url 含 "firm_CN_" 时指向一家公司。
 */
public class HotKeyVO {

    private String key;//热搜词
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
