package com.android.icredit.listener;

public interface IPostSearchListener extends ISoftInputListener {

    public void onSearchCleared();

    public void onSearchCompleted();

    /**
     * 收起软键盘，同 onSoftInputHidden
     */
    default void hideKeyboard() {
        onSoftInputHidden();
    }

    /**
     * 开始搜索：显示加载进度，同 onSearchCompleted
     */
    default void onSearchStart() {
        onSearchCompleted();
    }

    /**
     * 点击筛选或滑动结果列表，收起软键盘，同 onSoftInputHidden
     */
    default void onSearchTriggered() {
        onSoftInputHidden();
    }
}
