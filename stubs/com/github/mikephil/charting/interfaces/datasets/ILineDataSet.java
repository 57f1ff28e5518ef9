/* Stand-in for MPAndroidChart (a customised fork, not served): a data set of a line chart. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
