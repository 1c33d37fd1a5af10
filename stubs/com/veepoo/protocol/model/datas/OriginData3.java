/*
 * Nothing assigns the arrays in this stub, so every getter returns null, whereas the SDK fills
 * them with the record's samples.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's OriginData3, written from this module's calls: one five-minute health record of protocol
 * version 3, as sample arrays.
 */
public class OriginData3 extends Model {
    private int[] gesture;
    private int[] ppgs;
    private int[] ecgs;
    private int[] resRates;
    private int[] sleepStates;
    private int[] oxygens;
    private int[] apneaResults;
    private int[] hypoxiaTimes;
    private int[] cardiacLoads;
    private int[] isHypoxias;
    private int[] corrects;

    public int[] getGesture() {
        return gesture;
    }

    public int[] getPpgs() {
        return ppgs;
    }

    public int[] getEcgs() {
        return ecgs;
    }

    public int[] getResRates() {
        return resRates;
    }

    public int[] getSleepStates() {
        return sleepStates;
    }

    public int[] getOxygens() {
        return oxygens;
    }

    public int[] getApneaResults() {
        return apneaResults;
    }

    public int[] getHypoxiaTimes() {
        return hypoxiaTimes;
    }

    public int[] getCardiacLoads() {
        return cardiacLoads;
    }

    public int[] getIsHypoxias() {
        return isHypoxias;
    }

    public int[] getCorrects() {
        return corrects;
    }
}
