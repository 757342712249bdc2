/*
 * Holds one comment with its author, text, counters and two attached lists: commentList of
 * CommentListBean entries and favourList of FavourListBean entries naming users. Every member is a
 * plain field behind a getter and setter; nothing here computes, validates or links values. The
 * class implements neither Parcelable nor Serializable, so it cannot be put into a Parcel as it
 * stands. The nested beans are static classes, so each can be created on its own without an outer
 * instance.
 */
package com.android.icredit.appmodel.enterprise;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so fields begin null and the two int flags
 * begin 0.
 */
public class EntCommentVO {

    private String comment_code;
    private String content;
    private String app_id;
    private String to_comment_id;
    private String status;
    private String cdate;
    private String user_id;
    private String nickname;
    private String faceimg;
    private String comment_pic;
    /**
     * The counters click_count, comment_count and digg_count are Strings, so a caller that needs
     * numbers must parse them and handle null when a value was never set.
     */
    private String click_count;
    private String comment_count;
    private String digg_count;
    private String company_keyno;
    private String company_name;
    /**
     * Lists are stored by reference: the setter keeps the caller's list and the getter returns
     * that same object, so edits made through either show up in this instance.
     */
    private List<CommentListBean> commentList;
    private List<FavourListBean> favourList;
    /**
     * isFavous and isMine are ints, not booleans; this class stores them as given and attaches no
     * meaning to any value.
     */
    private int isFavous;
    private int isMine;
    /**
     * commentPics is a list while comment_pic is a single String; both are kept, and neither
     * setter updates the other.
     */
    private List<String> commentPics;

    public String getComment_code() {
        return comment_code;
    }

    public void setComment_code(String comment_code) {
        this.comment_code = comment_code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getTo_comment_id() {
        return to_comment_id;
    }

    /**
     * to_comment_id is held as an opaque String; nothing here resolves it to another comment or
     * checks that it is set.
     */
    public void setTo_comment_id(String to_comment_id) {
        this.to_comment_id = to_comment_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public String getComment_pic() {
        return comment_pic;
    }

    public void setComment_pic(String comment_pic) {
        this.comment_pic = comment_pic;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(String digg_count) {
        this.digg_count = digg_count;
    }

    public String getCompany_keyno() {
        return company_keyno;
    }

    public void setCompany_keyno(String company_keyno) {
        this.company_keyno = company_keyno;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Accepts null, so getCommentList can return null and callers iterating it need a null check;
     * setFavourList and setCommentPics behave the same.
     */
    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public List<FavourListBean> getFavourList() {
        return favourList;
    }

    public void setFavourList(List<FavourListBean> favourList) {
        this.favourList = favourList;
    }

    public int getIsFavous() {
        return isFavous;
    }

    public void setIsFavous(int isFavous) {
        this.isFavous = isFavous;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public List<String> getCommentPics() {
        return commentPics;
    }

    public void setCommentPics(List<String> commentPics) {
        this.commentPics = commentPics;
    }

    /**
     * Has the same per-comment fields as the outer class but no nested lists, no commentPics and
     * no isFavous or isMine flags, so a nested entry cannot itself carry further entries.
     */
    public static class CommentListBean {

        private String comment_code;
        private String content;
        private String app_id;
        private String to_comment_id;
        private String status;
        private String cdate;
        private String user_id;
        private String nickname;
        private String faceimg;
        private String comment_pic;
        /**
         * click_count and company_name are typed Object here although the outer class uses String
         * for both, so the getters return whatever object was stored and callers must check its
         * type before casting.
         */
        private Object click_count;
        private String comment_count;
        private String digg_count;
        private String company_keyno;
        private Object company_name;

        public String getComment_code() {
            return comment_code;
        }

        public void setComment_code(String comment_code) {
            this.comment_code = comment_code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getTo_comment_id() {
            return to_comment_id;
        }

        public void setTo_comment_id(String to_comment_id) {
            this.to_comment_id = to_comment_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public String getComment_pic() {
            return comment_pic;
        }

        public void setComment_pic(String comment_pic) {
            this.comment_pic = comment_pic;
        }

        /**
         * Returns the stored Object as is; a cast to String or a number type throws
         * ClassCastException if the stored value is of another type.
         */
        public Object getClick_count() {
            return click_count;
        }

        public void setClick_count(Object click_count) {
            this.click_count = click_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getDigg_count() {
            return digg_count;
        }

        public void setDigg_count(String digg_count) {
            this.digg_count = digg_count;
        }

        public String getCompany_keyno() {
            return company_keyno;
        }

        public void setCompany_keyno(String company_keyno) {
            this.company_keyno = company_keyno;
        }

        /**
         * Same as getClick_count: the value is uncast, and callers comparing it with the outer
         * class's company_name must convert it first.
         */
        public Object getCompany_name() {
            return company_name;
        }

        public void setCompany_name(Object company_name) {
            this.company_name = company_name;
        }
    }

    /**
     * Describes one entry of favourList: the user by user_id, nickname and faceimg, plus
     * client_type, category, object_id and cdate, all kept as Strings.
     */
    public static class FavourListBean {

        private String client_type;
        private String category;
        private String object_id;
        private String cdate;
        private String user_id;
        private String faceimg;
        private String nickname;

        public String getClient_type() {
            return client_type;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Last setter of the bean; like the others it stores the value without trimming or
         * checking for null.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
