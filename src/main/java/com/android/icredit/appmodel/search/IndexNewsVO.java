/*
 * Holds one home-page news item as text fields read through getters.
 */
package com.android.icredit.appmodel.search;

/**
 * 首页推送的一条新闻。time 和 viewCount 按原样显示。
 */
public class IndexNewsVO {

    private String id;
    private String title;
    private String summary;
    private String imageURL;
    private String time;//发布时间
    /**
     * A string, so sorting by it compares characters: "9" sorts after "10".
     */
    private String viewCount;//浏览数

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getTime() {
        return time;
    }

    public String getViewCount() {
        return viewCount;
    }
}
