/*
 * Describes one album card shown on the home page and implements Parcelable so it can be handed to
 * another screen inside a Parcel. The four strings are written and read in one fixed order, which
 * the constructor and writeToParcel must keep in step.
 */
package com.android.icredit.appmodel.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页推送的一个专辑。首页把它作为 Parcelable 传给专辑详情页。
 */
public class IndexAlbumVO implements Parcelable {

    private String id;
    private String title;
    private String summary;
    private String imageURL;

    public IndexAlbumVO() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, title, summary, imageURL.
     */
    protected IndexAlbumVO(Parcel in) {
        // Reading in any other order would swap values between fields; for example, reading title
        // first would put the id into title.
        id = in.readString();
        title = in.readString();
        summary = in.readString();
        imageURL = in.readString();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(imageURL);
    }

    /**
     * Used by Android to recreate the album from the Parcel on the receiving side.
     */
    public static final Creator<IndexAlbumVO> CREATOR = new Creator<IndexAlbumVO>() {
        @Override
        public IndexAlbumVO createFromParcel(Parcel source) {
            return new IndexAlbumVO(source);
        }

        @Override
        public IndexAlbumVO[] newArray(int size) {
            return new IndexAlbumVO[size];
        }
    };
}
