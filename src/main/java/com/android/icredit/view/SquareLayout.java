/*
 * RelativeLayout that makes itself square by using its own measured width as the exact height.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size offered by the parent; under an UNSPECIFIED spec the default of 0 is
        // used.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = this.getMeasuredWidth();
        // Both dimensions become EXACTLY the width, so a 300 px wide slot lays out its children in
        // 300 by 300.
        int specSize = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(specSize, specSize);
    }
}
