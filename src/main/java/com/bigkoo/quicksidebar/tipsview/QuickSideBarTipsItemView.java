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
  private int a;
  private Path b = new Path();
  private RectF c = new RectF();
  private Paint d;
  private String e = "";
  private Paint f;
  private int g;
  private int h;
  private float i;
  private int j;
  private int k;
  private int l;
  private int m;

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
    a(context, attrs);
  }

  /**
   * Resource values are defaults; attributes given in XML override text color, background color
   * and text size.
   */
  private void a(Context context, AttributeSet attrs)
  {
    this.j = context.getResources().getColor(17170444);
    this.k = context.getResources().getColor(17170432);
    this.i = context.getResources().getDimensionPixelSize(R.dimen.textSize_quicksidebartips);
    if (attrs != null)
    {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.bigkoo.quicksidebar.R.styleable.QuickSideBarView);
      this.j = typedArray.getColor(com.bigkoo.quicksidebar.R.styleable.QuickSideBarView_sidebarTextColor, this.j);
      this.k = typedArray.getColor(com.bigkoo.quicksidebar.R.styleable.QuickSideBarView_sidebarBackgroundColor, this.k);
      this.i = typedArray.getDimension(com.bigkoo.quicksidebar.R.styleable.QuickSideBarView_sidebarTextSize, this.i);
      typedArray.recycle();
    }
    // Flag 1 turns on anti-aliasing for both paints.
    this.d = new Paint(1);
    this.f = new Paint(1);
    this.d.setColor(this.k);
    this.f.setColor(this.j);
    this.f.setTextSize(this.i);
  }

  @TargetApi(17)
  public boolean a()
  {
    // Layout direction 1 means right-to-left; below API 17 the layout is always treated as
    // left-to-right.
    if ((Build.VERSION.SDK_INT >= 17) && (getContext().getResources().getConfiguration().getLayoutDirection() == 1))
      return true;
    return false;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Nothing is drawn until non-empty text is set, and the initial text is empty.
    if (TextUtils.isEmpty(this.e))
      return;
    canvas.drawColor(getResources().getColor(17170445));
    this.c.set(0.0F, 0.0F, this.g, this.h);
    // Corner radii; one bottom corner stays square, mirrored for right-to-left layouts
    float[] radii;
    if (a())
    {
      // Radii come in x,y pairs clockwise from top-left, so zeros in slots 6-7 square the
      // bottom-left corner.
      radii = new float[8];
      radii[0] = this.a;
      radii[1] = this.a;
      radii[2] = this.a;
      radii[3] = this.a;
      radii[4] = this.a;
      radii[5] = this.a;
      radii[6] = 0.0F;
      radii[7] = 0.0F;
    }
    else
    {
      radii = new float[8];
      radii[0] = this.a;
      radii[1] = this.a;
      radii[2] = this.a;
      radii[3] = this.a;
      radii[4] = 0.0F;
      radii[5] = 0.0F;
      radii[6] = this.a;
      radii[7] = this.a;
    }
    this.b.reset();
    this.b.addRoundRect(this.c, radii, Path.Direction.CW);
    canvas.drawPath(this.b, this.d);
    canvas.drawText(this.e, this.l, this.m, this.f);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height is forced equal to width and the radius is half of it, so a 60-pixel width gives a
    // 30-pixel radius.
    this.g = getWidth();
    this.h = this.g;
    this.a = ((int)(0.5D * this.g));
  }

  /**
   * Text must not be null. Offsets are computed only here from the current size: width 60 with
   * 20x24 text bounds gives x 20 and y 36.
   */
  public void setText(String text)
  {
    this.e = text;
    Rect bounds = new Rect();
    this.f.getTextBounds(this.e, 0, this.e.length(), bounds);
    this.l = ((int)(0.5D * (this.g - bounds.width())));
    this.m = (this.h - bounds.height());
    invalidate();
  }
}
