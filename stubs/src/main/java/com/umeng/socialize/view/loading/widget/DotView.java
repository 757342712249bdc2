// Stand-in for the Umeng share SDK's loading dialogs: the view of DotLoadingDialog. A square of
// the dot color with dotCount dots on an orbit; the highlighted dot is the largest and the color
// fades from the highlight color to the track color behind it. Optional text in the middle.
// setHighlight may be called from a timer thread.
package com.umeng.socialize.view.loading.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.umeng.socialize.view.loading.geometry.Geometry;
import com.umeng.socialize.view.loading.geometry.PlotPoint;

import java.util.List;

public class DotView extends View {

    private final int outerSize;
    private final int dotColor;
    private final float fadeRatio;
    private final int dotRadius;
    private final int dotCount;
    private final float dotRatio;
    private final String text;
    private final int textColor;
    private final float textRatio;
    private final int[] colors;
    private final List<PlotPoint> points;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private volatile int highlight;

    /**
     * dotSpacing and cancelable are not used by this view: the dots are spread evenly on the
     * orbit, and cancelling is the dialog's own setting.
     */
    public DotView(Context context, int outerSize, int dotColor, float fadeRatio, float strokeWidth,
                   int dotRadius, int dotCount, float dotSpacing, float innerRatio, float dotRatio,
                   int highlightColor, int trackColor, String text, float textSize, int textColor,
                   float textRatio, int padding, boolean cancelable) {
        super(context);
        this.outerSize = outerSize;
        this.dotColor = dotColor;
        this.fadeRatio = fadeRatio;
        this.dotRadius = dotRadius;
        this.dotCount = dotCount;
        this.dotRatio = dotRatio;
        this.text = text;
        this.textColor = textColor;
        this.textRatio = textRatio;
        // The orbit keeps padding plus the track width off the edge; the inner circle is
        // innerRatio of the orbit.
        int orbitStroke = padding + (int) strokeWidth;
        Geometry geometry = new Geometry(dotCount);
        this.points = geometry.computePoints(outerSize, orbitStroke,
                (int) ((outerSize - orbitStroke) * innerRatio), dotCount, outerSize);
        this.colors = geometry.computeGradient(highlightColor, trackColor, Math.max(2, dotCount), 255);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 高亮第 index 个圆点
     */
    public void setHighlight(int index) {
        this.highlight = index;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(outerSize, outerSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float corner = outerSize * 0.1f;
        paint.setColor(dotColor);
        rect.set(0, 0, outerSize, outerSize);
        canvas.drawRoundRect(rect, corner, corner, paint);

        // The dots up to fadeRatio of the ring behind the highlight are drawn larger, the
        // highlight itself by dotRatio.
        int fadeCount = Math.max(1, (int) (dotCount * fadeRatio));
        for (int i = 0; i < points.size(); i++) {
            int behind = (highlight - i + dotCount) % dotCount;
            float grow = behind < fadeCount ? dotRatio * (fadeCount - behind) / fadeCount : 0f;
            paint.setColor(colors[Math.min(behind, colors.length - 1)]);
            PlotPoint point = points.get(i);
            canvas.drawCircle(point.outerX, point.outerY, dotRadius * (1f + grow), paint);
        }

        if (text != null) {
            // Shrunk to fit textRatio of the width.
            paint.setColor(textColor);
            float maxWidth = outerSize * textRatio;
            float width = paint.measureText(text);
            float scale = width > maxWidth ? maxWidth / width : 1f;
            float center = outerSize / 2f;
            canvas.save();
            canvas.scale(scale, scale, center, center);
            canvas.drawText(text, center, center - (paint.descent() + paint.ascent()) / 2f, paint);
            canvas.restore();
        }
    }
}
