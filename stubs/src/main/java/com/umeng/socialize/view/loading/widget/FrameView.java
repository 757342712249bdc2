// Stand-in for the Umeng share SDK's loading dialogs: the view of FrameLoadingDialog. A square
// that draws the frame shown last, scaled to fit. showFrame may be called from a timer thread.
package com.umeng.socialize.view.loading.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

public class FrameView extends View {

    private final int innerSize;
    private final List<Bitmap> frames;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dest = new Rect();
    private volatile int frame;

    public FrameView(Context context, int innerSize, List<Bitmap> frames) {
        super(context);
        this.innerSize = innerSize;
        this.frames = frames;
    }

    /**
     * 显示第 index 帧
     */
    public void showFrame(int index) {
        this.frame = index;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(innerSize, innerSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame < 0 || frame >= frames.size()) {
            return;
        }
        // A frame that could not be decoded is null and leaves the square empty.
        Bitmap bitmap = frames.get(frame);
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(innerSize / (float) bitmap.getWidth(), innerSize / (float) bitmap.getHeight());
        int w = (int) (bitmap.getWidth() * scale);
        int h = (int) (bitmap.getHeight() * scale);
        dest.set((innerSize - w) / 2, (innerSize - h) / 2, (innerSize + w) / 2, (innerSize + h) / 2);
        canvas.drawBitmap(bitmap, null, dest, paint);
    }
}
