/*
 * Wraps one QuickSideBarTipsItemView in a RelativeLayout and slides it vertically to follow the
 * selected row. Every constructor chains into init, which adds the child at full width and wrapped
 * height. setText then passes the text to the child and moves the child down through its top
 * margin.
 */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bigkoo.quicksidebar.tipsview.QuickSideBarTipsItemView;

public class QuickSideBarTipsView extends RelativeLayout
{
  private QuickSideBarTipsItemView tipsItemView;

  public QuickSideBarTipsView(Context context)
  {
    this(context, null);
  }

  public QuickSideBarTipsView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs)
  {
    this.tipsItemView = new QuickSideBarTipsItemView(context, attrs);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    addView(this.tipsItemView, layoutParams);
  }

  public void setText(String text, int position, int itemHeight)
  {
    this.tipsItemView.setText(text);
    // The cast holds because init added the child with RelativeLayout.LayoutParams.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.tipsItemView.getLayoutParams();
    // Row offset: position 3 with itemHeight 40 puts the bubble 120 pixels down.
    layoutParams.topMargin = (position * itemHeight);
    this.tipsItemView.setLayoutParams(layoutParams);
  }
}
