/*
 * No field is assigned in this stub, so the getters return null or 0, unlike the SDK's half-hour
 * summary from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's HalfHourSportData, written from this module's calls: one half-hour sport summary. */
public class HalfHourSportData extends Model {
    private String date;
    private TimeData time;
    private int stepValue;
    private int sportValue;
    private double disValue;
    private double calValue;

    public String getDate() {
        return date;
    }

    public TimeData getTime() {
        return time;
    }

    public int getStepValue() {
        return stepValue;
    }

    public int getSportValue() {
        return sportValue;
    }

    public double getDisValue() {
        return disValue;
    }

    public double getCalValue() {
        return calValue;
    }
}
