// Small working replacement of bigkoo quicksidebar's QuickSideBarView: a column of letters, one
// row each from the top, taken from the array quickSideBarLetters or setLetters(), in the
// library's text sizes (its dimens); the touched letter is larger, bold and blue. Touching it
// reports onLetterTouching(true/false) and each newly touched letter with its position
// (onLetterChanged) to the OnQuickSideBarTouchListener. The third value reported is the height of
// one letter row: the value QuickSideBarTipsView.setText(text, position, itemHeight) takes to put
// the tip beside the letter.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickSideBarView extends View {

    private List<String> letters;
    private final int textColor;
    private final int textColorChoose;
    private final float textSize;
    private final float textSizeChoose;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The touched row, -1 when none.
     */
    private int choose = -1;
    private OnQuickSideBarTouchListener listener;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.quickSideBarLetters)));
        textColor = context.getResources().getColor(android.R.color.black);
        textColorChoose = context.getResources().getColor(android.R.color.holo_blue_dark);
        textSize = context.getResources().getDimension(R.dimen.textSize_quicksidebar);
        textSizeChoose = context.getResources().getDimension(R.dimen.textSize_quicksidebar_choose);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        choose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float naturalRowHeight() {
        return Math.max(textSize, textSizeChoose) * 1.5f;
    }

    /**
     * Rows keep their natural height, or share the height evenly when they would not fit.
     */
    private float rowHeight() {
        int count = letters.size();
        if (count == 0) {
            return 0f;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(naturalRowHeight(), available / count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(textSize, textSizeChoose) * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (naturalRowHeight() * letters.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = rowHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? textColorChoose : textColor);
            paint.setTextSize(chosen ? textSizeChoose : textSize);
            paint.setFakeBoldText(chosen);
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2f;
            canvas.drawText(letters.get(i), x, centerY - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onLetterTouching(true);
                }
                touchAt(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                touchAt(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) {
                    listener.onLetterTouching(false);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reports the letter under y when it is a different one than last reported.
     */
    private void touchAt(float y) {
        float rowHeight = rowHeight();
        if (rowHeight <= 0) {
            return;
        }
        int position = (int) Math.floor((y - getPaddingTop()) / rowHeight);
        if (position < 0 || position >= letters.size() || position == choose) {
            return;
        }
        choose = position;
        if (listener != null) {
            listener.onLetterChanged(letters.get(position), position, (int) rowHeight);
        }
        invalidate();
    }
}
