/*
 * Holds one home-page review entry, with its title, company name, image URL and id, all as text
 * read through getters.
 */
package com.android.icredit.appmodel.search;

/**
 * 首页推送的一条点评；id 是被点评公司的唯一id。
 */
public class IndexCommentVO {

    private String id;
    private String title;
    private String companyName;
    private String imageURL;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getImageURL() {
        return imageURL;
    }
}
