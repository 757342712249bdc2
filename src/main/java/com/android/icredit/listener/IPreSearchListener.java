/*
 * Soft-input callbacks plus notices as the query text changes and when a search starts with it.
 */
package com.android.icredit.listener;

public interface IPreSearchListener extends ISoftInputListener {

    /**
     * 捕捉查询内容改变
     */
    public void onSearchTextChanged(String query);

    /**
     * 捕捉查询内容确定
     */
    public void onSearchStarted(String query);
}
