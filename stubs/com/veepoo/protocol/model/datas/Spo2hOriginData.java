/*
 * No field is assigned in this stub, so the getters return null or 0, whereas the SDK fills each
 * record from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's Spo2hOriginData, written from this module's calls: one blood-oxygen (sleep SpO2) record.
 */
public class Spo2hOriginData extends Model {
    private String date;
    private TimeData mTime;
    private int heartValue;
    private int sportValue;
    private int oxygenValue;
    private int apneaResult;
    private int isHypoxia;
    private int hypoxiaTime;
    private int hypopnea;
    private int cardiacLoad;
    private int hRVariation;
    private int stepValue;
    private int respirationRate;
    private int temp1;
    private int allPackNumner;
    private int currentPackNumber;

    public String getDate() {
        return date;
    }

    public TimeData getmTime() {
        return mTime;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public int getSportValue() {
        return sportValue;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public int getApneaResult() {
        return apneaResult;
    }

    public int getIsHypoxia() {
        return isHypoxia;
    }

    public int getHypoxiaTime() {
        return hypoxiaTime;
    }

    public int getHypopnea() {
        return hypopnea;
    }

    public int getCardiacLoad() {
        return cardiacLoad;
    }

    public int gethRVariation() {
        return hRVariation;
    }

    public int getStepValue() {
        return stepValue;
    }

    public int getRespirationRate() {
        return respirationRate;
    }

    public int getTemp1() {
        return temp1;
    }

    public int getAllPackNumner() {
        return allPackNumner;
    }

    public int getCurrentPackNumber() {
        return currentPackNumber;
    }
}
