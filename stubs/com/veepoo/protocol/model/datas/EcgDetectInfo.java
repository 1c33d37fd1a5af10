/*
 * Nothing assigns the rates in this stub, so both getters return 0, whereas the SDK reports the
 * measurement's rates.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's EcgDetectInfo, written from this module's calls: the sampling rates of an ECG/PTT
 * measurement.
 */
public class EcgDetectInfo extends Model {
    private int frequency;
    private int drawFrequency;

    public int getFrequency() {
        return frequency;
    }

    public int getDrawFrequency() {
        return drawFrequency;
    }
}
