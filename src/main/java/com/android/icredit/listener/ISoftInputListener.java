/*
 * Callbacks fired when the on-screen input area is shown or hidden; both search listener
 * interfaces extend it.
 */
package com.android.icredit.listener;

public interface ISoftInputListener {

    /**
     * 输入区域被显示
     */
    void onSoftInputShown();

    /**
     * 输入区域被隐藏
     */
    void onSoftInputHidden();
}
