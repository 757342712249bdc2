/*
 * Holds the four lists for the home screen: album items, comments, news and hot search keys. No
 * status, message or paging comes with them, and each list is null until its setter runs; getters
 * return the stored lists themselves, not copies.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.search.HotKeyVO;
import com.android.icredit.appmodel.search.IndexAlbumVO;
import com.android.icredit.appmodel.search.IndexCommentVO;
import com.android.icredit.appmodel.search.IndexNewsVO;

import java.util.List;

//首页
public class HomeResultVO {

    private List<IndexAlbumVO> album;
    private List<IndexCommentVO> comment;
    private List<IndexNewsVO> news;
    /**
     * Hot search keywords, one HotKeyVO each.
     */
    private List<HotKeyVO> searchHotKey;

    public List<IndexAlbumVO> getAlbum() {
        return album;
    }

    public List<IndexCommentVO> getComment() {
        return comment;
    }

    public List<IndexNewsVO> getNews() {
        return news;
    }

    public List<HotKeyVO> getSearchHotKey() {
        return searchHotKey;
    }

    public void setAlbum(List<IndexAlbumVO> album) {
        this.album = album;
    }

    public void setComment(List<IndexCommentVO> comment) {
        this.comment = comment;
    }

    public void setNews(List<IndexNewsVO> news) {
        this.news = news;
    }

    public void setSearchHotKey(List<HotKeyVO> searchHotKey) {
        this.searchHotKey = searchHotKey;
    }
}
