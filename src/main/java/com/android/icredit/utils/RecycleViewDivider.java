/*
 * Draws a divider after each visible child of a RecyclerView and reserves room for it. The
 * drawable is read from the theme's listDivider attribute at construction time. The orientation,
 * validated in setOrientation, decides both how much space getItemOffsets reserves and whether
 * onDraw paints lines below children or to their right.
 */
package com.android.icredit.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;


    private int orientation;

    /**
     * This is a single-attribute array, so index 0 in the constructor refers to listDivider.
     */
    private static final int[] listDividerAttrs = new int[] {
            android.R.attr.listDivider
    };

    public RecycleViewDivider(Context context, int orientation) {
        TypedArray array = context.obtainStyledAttributes(listDividerAttrs);
        divider = array.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read, because it must not be
        // used after recycling.
        array.recycle();
        setOrientation(orientation);
    }

    /**
     * set orientation of divider
     */
    public void setOrientation(int orientation) {
        // Only 0 (HORIZONTAL) and 1 (VERTICAL) are accepted, and any other value throws; the
        // constructor passes its argument through here, so an invalid orientation makes
        // construction fail.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;


    }

    /**
     * Extra left inset in pixels, applied only by drawVertical; drawHorizontal ignores it.
     */
    int leftOffset = 0;
    //根据分割线方向绘制
    public void drawVertical(Canvas c, RecyclerView parent) {
        // Example: with paddingLeft 16 and leftOffset 32, each line starts at x = 48 and runs to
        // the width minus the right padding.
        final int left = parent.getPaddingLeft()+leftOffset;
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            // The drawn line is always 1 pixel tall and starts just below the child's bottom
            // margin: a child ending at 200 with margin 0 gets bounds from 200 to 201, whatever
            // height getItemOffsets reserved.
            final int bottom = top + 1;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }

    public void setLeftOffset(int offset){
        leftOffset = offset;
    }
    //根据分割线方向绘制
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            // Unlike the vertical case, the width comes from the drawable's intrinsic width, which
            // matches the space reserved in getItemOffsets.
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // VERTICAL reserves the divider's intrinsic height below each item; the only other
        // possible orientation, HORIZONTAL, reserves its intrinsic width to the right.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }
}
