/*
 * Paints a single resource image, stretched to the view's size, onto a translucent surface. The
 * size starts as the display's pixel dimensions and is replaced by the view's real size in
 * onSizeChanged. surfaceCreated then decodes, scales, draws and recycles the bitmap in one pass.
 * The Runnable path does the same single draw, guarded by the running flag that surfaceDestroyed
 * clears.
 */
package com.android.icredit.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.icredit.R;

public class BackgroundSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable{

    private float screenWidth = 0;
    private float screenHeight = 0;

    private int backgroundResId = R.drawable.icredit_startpage;

    /************************** drawing thread 的控制訊號 **************************/
    private volatile boolean running = false;
    private SurfaceHolder surfaceHolder = null;

    public BackgroundSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize(context, attrs, 0, 0);
    }

    public BackgroundSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSize(context, attrs, defStyle, 0);
    }

    /**
     * Decodes a fresh bitmap on every call; the caller owns the result and must recycle it.
     */
    private Bitmap createBackground(float screenWidth, float screenHeight){
        Bitmap bitmap;
        bitmap = BitmapFactory.decodeResource(getResources(), backgroundResId);
        bitmap = scaleBitmap(bitmap, screenWidth, screenHeight);
        return bitmap;
    }

    /**
     * 縮放圖片到指定大小
     *
     * @param original 原始圖片
     * @param width    縮放後的寬度
     * @param height   縮放後的高度
     * @return 縮放後的圖片
     */
    public static Bitmap scaleBitmap(Bitmap original, float width, float height) {
        // Width and height are scaled independently, so the aspect ratio is not kept. For example,
        // a 1080x1920 image fitted to 1080x2160 gets factors 1.0 and 1.125. The source is recycled
        // only when createBitmap returned a different object, so the returned bitmap is always the
        // one still usable.
        float originalWidth = (float) original.getWidth();
        float originalHeight = (float) original.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(width / originalWidth, height / originalHeight);
        Bitmap dstbmp = Bitmap.createBitmap(original, 0, 0, (int) originalWidth,
                (int) originalHeight, matrix, true);
        if (dstbmp != original) {
            original.recycle();//回收先前的bitmap
        }
        return dstbmp;
    }


    private void initSize(Context context, AttributeSet attrs,int defStyle, int defStyleRes){
        Resources resources = context.getResources();
        DisplayMetrics dp = resources.getDisplayMetrics();
        screenWidth = dp.widthPixels;
        screenHeight = dp.heightPixels;

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // The translucent format lets whatever lies behind the surface show through transparent
        // pixels of the image.
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);//设置背景透明
    }

    /**
     * Needs a valid surface. The scaled bitmap is recycled before the canvas is posted, so no
     * bitmap is held between draws.
     */
    private void drawBackground(SurfaceHolder surfaceHolder) {
        Canvas canvas = surfaceHolder.lockCanvas();
        Bitmap background = createBackground(screenWidth,screenHeight);
        canvas.drawBitmap(background, 0, 0, null);
        background.recycle();

        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Replaces the display-size defaults with the view's own size, so the image is scaled to the
     * view rather than the whole screen.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        screenWidth = w;
        screenHeight = h;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawBackground(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            // Drawing happens under the holder's lock. An invalid surface makes the loop retry
            // until the surface becomes valid or running is cleared.
            synchronized (surfaceHolder) {
                if(!surfaceHolder.getSurface().isValid()){
                    continue;
                }
                drawBackground(surfaceHolder);
            }
            // After one successful draw the flag is cleared and the loop exits, so each run()
            // draws at most once.
            running = false;
            break;
        }
    }
}
