/* Stand-in for MPAndroidChart (a customised fork, not served): the entries of one radar shape and its looks (kept, not drawn). */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {

    private boolean drawFilled;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private boolean drawHighlightCircle;
    private boolean drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        drawHighlightCircle = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }
}
