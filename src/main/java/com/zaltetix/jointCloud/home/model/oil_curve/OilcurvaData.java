/*
 * Holds one sample row of a curve series: three int readings FV1 to FV3, FC, speed, mileage and a
 * timestamp string, all with plain accessors. getGT passes the stored text through
 * TimeUtil.changeTime instead of returning it raw, and getHours reads that converted value to turn
 * its time of day into fractional hours.
 */
package com.zaltetix.jointCloud.home.model.oil_curve;

import cn.lilingke.commonlibrary.utils.TimeUtil;

public class OilcurvaData {


    /**
     * FV1 : 0
     * FV2 : 0
     * FV3 : 0
     * FC : 0
     * Speed : 0
     * Mil : 0
     * GT : 2018-7-20 16:52:14
     */

    private int FV1;
    private int FV2;
    private int FV3;
    private int FC;
    private int Speed;
    private int Mil;
    private String GT;

    public float getHours(){

        try{
            // Splits on whitespace and takes the second piece, so the converted GT must be a date,
            // a space and an H:M:S time; when the converted form is 2018-7-20 16:52:14 this yields
            // 16:52:14.
            String substring = getGT().split("\\s+")[1];
            String[] split = substring.split(":");


            // Hours plus minutes over 60 plus seconds over 3600, using float division: 16:52:14
            // gives 16 + 0.8667 + 0.0039, about 16.87.
            return Integer.parseInt(split[0]) + (Integer.parseInt(split[1]) / 60f) + (Integer.parseInt(split[2]) / 3600f);
        }catch (NumberFormatException e){
            e.printStackTrace();

            return 0;
        }

    }

    public void setSpeed(int Speed) {
        this.Speed = Speed;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setMil(int Mil) {
        this.Mil = Mil;
    }

    public int getMil() {
        return Mil;
    }

    public void setGT(String GT) {
        this.GT = GT;
    }

    /**
     * Returns the value run through TimeUtil.changeTime, not the field as set; getHours depends on
     * this converted form.
     */
    public String getGT() {
        return TimeUtil.changeTime(GT);
    }

    public void setFV1(int FV1) {
        this.FV1 = FV1;
    }

    public int getFV1() {
        return FV1;
    }

    public void setFV2(int FV2) {
        this.FV2 = FV2;
    }

    public int getFV2() {
        return FV2;
    }

    public void setFV3(int FV3) {
        this.FV3 = FV3;
    }

    public int getFV3() {
        return FV3;
    }

    public void setFC(int FC) {
        this.FC = FC;
    }

    public int getFC() {
        return FC;
    }
}
