/*
 * Nothing in this stub assigns the fields, so the getters return 0, false or null (arrays
 * included), whereas the SDK fills the result from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's EcgDetectResult, written from this module's calls: the final result of an ECG/PTT
 * measurement.
 */
public class EcgDetectResult extends Model {
    private boolean success;
    private int type;
    private TimeData timeBean;
    private int frequency;
    private int drawfrequency;
    private int duration;
    private int leadSign;
    private int[] originSign;
    private int[] filterSignals;
    private int[] result8;
    private int[] diseaseResult;
    private int aveHeart;
    private int aveResRate;
    private int aveHrv;
    private int aveQT;
    private int progress;

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public TimeData getTimeBean() {
        return timeBean;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getDrawfrequency() {
        return drawfrequency;
    }

    public int getDuration() {
        return duration;
    }

    public int getLeadSign() {
        return leadSign;
    }

    public int[] getOriginSign() {
        return originSign;
    }

    public int[] getFilterSignals() {
        return filterSignals;
    }

    public int[] getResult8() {
        return result8;
    }

    public int[] getDiseaseResult() {
        return diseaseResult;
    }

    public int getAveHeart() {
        return aveHeart;
    }

    public int getAveResRate() {
        return aveResRate;
    }

    public int getAveHrv() {
        return aveHrv;
    }

    public int getAveQT() {
        return aveQT;
    }

    public int getProgress() {
        return progress;
    }
}
