// Stand-in for the Umeng share SDK: its switches.
package com.umeng.socialize;

public class Config {

    /**
     * 分享结果是否弹出提示
     */
    public static boolean IsToastTip = true;
}
