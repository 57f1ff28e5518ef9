/* Stand-in for MPAndroidChart (a customised fork, not served): line chart with the fork's second left and right axes (getAxisLeft1/getAxisRight1, showMulAxis); keeps data and settings, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final YAxis axisLeft1 = new YAxis(YAxis.AxisDependency.LEFT1);
    private final YAxis axisRight1 = new YAxis(YAxis.AxisDependency.RIGHT1);
    private boolean mulAxis;
    private boolean drawGridBackground;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean drawBorders;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxisLeft1() {
        return axisLeft1;
    }

    public YAxis getAxisRight1() {
        return axisRight1;
    }

    /** true: the LEFT1 and RIGHT1 axes are shown beside LEFT and RIGHT. */
    public void showMulAxis(boolean show) {
        mulAxis = show;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }
}
