// Stand-in for the Umeng share SDK: its log switch.
package com.umeng.socialize.utils;

public class Log {

    /**
     * 是否输出分享日志
     */
    public static boolean LOG = true;
}
