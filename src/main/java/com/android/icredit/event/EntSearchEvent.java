/*
 * Holds one keyword string, given to the constructor and replaceable afterwards through its
 * setter.
 */
package com.android.icredit.event;

public class EntSearchEvent {

    private String keyword;

    public EntSearchEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
