/*
 * Mutable pair of a channel value and a sum.
 */
package com.zaltetix.jointCloud.home.model;

public class ChannelBean {

    /**
     * Boxed, so the constructor stores a value but setChannelValue may store null, which a caller
     * unboxing it would hit as NullPointerException.
     */
    private Integer channelValue;
    private int sum;

    public ChannelBean(int channelValue, int sum) {
        this.channelValue = channelValue;
        this.sum = sum;
    }

    public Integer getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(Integer channelValue) {
        this.channelValue = channelValue;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
