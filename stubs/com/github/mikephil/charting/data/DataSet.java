/* Stand-in for MPAndroidChart (a customised fork, not served): entries with their label, axis and looks; keeps its y range. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {

    protected final List<T> entries;
    protected final String label;
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected boolean visible = true;
    protected boolean drawValues = true;
    protected int color = 0xFF8CEAFF;
    protected float lineWidth = 2.5f;
    private float yMin;
    private float yMax;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
        notifyDataSetChanged();
    }

    /** Recomputes the y range after the entries changed. */
    public void notifyDataSetChanged() {
        // Only the y range is tracked; MPAndroidChart's DataSet also tracks the x range. A null
        // entries list throws here, whereas the library's constructor substitutes an empty list.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
