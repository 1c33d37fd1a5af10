/*
 * Nothing in this stub assigns the fields, so every getter returns 0, whereas the SDK fills each
 * snapshot from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's EcgDetectState, written from this module's calls: one state and progress snapshot of an
 * ECG/PTT measurement.
 */
public class EcgDetectState extends Model {
    private int ecgType;
    private int con;
    private int dataType;
    private int hr1;
    private int hr2;
    private int hrv;
    private int rr1;
    private int rr2;
    private int br1;
    private int br2;
    private int wear;
    private int mid;
    private int qtc;
    private int progress;
    private int deviceState;

    public int getEcgType() {
        return ecgType;
    }

    public int getCon() {
        return con;
    }

    public int getDataType() {
        return dataType;
    }

    public int getHr1() {
        return hr1;
    }

    public int getHr2() {
        return hr2;
    }

    public int getHrv() {
        return hrv;
    }

    public int getRr1() {
        return rr1;
    }

    public int getRr2() {
        return rr2;
    }

    public int getBr1() {
        return br1;
    }

    public int getBr2() {
        return br2;
    }

    public int getWear() {
        return wear;
    }

    public int getMid() {
        return mid;
    }

    public int getQtc() {
        return qtc;
    }

    public int getProgress() {
        return progress;
    }

    public int getDeviceState() {
        return deviceState;
    }
}
