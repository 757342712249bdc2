/*
 * Carries an album identifier together with an IndexAlbumVO payload, and declares a static nested
 * bean of plain string fields for one album entry. The outer class and the nested bean share no
 * state: neither outer field has the bean's type, so filling one never fills the other.
 */
package com.android.icredit.appmodel.search;

public class AlbumParams {

    private String albumId;
    private IndexAlbumVO albumJson;

    public String getAlbumId() {
        return albumId;
    }

    public IndexAlbumVO getAlbumJson() {
        return albumJson;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumJson(IndexAlbumVO albumJson) {
        this.albumJson = albumJson;
    }

    /**
     * Every field here is a String, albumDate included, so no date parsing or validation happens
     * in this bean.
     */
    public static class AlbumJsonBean {


        private String albumDate;
        private String id;
        private String imageURL;
        private String summary;
        private String title;

        public String getAlbumDate() {
            return albumDate;
        }

        public String getId() {
            return id;
        }

        public String getImageURL() {
            return imageURL;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setAlbumDate(String albumDate) {
            this.albumDate = albumDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
