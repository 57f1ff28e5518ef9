/* Stand-in for MPAndroidChart (a customised fork, not served): one value on a radar web; its x is its spoke. */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }
}
