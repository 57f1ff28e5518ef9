/*
 * Declares a static method that takes a CheckBox and a CarNodeBean and returns without doing
 * anything.
 */
package com.zaltetix.jointCloud.utlis;

import android.widget.CheckBox;

import com.zaltetix.jointCloud.home.model.CarNodeBean;

public class DataBindUtli {

    public static void choseVerify(CheckBox checkBox, CarNodeBean carNodeBean){

    }
}
