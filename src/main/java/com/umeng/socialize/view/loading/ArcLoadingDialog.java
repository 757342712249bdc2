/*
 * Shows a loading dialog whose content is an ArcView, sized from the screen and styled by Builder
 * values. In mode 200, show() starts a Timer that runs ArcTask at frameRate, and ArcTask reads
 * tick and arcView from this dialog to set the angle. In mode 201 no timer runs, and callers move
 * the arc through setProgress(). ArcDismissListener, installed in the constructor, stops the timer
 * and clears tick and arcView, so a later show() starts over. Builder is the only way to create
 * the dialog.
 */
package com.umeng.socialize.view.loading;

import android.content.Context;

import com.umeng.socialize.view.loading.widget.ArcView;

import java.util.Timer;

/**
 * The fields builder, arcView, timer and tick are package-private because ArcTask and
 * ArcDismissListener read and write them directly.
 */
public class ArcLoadingDialog extends BaseDialog {

    /**
     * 参数
     */
    Builder builder;

    /**
     * 自定义弧形加载 View
     */
    ArcView arcView;

    /**
     * 旋转定时器
     */
    Timer timer;

    /**
     * 构造进度框
     *
     * @param builder 参数
     */
    private ArcLoadingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // This listener is what cancels the timer and releases arcView when the dialog is
        // dismissed.
        setOnDismissListener(new ArcDismissListener(this));
    }


    /**
     * 仅百分比样式(201)有效
     *
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        // Has no effect before show() builds arcView, after dismissal clears it, or in mode 200,
        // where ArcTask drives the angle instead.
        if (builder.mode == 201 && arcView != null) {
            // Expects a fraction: 0.25 becomes 90 degrees and 1 becomes a full 360.
            progress = progress * 360f;
            arcView.setAngle(progress);
        }
    }

    @Override
    public void show() {
        // The view is built once and reused across repeated show() calls. It is rebuilt only after
        // dismissal sets arcView to null, using the current builder values.
        if (arcView == null) {
            // The square view side is getScreenShortSide() times outerRatio, truncated, e.g. 1080
            // * 0.25 = 270.
            int outerSize = (int) (getScreenShortSide(builder.context) * builder.outerRatio);
            arcView = new ArcView(builder.context, outerSize, builder.color, builder.startRatio,
                    builder.arcWidth, builder.gapRatio, builder.shadowRatio,
                    builder.strokeCount, builder.trackColor, builder.sweepRatio, builder.arcColor,
                    builder.endRatio);
        }

        // 不停的渲染 View
        super.setContentView(arcView);
        super.show();

        if (builder.mode == 200) {
            // Timer period in milliseconds: the default 6.67 Hz gives 1000 / 6.67 = 149.9,
            // truncated to 149. A frameRate above 1000 truncates to 0, which scheduleAtFixedRate
            // rejects.
            long delay = (long) (1000f / builder.frameRate);
            // Cancelling the earlier timer keeps repeated show() calls from leaving older timers
            // running.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // 固定间隔
            timer.scheduleAtFixedRate(new ArcTask(this), delay, delay);
        }
    }

    /**
     * 当前旋转的刻度
     */
    int tick = 0;


    /**
     * Collects appearance and timing values. Setters return this for chaining and do no
     * validation. build() hands this Builder itself to the dialog, which reads it again on each
     * show().
     */
    public static class Builder {

        /**
         * Dialog Context
         */
        private Context context;

        /**
         * 自定义的 dialog 尺寸(占屏幕短边长比例)
         */
        private float outerRatio = 0.25f;

        /**
         * 基色
         */
        private int color = 0xff000000;

        /**
         * 弧的宽度
         */
        private float arcWidth = 20;

        /**
         * 渐变起始比例(占轨道大小比例 0 拟合)
         */
        private float startRatio = 0.5f;

        /**
         * 轨道基色
         */
        private int trackColor = -1;

        /**
         * 扫过角大小(占用轨道多余的角度)
         */
        private float sweepRatio = 0.9f;

        /**
         * 间隔比例
         */
        private float gapRatio = 0.2f;

        /**
         * 阴影强度
         */
        private int strokeCount = 3;

        /**
         * 弧形颜色
         */
        private int arcColor = -1;

        /**
         * 弧形渐变消失点(占轨道大小比例)
         */
        private float endRatio = 0.9f;

        /**
         * 阴影比例
         */
        private float shadowRatio = 0.08f;

        /**
         * 进度样式
         * 200 无限旋转, 201 百分比
         */
        private int mode = 200;

        /**
         * 帧率(Hz), 每秒执行渲染的次数
         */
        private float frameRate = 6.67f;

        /**
         * 每圈旋转的刻度数
         */
        int direction = 100;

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
        public Builder setOuterRatio(float ratio) {
            this.outerRatio = ratio;
            return this;
        }

        /**
         * 基色
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * 弧的宽度
         */
        public Builder setArcWidth(float arcWidth) {
            this.arcWidth = arcWidth;
            return this;
        }

        /**
         * 渐变起始比例(占轨道大小比例 0 拟合)
         */
        public Builder setStartRatio(float startRatio) {
            this.startRatio = startRatio;
            return this;
        }

        /**
         * 轨道基色
         */
        public Builder setTrackColor(int trackColor) {
            this.trackColor = trackColor;
            return this;
        }

        /**
         * 轨道条数
         */
        public Builder setStrokeCount(int strokeCount) {
            this.strokeCount = strokeCount;
            return this;
        }

        /**
         * 扫过角大小(占用轨道多余的角度)
         */
        public Builder setSweepRatio(float sweepRatio) {
            this.sweepRatio = sweepRatio;
            return this;
        }

        /**
         * 弧形颜色
         */
        public Builder setArcColor(int arcColor) {
            this.arcColor = arcColor;
            return this;
        }

        /**
         * 间隔比例
         */
        public Builder setGapRatio(float gapRatio) {
            this.gapRatio = gapRatio;
            return this;
        }

        /**
         * 每圈旋转的刻度数
         */
        public Builder setDirection(int direction) {
            // Also the divisor in ArcTask: each tick advances the arc by 360 / direction degrees,
            // so 100 gives 3.6-degree steps.
            this.direction = direction;
            return this;
        }

        /**
         * 弧形渐变消失点(占轨道大小比例)
         */
        public Builder setEndRatio(float endRatio) {
            this.endRatio = endRatio;
            return this;
        }

        /**
         * 进度样式(200 无限旋转, 201 百分比)
         */
        public Builder setMode(int mode) {
            // Only 200 starts the rotation timer and only 201 lets setProgress() act; any other
            // value leaves the angle untouched by this class.
            this.mode = mode;
            return this;
        }

        /**
         * 阴影比例
         */
        public Builder setShadowRatio(float shadowRatio) {
            this.shadowRatio = shadowRatio;
            return this;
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

        /**
         * 创建弧形进度框
         *
         * @return 进度框
         */
        public ArcLoadingDialog build() {
            return new ArcLoadingDialog(this);
        }
    }
}
