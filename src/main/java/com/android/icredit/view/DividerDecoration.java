/*
 * Fixes RecycleViewDivider to the VERTICAL orientation so callers pass only a Context.
 */
package com.android.icredit.view;

import android.content.Context;

import com.android.icredit.utils.RecycleViewDivider;

/**
 * 竖直列表的分割线：每个条目下面一条主题 listDivider 的线。
 */
public class DividerDecoration extends RecycleViewDivider {

    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
