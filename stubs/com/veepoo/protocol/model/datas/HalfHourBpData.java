/*
 * No field is assigned in this stub, so the getters return null or 0, unlike the SDK's half-hour
 * value.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's HalfHourBpData, written from this module's calls: one half-hour blood-pressure value.
 */
public class HalfHourBpData extends Model {
    private String date;
    private TimeData time;
    private int highValue;
    private int lowValue;

    public String getDate() {
        return date;
    }

    public TimeData getTime() {
        return time;
    }

    public int getHighValue() {
        return highValue;
    }

    public int getLowValue() {
        return lowValue;
    }
}
