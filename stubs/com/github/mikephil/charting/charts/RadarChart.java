/* Stand-in for MPAndroidChart (a customised fork, not served): radar (spider web) chart with the fork's value circles (setDrawValueCircle/setValueCircleColor/setValueCircleRadius); keeps data and settings, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {

    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = 0xFF7A7A7A;
    private int webColorInner = 0xFF7A7A7A;
    private int webAlpha = 150;
    // fork: circles on the value points; each setting comes as the fork's pair (kept as given)
    private boolean[] drawValueCircle = {false, false};
    private int[][] valueCircleColor = new int[2][];
    private float[] valueCircleRadius = new float[2];

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Turns the web from fromAngle to toAngle; with nothing drawn, it ends at toAngle at once. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing) {
        rotationAngle = (toAngle % 360f + 360f) % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setDrawValueCircle(boolean first, boolean second) {
        drawValueCircle = new boolean[]{first, second};
    }

    public void setValueCircleColor(int[] first, int[] second) {
        valueCircleColor = new int[][]{first, second};
    }

    public void setValueCircleRadius(float first, float second) {
        valueCircleRadius = new float[]{first, second};
    }
}
