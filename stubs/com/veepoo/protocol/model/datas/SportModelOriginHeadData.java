package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's SportModelOriginHeadData, written from this module's calls: the summary (head) of one
 * recorded sport-mode session.
 */
public class SportModelOriginHeadData extends Model {
    private String date;
    private TimeData startTime;
    private TimeData stopTime;
    private int sportTime;
    private int stepCount;
    private int sportCount;
    private double kcals;
    private double distance;
    private int recordCount;
    private int pauseCount;
    private int pauseTime;
    private int crc;
    private int peisu;
    private int oxsporttimes;
    private int averRate;
    private int sportType;

    public String getDate() {
        return date;
    }

    public TimeData getStartTime() {
        return startTime;
    }

    public TimeData getStopTime() {
        return stopTime;
    }

    public int getSportTime() {
        return sportTime;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getSportCount() {
        return sportCount;
    }

    public double getKcals() {
        return kcals;
    }

    public double getDistance() {
        return distance;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public int getCrc() {
        return crc;
    }

    public int getPeisu() {
        return peisu;
    }

    public int getOxsporttimes() {
        return oxsporttimes;
    }

    public int getAverRate() {
        return averRate;
    }

    public int getSportType() {
        return sportType;
    }
}
