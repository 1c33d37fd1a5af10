/*
 * Nothing in this stub assigns the fields, so every getter returns null or 0, whereas the SDK
 * fills each five-minute record from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's OriginData, written from this module's calls: one five-minute health record. */
public class OriginData extends Model {
    private String date;
    private int allPackage;
    private int packageNumber;
    private TimeData mTime;
    private int rateValue;
    private int sportValue;
    private int stepValue;
    private int highValue;
    private int lowValue;
    private int wear;
    private int tempOne;
    private int tempTwo;
    private double calValue;
    private double disValue;
    private int calcType;
    private int drinkPartOne;
    private int drinkPartTwo;

    public String getDate() {
        return date;
    }

    public int getAllPackage() {
        return allPackage;
    }

    public int getPackageNumber() {
        return packageNumber;
    }

    public TimeData getmTime() {
        return mTime;
    }

    public int getRateValue() {
        return rateValue;
    }

    public int getSportValue() {
        return sportValue;
    }

    public int getStepValue() {
        return stepValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public int getLowValue() {
        return lowValue;
    }

    public int getWear() {
        return wear;
    }

    public int getTempOne() {
        return tempOne;
    }

    public int getTempTwo() {
        return tempTwo;
    }

    public double getCalValue() {
        return calValue;
    }

    public double getDisValue() {
        return disValue;
    }

    public int getCalcType() {
        return calcType;
    }

    public int getDrinkPartOne() {
        return drinkPartOne;
    }

    public int getDrinkPartTwo() {
        return drinkPartTwo;
    }
}
