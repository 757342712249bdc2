/*
 * Shows a loading dialog that plays a frame animation from either resource ids or file paths given
 * to the Builder. On the first show() the images are decoded into frames and handed to a
 * FrameView. A Timer then runs FrameTask at frameRate, and FrameTask reads frameIndex, frameCount
 * and frameView from this dialog. If no image source was set, show() only logs and nothing is
 * displayed. FrameDismissListener is installed in the constructor to run on dismissal.
 */
package com.umeng.socialize.view.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.umeng.socialize.view.loading.widget.FrameView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public final class FrameLoadingDialog extends BaseDialog {


    /**
     * 参数
     */
    private Builder builder;

    /**
     * 自定义帧动画
     */
    FrameView frameView;

    /**
     * 帧动画定时器
     */
    Timer timer;

    /**
     * 当前帧
     */
    int frameIndex = 0;

    /**
     * 总帧数
     */
    int frameCount;

    /**
     * 帧图片的 Bitmap 容器
     */
    List<Bitmap> frames;

    /**
     * 构造进度框
     *
     * @param builder 参数
     */
    private FrameLoadingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setOnDismissListener(new FrameDismissListener(this));
    }


    @Override
    public void show() {
        if (builder.sourceType != SOURCE_NONE) {
            // Images are decoded only while frameView is null, so repeated show() calls reuse the
            // same frames and frameCount.
            if (frameView == null) {
                frames = new ArrayList<>();
                // The square side is getScreenShortSide() times sizeRatio, truncated, e.g. 1080 *
                // 0.2 = 216.
                int innerSize = (int) (getScreenShortSide(builder.context) * builder.sizeRatio);
                // Any source other than SOURCE_RES is read from filePaths; SOURCE_FILE is set by
                // the Builder but never compared here.
                if (builder.sourceType == SOURCE_RES) {
                    // frameCount is at least 1 here, because the Builder changes sourceType from
                    // SOURCE_NONE only after receiving a non-empty list. That keeps FrameTask's
                    // modulo defined.
                    frameCount = builder.resIds.size();
                    for (int i = 0; i < frameCount; i++) {
                        frames.add(BitmapFactory.decodeResource(builder.context.getResources(), builder.resIds.get(i)));
                    }
                } else {
                    frameCount = builder.filePaths.size();
                    for (int i = 0; i < frameCount; i++) {
                        frames.add(BitmapFactory.decodeFile(builder.filePaths.get(i)));
                    }
                }
                frameView = new FrameView(builder.context, innerSize, frames);
            }

            // 不停的渲染 View
            super.setContentView(frameView);
            super.show();

            // The default 6.67 Hz gives a 149 ms period (1000 / 6.67, truncated). The previous
            // timer is cancelled first so repeated show() calls leave no older timer running.
            long delay = (long) (1000f / builder.frameRate);
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // 固定间隔
            timer.scheduleAtFixedRate(new FrameTask(this), delay, delay);
        } else {
            // With no source, nothing is displayed and no timer starts.
            Log.d(FrameLoadingDialog.class.toString(), "you must assign the image source in Builder");
        }
    }


    private static final int SOURCE_NONE = -1;

    private static final int SOURCE_RES = 0;

    private static final int SOURCE_FILE = 1;


    public static class Builder {

        /**
         * Dialog Context
         */
        private Context context;

        /**
         * 自定义的 dialog 尺寸(占屏幕短边长比例)
         */
        private float sizeRatio = 0.2f;

        /**
         * 帧动画图片(资源)
         */
        private List<Integer> resIds = new ArrayList<>();

        /**
         * 帧动画图片(文件)
         */
        private List<String> filePaths = new ArrayList<>();

        /**
         * 使用的图片集资源
         */
        private int sourceType = SOURCE_NONE;

        /**
         * 帧率(Hz), 每秒执行渲染的次数
         */
        private float frameRate = 6.67f;

        /**
         * 构造函数
         *
         * @param context Dialog Context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 自定义的 dialog 尺寸(占屏幕短边长比例), 正方形
         */
        public Builder setSizeRatio(float sizeRatio) {
            this.sizeRatio = sizeRatio;
            return this;
        }

        /**
         * 帧动画图片(资源), 传入数组亦可
         *
         * @param resIds 资源 Id
         */
        public Builder setResIds(Integer... resIds) {
            // Null or empty input is ignored, keeping the previous list and source. Otherwise the
            // list is replaced, not appended, and resource frames become the active source.
            if (resIds != null && resIds.length != 0) {
                this.resIds.clear();
                Collections.addAll(this.resIds, resIds);
                sourceType = SOURCE_RES;
            }
            return this;
        }

        /**
         * 帧动画图片(文件)
         *
         * @param filePaths 文件路径
         */
        public Builder setFilePaths(String... filePaths) {
            // Same rule for files. Whichever of the two setters last succeeded decides sourceType;
            // the other list stays stored but unused.
            if (filePaths != null && filePaths.length != 0) {
                this.filePaths.clear();
                Collections.addAll(this.filePaths, filePaths);
                sourceType = SOURCE_FILE;
            }
            return this;
        }

        /**
         * 创建进度框
         *
         * @return 进度框
         */
        public FrameLoadingDialog build() {
            return new FrameLoadingDialog(this);
        }

        /**
         * 刷新率 (Hz)
         *
         * @return 当前 Builder
         */
        public Builder setFrameRate(float frameRate) {
            this.frameRate = frameRate;
            return this;
        }

    }

}
