// Small working replacement of bigkoo quicksidebar's QuickSideBarView: a column of letters, one
// row each from the top, taken from the array quickSideBarLetters or setLetters(). Colors and
// text sizes come from the QuickSideBarView attributes, with the library's dimens as defaults.
// Touching it reports touching(true/false) and each newly touched letter with its position to
// the OnQuickSideBarTouchListener. The third value reported is the height of one letter row: the
// value QuickSideBarTipsView.a(text, position, itemHeight) takes to put the tip beside the
// letter.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickSideBarView extends View {

    private List<String> letters;
    private int textColor;
    private int textColorChoose;
    private int backgroundColor;
    private float textSize;
    private float textSizeChoose;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The touched row, -1 when none.
     */
    private int choose = -1;
    private boolean touching;
    private OnQuickSideBarTouchListener listener;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letters = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.quickSideBarLetters)));
        textColor = context.getResources().getColor(android.R.color.black);
        textColorChoose = context.getResources().getColor(android.R.color.holo_blue_dark);
        backgroundColor = Color.TRANSPARENT;
        textSize = context.getResources().getDimension(R.dimen.textSize_quicksidebar);
        textSizeChoose = context.getResources().getDimension(R.dimen.textSize_quicksidebar_choose);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
            textColor = a.getColor(R.styleable.QuickSideBarView_sidebarTextColor, textColor);
            textColorChoose = a.getColor(R.styleable.QuickSideBarView_sidebarTextColorChoose, textColorChoose);
            backgroundColor = a.getColor(R.styleable.QuickSideBarView_sidebarBackgroundColor, backgroundColor);
            textSize = size(a, R.styleable.QuickSideBarView_sidebarTextSize, textSize);
            textSizeChoose = size(a, R.styleable.QuickSideBarView_sidebarTextSizeChoose, textSizeChoose);
            a.recycle();
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A text size attribute given either as a dimension or as a plain number of pixels.
     */
    private static float size(TypedArray a, int index, float defValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return a.getDimension(index, defValue);
        }
        return a.getFloat(index, defValue);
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
        if (touching) {
            canvas.drawColor(backgroundColor);
        }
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
                touching = true;
                if (listener != null) {
                    listener.a(true);
                }
                touchAt(event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchAt(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                choose = -1;
                if (listener != null) {
                    listener.a(false);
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
            listener.a(letters.get(position), position, (int) rowHeight);
        }
        invalidate();
    }
}
