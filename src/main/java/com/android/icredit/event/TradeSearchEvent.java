/*
 * Holds one keyword string, set by the constructor and changeable through setKeyword.
 */
package com.android.icredit.event;

public class TradeSearchEvent {

    private String keyword;

    public TradeSearchEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
