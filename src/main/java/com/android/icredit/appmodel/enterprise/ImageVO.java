/*
 * Holds one picture or video entry: its path, an optional thumbnail path, whether it is a picture,
 * and whether it is selected. There is no behaviour beyond getters and setters, and each instance
 * gets its selection, path and kind when it is constructed.
 */
package com.android.icredit.appmodel.enterprise;

public class ImageVO {
    private static final long serialVersionUID = 6004842081551791928L;
    /**
     * 是否被选中
     */
    private boolean isSelected;

    /**
     * 图片路径
     */
    private String path;

    /**
     * 图片或者视频标识
     */
    private boolean isPicture;

    private int localPath;

    /**
     * 图片缩略图路径
     */
    private String thumbPath;

    /**
     * thumbPath and localPath are not set here, so they stay null and 0 until their setters are
     * called.
     */
    public ImageVO(boolean isSelected, String path, boolean isPicture) {
        this.isSelected = isSelected;
        this.path = path;
        this.isPicture = isPicture;
    }

    public int getLocalPath() {
        return localPath;
    }

    public void setLocalPath(int localPath) {
        this.localPath = localPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPicture() {
        return isPicture;
    }

    public void setPicture(boolean picture) {
        isPicture = picture;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
