/*
 * The added private fields are never assigned in this stub, so their getters return 0 or null and
 * the insomnia list stays empty, unlike the SDK's record.
 */
package com.veepoo.protocol.model.datas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the watch SDK's SleepPrecisionData, written from this module's calls: one night's precise sleep record,
 * i.e. the plain record plus scores, durations and insomnia details.
 */
public class SleepPrecisionData extends SleepData {
    private int deepScore;
    private int getUpScore;
    private int sleepTag;
    private int sleepEfficiencyScore;
    private int fallAsleepScore;
    private int sleepTimeScore;
    private int exitSleepMode;
    private int deepAndLightMode;
    private int otherDuration;
    private int firstDeepDuration;
    private int getUpDuration;
    private int getUpToDeepAve;
    private int onePointDuration;
    private int accurateType;
    private int insomniaTag;
    private int insomniaScore;
    private int insomniaTimes;
    private int insomniaLength;
    private List<String> insomniaBeanList = new ArrayList<String>();
    public TimeData startInsomniaTime;
    public TimeData stopInsomniaTime;
    private int insomniaDuration;
    private String sleepSourceStr;
    private int laster;
    private int next;

    public int getDeepScore() {
        return deepScore;
    }

    public int getGetUpScore() {
        return getUpScore;
    }

    public int getSleepTag() {
        return sleepTag;
    }

    public int getSleepEfficiencyScore() {
        return sleepEfficiencyScore;
    }

    public int getFallAsleepScore() {
        return fallAsleepScore;
    }

    public int getSleepTimeScore() {
        return sleepTimeScore;
    }

    public int getExitSleepMode() {
        return exitSleepMode;
    }

    public int getDeepAndLightMode() {
        return deepAndLightMode;
    }

    public int getOtherDuration() {
        return otherDuration;
    }

    public int getFirstDeepDuration() {
        return firstDeepDuration;
    }

    public int getGetUpDuration() {
        return getUpDuration;
    }

    public int getGetUpToDeepAve() {
        return getUpToDeepAve;
    }

    public int getOnePointDuration() {
        return onePointDuration;
    }

    public int getAccurateType() {
        return accurateType;
    }

    public int getInsomniaTag() {
        return insomniaTag;
    }

    public int getInsomniaScore() {
        return insomniaScore;
    }

    public int getInsomniaTimes() {
        return insomniaTimes;
    }

    public int getInsomniaLength() {
        return insomniaLength;
    }

    public List<String> getInsomniaBeanList() {
        return insomniaBeanList;
    }

    public int getInsomniaDuration() {
        return insomniaDuration;
    }

    public String getSleepSourceStr() {
        return sleepSourceStr;
    }

    public int getLaster() {
        return laster;
    }

    public int getNext() {
        return next;
    }
}
