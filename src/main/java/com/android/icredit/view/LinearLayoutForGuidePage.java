/*
 * Shows a row of page-indicator circles. setTotalNum inflates one item_guide_circle view per page
 * and appends it. setCurrentPosition clears the selected state on every child and then selects
 * exactly one, so that child's drawable state can differ. setTotalNum must run first, because the
 * position is looked up among the existing children and must be a valid child index.
 */
package com.android.icredit.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;

/**
 * 引导页面线性布局
 *
 */
public class LinearLayoutForGuidePage extends LinearLayout {

    /**
     * 当前引导页面当页位置
     */
    private int currentPosition = 0;

    /**
     * 一共有多少页
     */
    private int totalNum = 0;

    public LinearLayoutForGuidePage(Context context) {
        super(context);
    }

    public LinearLayoutForGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutForGuidePage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * 把所有的子View设置为未选中状态
     */
    private void clearSelection() {
        // Clears every child, including any that setTotalNum did not add.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }


    /**
     * 设置当前位置
     */
    public void setCurrentPosition(int position) {
        //已选中的设置为未选中
        clearSelection();
        //设置当前位置看选中状态
        getChildAt(position).setSelected(true);
    }

    /**
     * 设置总共有多少页
     */
    public void setTotalNum(int totalNum) {
        final Resources resources=getResources();
        // Appends to any children already present, so calling this twice doubles the circles.
        for (int i = 0; i < totalNum; i++) {
            final int circleWidth = (int) resources.getDimension(R.dimen.page_guide_circle_width);
            LayoutParams layoutParams = new LayoutParams(circleWidth, circleWidth);
            int marginPx = CommonUtils.dpToPx(getContext(), 10);
            // Only circles after the first get a 10dp left margin. For example, 3 pages give 3
            // square circles of page_guide_circle_width with two 10dp gaps and no leading gap.
            if (i != 0) {
                layoutParams.setMargins(marginPx, 0, 0, 0);
            }
            ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_guide_circle, null, false);
            addView(view, layoutParams);

        }
    }
}
