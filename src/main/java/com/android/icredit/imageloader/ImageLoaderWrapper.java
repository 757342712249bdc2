package com.android.icredit.imageloader;

import android.widget.ImageView;

/**
 * 图片加载接口。页面只通过它加载图片，由 ImageLoaderFactory 提供实现。
 * position 是列表中的行号；实现自己处理被复用的 ImageView。
 */
public interface ImageLoaderWrapper {

    void displayImage(ImageView imageView, String url);

    void displayImage(ImageView imageView, String url, int position);

    void displayImage(ImageView imageView, String url, DisplayOption option, int position);

    /**
     * 与 displayImage(ImageView, String, DisplayOption, int) 相同
     */
    void display(ImageView imageView, String url, DisplayOption option, int position);

    /**
     * 加载本地文件，path 为文件路径
     */
    void displayLocalImage(ImageView imageView, String path, int position);

    /**
     * 加载时、失败时和地址为空时显示的图片资源id，0 为不显示。
     * loadingRes、errorRes 是 loadingResId、errorResId 的另一种写法，两者都设时以 *ResId 为准。
     */
    class DisplayOption {
        public int loadingResId;
        public int errorResId;
        public int placeholderResId;
        public int loadingRes;
        public int errorRes;
    }
}
