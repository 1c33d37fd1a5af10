package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's SportModelOriginItemData, written from this module's calls: one minute item of a
 * recorded sport-mode session.
 */
public class SportModelOriginItemData extends Model {
    private String date;
    private TimeData startTime;
    private int minute;
    private int allMinute;
    private int rate;
    private int stepCount;
    private int sportCount;
    private double distance;
    private double kcal;
    private int beathPause;
    private int crc;

    public String getDate() {
        return date;
    }

    public TimeData getStartTime() {
        return startTime;
    }

    public int getMinute() {
        return minute;
    }

    public int getAllMinute() {
        return allMinute;
    }

    public int getRate() {
        return rate;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getSportCount() {
        return sportCount;
    }

    public double getDistance() {
        return distance;
    }

    public double getKcal() {
        return kcal;
    }

    public int getBeathPause() {
        return beathPause;
    }

    public int getCrc() {
        return crc;
    }
}
