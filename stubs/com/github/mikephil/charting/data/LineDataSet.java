/* Stand-in for MPAndroidChart (a customised fork, not served): the entries of one line and its looks (kept, not drawn). */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    private float circleRadius = 4f;
    private boolean drawCircles = true;
    private int highLightColor = 0xFFBB7373;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}
