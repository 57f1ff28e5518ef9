/* Stand-in for MPAndroidChart (a customised fork, not served): a data set of a radar chart. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet extends IDataSet {
}
