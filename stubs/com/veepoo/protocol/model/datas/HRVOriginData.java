/*
 * Nothing assigns the fields in this stub, so the getters return null or 0, whereas the SDK fills
 * each record from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's HRVOriginData, written from this module's calls: one HRV record. */
public class HRVOriginData extends Model {
    private String date;
    private TimeData mTime;
    private int currentPackNumber;
    private int allCurrentPackNumber;
    private int rate;
    private int hrvValue;
    private int tempOne;
    private int hrvType;

    public String getDate() {
        return date;
    }

    public TimeData getmTime() {
        return mTime;
    }

    public int getCurrentPackNumber() {
        return currentPackNumber;
    }

    public int getAllCurrentPackNumber() {
        return allCurrentPackNumber;
    }

    public int getRate() {
        return rate;
    }

    public int getHrvValue() {
        return hrvValue;
    }

    public int getTempOne() {
        return tempOne;
    }

    public int getHrvType() {
        return hrvType;
    }
}
