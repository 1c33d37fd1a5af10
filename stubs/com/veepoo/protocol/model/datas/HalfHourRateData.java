/*
 * No field is assigned in this stub, so the getters return null or 0, unlike the SDK's half-hour
 * value.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's HalfHourRateData, written from this module's calls: one half-hour heart-rate value. */
public class HalfHourRateData extends Model {
    private String date;
    private TimeData time;
    private int rateValue;
    private int ecgCount;
    private int ppgCount;

    public String getDate() {
        return date;
    }

    public TimeData getTime() {
        return time;
    }

    public int getRateValue() {
        return rateValue;
    }

    public int getEcgCount() {
        return ecgCount;
    }

    public int getPpgCount() {
        return ppgCount;
    }
}
