/*
 * Callbacks for a letter change, with its position and offset, and for touch start or end.
 */
package com.bigkoo.quicksidebar.listener;

public abstract interface OnQuickSideBarTouchListener
{
  public abstract void onLetterChanged(String letter, int position, int offset);

  public abstract void onLetterTouching(boolean touching);
}
