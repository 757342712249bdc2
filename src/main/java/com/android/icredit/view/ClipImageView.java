/*
 * Shows a picture under a centered square frame and crops it. updateMatrix scales and centers the
 * drawable so it covers the square, onDraw outlines the square on top, and clip renders the same
 * matrix into a square bitmap. getClipSize gives the frame size to all three, so they agree.
 */
package com.android.icredit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像裁剪：图片按比例铺满中间的正方形框（框与 ClipView 相同：左右各留 CLIP_MARGIN），clip() 返回框内的图
 */
public class ClipImageView extends ImageView {

    private Paint paint = new Paint();

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(2);
    }

    // 正方形框的边长
    private int getClipSize() {
        // The height also limits the square, e.g. a 1000x600 view with CLIP_MARGIN 50 gives
        // min(900, 600) = 600.
        return Math.min(getWidth() - 2 * ClipView.CLIP_MARGIN, getHeight());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both the drawable and the view size feed the matrix, so each change recomputes it;
        // before the first layout the size is 0 and updateMatrix returns early.
        updateMatrix();
    }

    // 图片缩放到刚好盖住正方形框，居中
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int size = getClipSize();
        if (drawable == null || size <= 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Taking the larger ratio makes the image cover the square rather than fit it: a 400x200
        // image in a 600 square gives max(1.5, 3) = 3, so the image is 1200x600, filling the
        // height with the width overflowing.
        float scale = Math.max((float) size / drawable.getIntrinsicWidth(), (float) size / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centering in the whole view also centers on the square, which onDraw places at the same
        // midpoint.
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getClipSize();
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, paint);
    }

    /**
     * @return 框内的正方形图片；没有图片时为 null
     */
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        int size = getClipSize();
        if (drawable == null || size <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the square's top-left to the bitmap origin and then applies the on-screen matrix,
        // so the bitmap holds exactly what the frame shows, at view pixel size.
        canvas.translate(-(getWidth() - size) / 2, -(getHeight() - size) / 2);
        canvas.concat(getImageMatrix());
        drawable.draw(canvas);
        return bitmap;
    }
}
