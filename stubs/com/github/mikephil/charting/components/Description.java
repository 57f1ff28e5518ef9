/* Stand-in for MPAndroidChart (a customised fork, not served): the chart's description label (kept, not drawn). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
