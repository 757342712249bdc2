package com.bigkoo.quicksidebar;

public final class R
{
  public static final class array
  {
    public static final int quickSideBarLetters = 2131492864;
  }

  public static final class attr
  {
    public static final int sidebarBackgroundColor = 2130772202;
    public static final int sidebarTextColor = 2130772201;
    public static final int sidebarTextColorChoose = 2130772203;
    public static final int sidebarTextSize = 2130772204;
    public static final int sidebarTextSizeChoose = 2130772205;
  }

  public static final class dimen
  {
    public static final int height_quicksidebartips = 2131296436;
    public static final int textSize_quicksidebar = 2131296492;
    public static final int textSize_quicksidebar_choose = 2131296493;
    public static final int textSize_quicksidebartips = 2131296494;
  }

  public static final class styleable
  {
    public static final int[] QuickSideBarView;
    public static final int QuickSideBarView_sidebarBackgroundColor = 1;
    public static final int QuickSideBarView_sidebarTextColor = 0;
    public static final int QuickSideBarView_sidebarTextColorChoose = 2;
    public static final int QuickSideBarView_sidebarTextSize = 3;
    public static final int QuickSideBarView_sidebarTextSizeChoose = 4;

    static
    {
      int[] attrIds = new int[5];
      attrIds[0] = 2130772201;
      attrIds[1] = 2130772202;
      attrIds[2] = 2130772203;
      attrIds[3] = 2130772204;
      attrIds[4] = 2130772205;
      QuickSideBarView = attrIds;
    }
  }
}
