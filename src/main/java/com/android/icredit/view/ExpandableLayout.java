/*
 * Treats child 0 as a header and child 1 as content that expand and collapse show and hide, with
 * the flag recording the last of those calls. getRealHeight reports the expanded height even while
 * collapsed by measuring the hidden content.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开的布局：竖直排列，第一个子View是头部，一直显示；第二个子View是内容，
 * 展开时显示，收起时隐藏。布局刚加载时是收起的。
 */
public class ExpandableLayout extends LinearLayout {

    private boolean expanded = false;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children nothing is hidden here, but expand, collapse and
        // getRealHeight all need child 1.
        if (getContentLayout() != null) {
            getContentLayout().setVisibility(GONE);
        }
    }

    public View getHeaderLayout() {
        return getChildAt(0);
    }

    public View getContentLayout() {
        return getChildAt(1);
    }

    public void expand() {
        getContentLayout().setVisibility(VISIBLE);
        expanded = true;
    }

    public void collapse() {
        getContentLayout().setVisibility(GONE);
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 展开后的完整高度（头部加内容），像素；收起时也按展开计算。
     */
    public int getRealHeight() {
        View content = getContentLayout();
        if (content.getVisibility() == GONE) {
            // LinearLayout skips a GONE child when it measures, so the content is measured here at
            // the current inner width with unlimited height. This needs the view to be laid out
            // already, because getWidth is 0 before that.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY);
            content.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return getPaddingTop() + getHeaderLayout().getMeasuredHeight() + content.getMeasuredHeight()
                + getPaddingBottom();
    }
}
