/*
 * Pairs a control name with an icon resource id and a count; num starts at 0 and is set
 * separately.
 */
package com.zaltetix.jointCloud.car.model;

/**
 * 控制名称和对应显示的icon和数字
 */
public class IndicatorBean {

    public String name;
    public int rid;
    public int num;

    public IndicatorBean(String name, int rid) {
        this.name = name;
        this.rid = rid;
    }
}
