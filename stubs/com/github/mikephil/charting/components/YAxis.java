/* Stand-in for MPAndroidChart (a customised fork, not served): a vertical axis; the fork adds a second left and right axis (LEFT1, RIGHT1). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT, LEFT1, RIGHT1
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
