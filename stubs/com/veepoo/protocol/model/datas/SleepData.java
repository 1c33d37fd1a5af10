package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's SleepData, written from this module's calls: one night's sleep record (its fields are
 * also read directly).
 */
public class SleepData extends Model {
    public String Date;
    public int cali_flag;
    public int sleepQulity;
    public int wakeCount;
    public int deepSleepTime;
    public int lowSleepTime;
    public int allSleepTime;
    public String sleepLine;
    public TimeData sleepDown;
    public TimeData sleepUp;

    public String getDate() {
        return Date;
    }

    public int getCali_flag() {
        return cali_flag;
    }

    public int getSleepQulity() {
        return sleepQulity;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public int getLowSleepTime() {
        return lowSleepTime;
    }

    public int getAllSleepTime() {
        return allSleepTime;
    }

    public String getSleepLine() {
        return sleepLine;
    }

    public TimeData getSleepDown() {
        return sleepDown;
    }

    public TimeData getSleepUp() {
        return sleepUp;
    }
}
