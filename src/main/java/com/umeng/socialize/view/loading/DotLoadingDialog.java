/*
 * Shows a loading dialog whose content is a DotView, sized from the screen and styled by Builder
 * values. Every show() starts a Timer that runs DotTask speed times a second. DotTask reads tick,
 * dotView and the builder's dotCount and direction to pick the highlighted dot.
 * DotDismissListener, set in the constructor, cancels the timer and clears tick and dotView, so
 * the view is built once per showing. Builder is the only way to create the dialog.
 */
package com.umeng.socialize.view.loading;

import android.content.Context;

import com.umeng.socialize.view.loading.widget.DotView;

import java.util.Timer;

/**
 * The fields builder, dotView, timer and tick are package-private so DotTask and
 * DotDismissListener can read and reset them.
 */
public class DotLoadingDialog extends BaseDialog {

    /**
     * 参数
     */
    Builder builder;

    /**
     * 自定义圆点加载 View
     */
    DotView dotView;

    /**
     * 旋转定时器
     */
    Timer timer;

    /**
     * 构造进度框
     *
     * @param builder 参数
     */
    private DotLoadingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // This listener is what stops the timer and releases dotView when the dialog is dismissed.
        setOnDismissListener(new DotDismissListener(this));
    }


    @Override
    public void show() {
        // The view is reused across repeated show() calls while the dialog stays undismissed.
        // Dismissal nulls dotView, so the next show() builds a fresh one from the current builder
        // values.
        if (dotView == null) {
            // The square side is getScreenShortSide() times outerRatio, truncated, e.g. 720 * 0.25
            // = 180.
            int outerSize = (int) (getScreenShortSide(builder.context) * builder.outerRatio);
            // All eighteen arguments are positional and must match DotView's constructor order.
            // Many neighbours share a type, so a swap still compiles.
            dotView = new DotView(builder.context, outerSize, builder.dotColor, builder.fadeRatio, builder.strokeWidth,
                    builder.dotRadius, builder.dotCount, builder.dotSpacing, builder.innerRatio,
                    builder.dotRatio, builder.highlightColor, builder.trackColor,
                    builder.text, builder.textSize, builder.textColor, builder.textRatio,
                    builder.padding, builder.cancelable);
        }

        // 不停的渲染 View
        super.setContentView(dotView);
        super.show();

        // Unlike the arc dialog, there is no mode check, so the timer always runs. The default
        // speed 9 gives 1000 / 9 = 111.1, truncated to a 111 ms period. A speed above 1000 yields
        // 0, which scheduleAtFixedRate rejects.
        long delay = (long) (1000f / builder.speed);
        // Cancelling any earlier timer keeps repeated show() calls from stacking DotTasks that
        // would each advance tick.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // 固定间隔
        timer.scheduleAtFixedRate(new DotTask(this), delay, delay);
    }

    /**
     * 当前旋转的刻度
     */
    int tick = 0;


    /**
     * Setters store values unchecked and return this. dotCount and direction are package-private
     * because DotTask reads them on every run. The dialog keeps this Builder and reads it again on
     * each show().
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
         * 内圆点最小尺寸临近于内径尺寸(占轨道大小比例)
         */
        private float innerRatio = 0.55f;

        /**
         * 圆点的增长尺寸(占内圆点最小尺寸比例)
         */
        private float dotRatio = 0.27f;

        /**
         * 圆点颜色
         */
        private int dotColor = 0xff000000;

        /**
         * 高亮转义(for highlight)
         */
        private int highlightColor = -1;

        /**
         * 高亮转义(opposite)
         */
        private int trackColor = 0xff444444;

        /**
         * 圆点数量
         */
        int dotCount = 12;

        /**
         * 圆点最小半径大小
         */
        private int dotRadius = 9;

        /**
         * 圆点间隔(占轨道大小比例)
         */
        private float dotSpacing = 0.5f;

        /**
         * 旋转轨道宽度
         */
        private float strokeWidth = 20;

        /**
         * 消失点
         */
        private float fadeRatio = 0.5f;

        /**
         * 方向(100 为正向)
         */
        int direction = 100;

        /**
         * 旋转速度(每秒循环次数)
         */
        private float speed = 9f;

        /**
         * 显示文字
         */
        private String text = null;

        /**
         * 文字颜色
         */
        private int textColor = -1;

        /**
         * 占外圆比例
         */
        private float textRatio = 0.5f;

        /**
         * 文字大小
         */
        private float textSize = 40;

        /**
         * 内边距
         */
        private int padding = 40;

        /**
         * 是否能取消
         */
        private boolean cancelable = true;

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
         * 圆点颜色
         */
        public Builder setDotColor(int color) {
            this.dotColor = color;
            return this;
        }

        /**
         * 高亮转义基色
         */
        public Builder setHighlightColor(int color) {
            this.highlightColor = color;
            return this;
        }

        /**
         * 高亮转义对色
         */
        public Builder setTrackColor(int color) {
            this.trackColor = color;
            return this;
        }

        /**
         * 圆点数量
         */
        public Builder setDotCount(int dotCount) {
            // Must be positive, because DotTask takes tick modulo this value to pick which of the
            // dots 0 to dotCount - 1 is highlighted.
            this.dotCount = dotCount;
            return this;
        }

        /**
         * 圆点半径大小
         */
        public Builder setDotRadius(int radius) {

            this.dotRadius = radius;
            return this;
        }

        /**
         * 圆点间隔(铁轨大小比例)
         */
        public Builder setDotSpacing(float dotSpacing) {

            this.dotSpacing = dotSpacing;
            return this;
        }

        /**
         * 旋转轨道宽度
         */
        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * 轨道内径占铁轨大小比例
         */
        public Builder setInnerRatio(float innerRatio) {
            this.innerRatio = innerRatio;
            return this;
        }

        /**
         * 圆点的增长尺寸(占内圆点最小尺寸比例)
         */
        public Builder setDotRatio(float dotRatio) {
            this.dotRatio = dotRatio;
            return this;
        }

        /**
         * 消失点
         */
        public Builder setFadeRatio(float fadeRatio) {
            this.fadeRatio = fadeRatio;
            return this;
        }

        /**
         * 方向, 顺时针还是逆时针(100 为正向)
         */
        public Builder setDirection(int direction) {
            // Only exactly 100 highlights dots in increasing order. Every other value makes
            // DotTask walk them in reverse, e.g. 11, 10, ... 0 for 12 dots.
            this.direction = direction;
            return this;
        }

        /**
         * 旋转速度(每秒循环次数)
         */
        public Builder setSpeed(float speed) {
            // Sets highlight steps per second; the timer period is 1000 / speed milliseconds,
            // truncated.
            this.speed = speed;
            return this;
        }

        /**
         * 显示文字
         */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * 文字颜色
         */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * 占外圆比例
         */
        public Builder setTextRatio(float textRatio) {
            this.textRatio = textRatio;
            return this;
        }

        /**
         * 文字大小
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * 内边距
         */
        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * 点击取消
         */
        public Builder setCancelable(boolean cancelable) {
            // Passed only to DotView; this class does not call Dialog.setCancelable with it.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 创建圆点进度框
         *
         * @return 进度框
         */
        public DotLoadingDialog build() {
            return new DotLoadingDialog(this);
        }

    }
}
