/* Stand-in for MPAndroidChart (a customised fork, not served): range, labels and looks of an axis (kept, not drawn). */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected float axisMinimum;
    protected float axisMaximum;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected int axisLineColor = 0xFF808080;
    protected int gridColor = 0xFF808080;
    protected IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        // This returns only what setAxisMaximum stored, 0 if it was never called. MPAndroidChart
        // returns the maximum computed from the data when none is set.
        return axisMaximum;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** force: exactly count labels, evenly spaced from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given, whereas MPAndroidChart clamps it to the range 2 to 25.
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
