/*
 * No field is assigned in this stub, so the getters return 0 or false, unlike the SDK's reading
 * from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's Spo2hData, written from this module's calls: one blood-oxygen measurement reading. */
public class Spo2hData extends Model {
    private int spState;
    private int deviceState;
    private int value;
    private boolean checking;
    private int checkingProgress;
    private int rateValue;

    public int getSpState() {
        return spState;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public int getValue() {
        return value;
    }

    public boolean isChecking() {
        return checking;
    }

    public int getCheckingProgress() {
        return checkingProgress;
    }

    public int getRateValue() {
        return rateValue;
    }
}
