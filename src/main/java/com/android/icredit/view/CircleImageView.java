/*
 * Draws its image as a circle. On each onDraw it center-crops the drawable's bitmap to a square
 * and scales it to the view's smaller side. It then masks the bitmap to a circle and outlines it
 * in light grey. makeCircle does the crop, scale and mask and returns a new bitmap, which onDraw
 * centers in the view.
 */
package com.android.icredit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片的ImageView
 */
public class CircleImageView extends ImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Example: a 200x300 bitmap with radius 50 is cropped to 200x200 starting at y=50, then scaled
	 * to 100x100.
	 */
	public Bitmap makeCircle(Bitmap bitmap, int radius) {
		int diameter = radius * 2;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// 以较短边为边长,从中间裁成正方形
		if (h > w) {
			bitmap = Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w);
		} else if (h < w) {
			bitmap = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h);
		}
		// 适配到所在的布局尺寸
		if (bitmap.getWidth() != diameter || bitmap.getHeight() != diameter) {
			bitmap = Bitmap.createScaledBitmap(bitmap, diameter, diameter, true);
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// 画布清为透明色
		canvas.drawARGB(0, 0, 0, 0);

		// 画出圆形
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				bitmap.getWidth() / 2, paint);
		// 取交集,只保留圆内的图像
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// SRC_IN keeps bitmap pixels only where the opaque circle was drawn, leaving the corners
		// transparent.
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();

		if (null != drawable && getWidth() != 0 && getHeight() != 0) {
			// The drawable must be a BitmapDrawable for this cast; super.onDraw is not called, so
			// only the circle and its border appear.
			Bitmap b = ((BitmapDrawable) drawable).getBitmap();
			int backgroundHeigh = getHeight();
			int backgroundWidth = getWidth();
			// 取宽高中较小者
			int wh = backgroundWidth < backgroundHeigh ? backgroundWidth
					: backgroundHeigh;
			// In a 100x60 view the radius is 30 and the circle is placed at x=20, y=0, centered
			// horizontally.
			int radius = wh / 2;
			Bitmap circleBitmap = makeCircle(b, radius);
			int x = backgroundWidth / 2 - radius;
			int y = backgroundHeigh / 2 - radius;
			canvas.drawBitmap(circleBitmap, x, y, null);

			Paint p = new Paint();
			p.setColor(0xffeeeeee);
			p.setAntiAlias(true);
			p.setStyle(Paint.Style.STROKE);

			// 绘制圆形边框
			canvas.drawCircle(backgroundWidth / 2, backgroundHeigh / 2, radius,
					p);
		}
	}

}
