package com.zaltetix.jointCloud.car.blemvp;

import androidx.fragment.app.FragmentActivity;

/**
 * What the unlock MVP needs from its host screen: the activity (for permission requests) and
 * toasts.
 */
public interface BaseActivityView {

    FragmentActivity getBaseActivity();

    void showToastVlaue(String value);

    void showToastVlaue(int value);
}
