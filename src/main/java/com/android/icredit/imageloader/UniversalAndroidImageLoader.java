package com.android.icredit.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 用 Universal Image Loader 实现的 ImageLoaderWrapper。图片缓存在内存和磁盘中。
 */
public class UniversalAndroidImageLoader implements ImageLoaderWrapper {

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * 全局初始化 ImageLoader，应用启动时调用一次；页面也直接使用 ImageLoader.getInstance()。
     */
    public static void init(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .diskCacheSize(DISK_CACHE_SIZE)
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    @Override
    public void displayImage(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public void displayImage(ImageView imageView, String url, int position) {
        // 本地图片列表（LocalImageAdapter）传入的是文件路径
        ImageLoader.getInstance().displayImage(url != null && url.startsWith("/") ? ImageDownloader.Scheme.FILE.wrap(url) : url, imageView);
    }

    @Override
    public void displayImage(ImageView imageView, String url, DisplayOption option, int position) {
        ImageLoader.getInstance().displayImage(url, imageView, buildOptions(option));
    }

    @Override
    public void display(ImageView imageView, String url, DisplayOption option, int position) {
        displayImage(imageView, url, option, position);
    }

    @Override
    public void displayLocalImage(ImageView imageView, String path, int position) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), imageView);
    }

    /**
     * option must not be null, because its fields are read directly. For the loading and fail
     * images, the *ResId field wins unless it is 0: loadingResId 0 with loadingRes 5 gives 5, and
     * 0 in both gives no loading image. The options start from a new builder, so
     * considerExifParams from init is not part of them.
     */
    private DisplayImageOptions buildOptions(DisplayOption option) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(option.loadingResId != 0 ? option.loadingResId : option.loadingRes)
                .showImageOnFail(option.errorResId != 0 ? option.errorResId : option.errorRes)
                .showImageForEmptyUri(option.placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
