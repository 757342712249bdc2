/*
 * Soft-input callbacks plus notices that a search was cleared or completed.
 */
package com.android.icredit.listener;

public interface IPostSearchListener extends ISoftInputListener {

    public void onSearchCleared();

    public void onSearchCompleted();
}
