/*
 * Creates the app's UniversalAndroidImageLoader lazily on the first getInstance call, while the
 * field is still null, and hands that object back after that. getLoader only forwards to
 * getInstance.
 */
package com.android.icredit.imageloader;

/**
 * 提供全应用共用的图片加载器。getInstance 和 getLoader 返回同一个对象。
 */
public class ImageLoaderFactory {

    private static ImageLoaderWrapper loader;

    private ImageLoaderFactory() {
    }

    public static ImageLoaderWrapper getInstance() {
        if (loader == null) {
            loader = new UniversalAndroidImageLoader();
        }
        return loader;
    }

    public static ImageLoaderWrapper getLoader() {
        return getInstance();
    }
}
