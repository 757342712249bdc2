/*
 * Holds the greenDAO database file name and the module codes that tag each search-history row with
 * its kind of search.
 */
package com.android.icredit.utils;

/**
 * 本地数据库常量
 */

public class DBConstants {
    public static final String DB_NAME = "icredit.db"; //greenDAO数据库文件名

    /**
     * 搜索历史的模块代码（SearchHistory.searchType）。空字符串留给浏览历史。
     */
    public static final String MODULE_CODE_001 = "001"; //企业搜索
    public static final String MODULE_CODE_002 = "002"; //人员搜索
    public static final String MODULE_CODE_003 = "003"; //诉讼搜索
    public static final String MODULE_CODE_004 = "004"; //商标搜索
}
