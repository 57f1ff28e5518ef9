/* Stand-in for MPAndroidChart (a customised fork, not served): what a chart reads from a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;

public interface IDataSet {

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();
}
