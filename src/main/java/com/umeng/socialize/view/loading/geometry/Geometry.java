/*
 * Precomputes cosine and sine for arcCount evenly spaced angles and uses them to place dots on two
 * concentric circles; a second helper builds linear RGB color ramps. The tables are fixed in the
 * constructor and computePoints indexes them by dot number, so dotCount must not exceed arcCount.
 */
package com.umeng.socialize.view.loading.geometry;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 几何计算
 * 提供坐标, 渐变色 的计算方法
 */
public class Geometry {

    /**
     * 正余弦计算
     */
    private double[] cosTable;
    private double[] sinTable;

    /**
     * 表格容量
     *
     * @param arcCount 弧度量
     */
    public Geometry(int arcCount) {
        cosTable = new double[arcCount];
        sinTable = new double[arcCount];

        // Angle step in radians; arcCount 12 gives 30 degrees per entry.
        double rad = Math.PI * 2 / arcCount;
        for (int i = 0; i < arcCount; i++) {
            cosTable[i] = Math.cos(rad * i);
            sinTable[i] = Math.sin(rad * i);
        }
    }

    /**
     * 计算容器内圆点坐标
     *
     * @param orbitStroke 轨道宽度
     * @param dotCount    待分圆点数量
     */
    public List<PlotPoint> computePoints(int viewSize, int orbitStroke, int padding, int dotCount,
                                         int viewWidth) {
        List<PlotPoint> points = new ArrayList<>(dotCount);
        double centerY = viewSize / 2d;
        double centerX = viewWidth / 2d;
        // The radius runs through the middle of the stroke: viewSize 200 and stroke 20 give 90.
        double orbitRadius = (viewSize - orbitStroke) / 2d;
        double innerRadius = padding / 2d;

        for (int i = 0; i < dotCount; i++) {
            // Subtracting cos puts index 0 left of center, and adding sin moves later indices
            // downward on screen, so the dots advance from the left toward the bottom.
            double outerX = centerX - cosTable[i] * orbitRadius;
            double outerY = sinTable[i] * orbitRadius + centerY;
            double innerX = centerX - cosTable[i] * innerRadius;
            double innerY = sinTable[i] * innerRadius + centerY;
            points.add(new PlotPoint((int) outerX, (int) outerY, (int) innerX, (int) innerY));
        }
        return points;
    }

    public int[] computeGradient(int startColor, int endColor, int gradientCount, int alpha) {
        int[] gradientColors = new int[gradientCount];

        int redStart = Color.red(startColor);
        int greenStart = Color.green(startColor);
        int blueStart = Color.blue(startColor);

        int redEnd = Color.red(endColor);
        int greenEnd = Color.green(endColor);
        int blueEnd = Color.blue(endColor);

        // Dividing by gradientCount - 1 makes the last entry land on endColor: red 0 to 255 over 4
        // entries gives 0, 85, 170, 255.
        double redStep = (redEnd - redStart) / (double) (gradientCount - 1);
        double greenStep = (greenEnd - greenStart) / (double) (gradientCount - 1);
        double blueStep = (blueEnd - blueStart) / (double) (gradientCount - 1);

        for (int i = 0; i < gradientCount; i++) {
            // Every entry gets the same alpha argument; the alpha of startColor and endColor is
            // ignored.
            gradientColors[i] = Color.argb(alpha, (int) (redStart + redStep * i),
                    (int) (greenStart + greenStep * i),
                    (int) (blueStart + blueStep * i));
        }

        return gradientColors;
    }

}
