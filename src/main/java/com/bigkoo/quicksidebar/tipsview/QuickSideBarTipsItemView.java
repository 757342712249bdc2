/*
 * Draws the tip bubble as a square with three rounded corners and one square bottom corner, with
 * text on it. Colors and text size start from resource defaults, and QuickSideBarView attributes
 * can override them. onMeasure derives the size and corner radius, and setText uses them to place
 * the text and request a redraw. onDraw paints only when the text is non-empty.
 */
package com.bigkoo.quicksidebar.tipsview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.quicksidebar.R;

public class QuickSideBarTipsItemView extends View
{
  private int cornerRadius;
  private Path backgroundPath = new Path();
  private RectF backgroundRect = new RectF();
  private Paint backgroundPaint;
  private String text = "";
  private Paint textPaint;
  private int viewWidth;
  private int itemHeight;
  private float textSize;
  private int textColor;
  private int backgroundColor;
  private int textStartX;
  private int textStartY;

  public QuickSideBarTipsItemView(Context context)
  {
    this(context, null);
  }

  public QuickSideBarTipsItemView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public QuickSideBarTipsItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Resource defaults are set first so each styled attribute falls back to them when absent.
   */
  private void init(Context context, AttributeSet attrs)
  {
    this.textColor = context.getResources().getColor(android.R.color.black);
    this.backgroundColor = context.getResources().getColor(android.R.color.darker_gray);
    this.textSize = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebartips);
    if (attrs != null)
    {
      // Reads the QuickSideBarView styleable, so its text color, background color and text size
      // attributes apply here.
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.bigkoo.quicksidebar.R.styleable.QuickSideBarView);
      this.textColor = typedArray.getColor(com.bigkoo.quicksidebar.R.styleable.QuickSideBarView_sidebarTextColor, this.textColor);
      this.backgroundColor = typedArray.getColor(com.bigkoo.quicksidebar.R.styleable.QuickSideBarView_sidebarBackgroundColor, this.backgroundColor);
      this.textSize = typedArray.getDimension(com.bigkoo.quicksidebar.R.styleable.QuickSideBarView_sidebarTextSize, this.textSize);
      typedArray.recycle();
    }
    this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.backgroundPaint.setColor(this.backgroundColor);
    this.textPaint.setColor(this.textColor);
    this.textPaint.setTextSize(this.textSize);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public boolean isRtl()
  {
    // Below API 17 the layout is always treated as left-to-right.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL))
      return true;
    return false;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Text starts as an empty string, so nothing is drawn until setText supplies some.
    if (TextUtils.isEmpty(this.text))
      return;
    canvas.drawColor(getResources().getColor(android.R.color.transparent));
    // Height equals width after onMeasure, so this rectangle is a square.
    this.backgroundRect.set(0.0F, 0.0F, this.viewWidth, this.itemHeight);
    // Corner radii; one bottom corner stays square, mirrored for right-to-left layouts
    float[] radii;
    // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. RTL squares
    // the bottom-left corner (indices 6 and 7), and LTR squares the bottom-right corner (indices 4
    // and 5).
    if (isRtl())
    {
      radii = new float[8];
      radii[0] = this.cornerRadius;
      radii[1] = this.cornerRadius;
      radii[2] = this.cornerRadius;
      radii[3] = this.cornerRadius;
      radii[4] = this.cornerRadius;
      radii[5] = this.cornerRadius;
      radii[6] = 0.0F;
      radii[7] = 0.0F;
    }
    else
    {
      radii = new float[8];
      radii[0] = this.cornerRadius;
      radii[1] = this.cornerRadius;
      radii[2] = this.cornerRadius;
      radii[3] = this.cornerRadius;
      radii[4] = 0.0F;
      radii[5] = 0.0F;
      radii[6] = this.cornerRadius;
      radii[7] = this.cornerRadius;
    }
    // Reset first, otherwise each draw would add another round rect to the same path.
    this.backgroundPath.reset();
    this.backgroundPath.addRoundRect(this.backgroundRect, radii, Path.Direction.CW);
    canvas.drawPath(this.backgroundPath, this.backgroundPaint);
    canvas.drawText(this.text, this.textStartX, this.textStartY, this.textPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Reads the width from the last layout; height copies it and the radius is half, so width 80
    // gives itemHeight 80 and cornerRadius 40.
    this.viewWidth = getWidth();
    this.itemHeight = this.viewWidth;
    this.cornerRadius = ((int)(0.5D * this.viewWidth));
  }

  public void setText(String text)
  {
    this.text = text;
    Rect bounds = new Rect();
    // Text bounds drive the placement, which relies on viewWidth and itemHeight from a prior
    // onMeasure.
    this.textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
    // Centers horizontally: width 80 and text width 20 give x = 30.
    this.textStartX = ((int)(0.5D * (this.viewWidth - bounds.width())));
    // The baseline sits one text height above the bottom: height 80 and text height 30 give y =
    // 50.
    this.textStartY = (this.itemHeight - bounds.height());
    invalidate();
  }
}
