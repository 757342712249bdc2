/*
 * Draws a crop overlay that darkens everything with translucent black except a centered square,
 * then outlines that square in white.
 */
package com.android.icredit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

	/**
	 * Left and right inset of the clear square in pixels; the square's side is the view width
	 * minus twice this.
	 */
	public static final int CLIP_MARGIN = 50;
	private Paint paint = new Paint();

	public ClipView(Context context) {
		this(context, null);
	}

	public ClipView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 宽高
		int w = getWidth();
		int h = getHeight();

		// 四周阴影部分
		paint.setColor(0xaa000000);
		// 中空的宽度
		int width = w - 2 * CLIP_MARGIN;
		// With w=500 and h=800 the square is 400 wide and spans y=200 to 600; these two bands
		// cover above and below it.
		canvas.drawRect(0, 0, w, (h - width) / 2, paint);
		canvas.drawRect(0, (h + width) / 2, w, h, paint);
		// 左边的矩形
		canvas.drawRect(0, (h - width) / 2, CLIP_MARGIN, (h + width) / 2, paint);
		// 右边的矩形
		canvas.drawRect(width + CLIP_MARGIN, (h - width) / 2, w, (h + width)
				/ 2, paint);

		// 边框
		paint.setColor(0xffffffff);
		// The four border lines trace the clear square's edges, 2 pixels thick.
		paint.setStrokeWidth(2);
		// 上边
		canvas.drawLine(CLIP_MARGIN, (h - width) / 2, w - CLIP_MARGIN, (h - width) / 2, paint);
		// 下边
		canvas.drawLine(CLIP_MARGIN, (h + width) / 2, w - CLIP_MARGIN, (h + width) / 2, paint);
		// 左边
		canvas.drawLine(CLIP_MARGIN,  (h - width) / 2, CLIP_MARGIN, (h + width) / 2, paint);
		// 右边
		canvas.drawLine(w - CLIP_MARGIN,  (h - width) / 2, w - CLIP_MARGIN, (h + width) / 2, paint);
	}
}
