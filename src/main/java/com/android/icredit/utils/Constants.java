package com.android.icredit.utils;

import android.os.Environment;

/**
 * 应用常量。ACCESS_TOKEN / API_SECRET 在 AppApplication 中由加密常量解出后覆盖，
 * 这里只是占位值；PUSH_TOKEN、SESSION_ID 运行时赋值。
 */
public class Constants {

    public static String ACCESS_TOKEN = "app-key-placeholder";
    public static String API_SECRET = "app-secret-placeholder";
    public static String PUSH_TOKEN = "";
    public static String SESSION_ID = "";

    /**
     * H5 页面签名用的 key 和 secret（占位值）
     */
    public static String SIGN_KEY = "h5-sign-key-placeholder";
    public static String SIGN_SECRET = "h5-sign-secret-placeholder";

    /**
     * 图片保存目录，以 / 结尾
     */
    public static final String APP_IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCredit/image/";
}
