package com.zaltetix.jointCloud;

/**
 * Data-binding variable ids, as the *BindingImpl classes pass them to setVariable and
 * notifyPropertyChanged. 0 stands for all properties.
 */
public class BR {
    public static final int _all = 0;

    public static final int index = 1;

    public static final int iscancheck = 2;

    public static final int item = 3;
}
