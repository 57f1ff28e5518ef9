/* Stand-in for MPAndroidChart (a customised fork, not served): the shapes of a RadarChart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {

    public RadarData(List<IRadarDataSet> dataSets) {
        super(dataSets);
    }
}
