/*
 * Holds an int points value and a url string, with 0 and null until set and no checks in either
 * setter.
 */
package com.android.icredit.appmodel.result;

public class ShareVO {

    private int points;
    private String url;

    public int getPoints() {
        return points;
    }

    public String getUrl() {
        return url;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
