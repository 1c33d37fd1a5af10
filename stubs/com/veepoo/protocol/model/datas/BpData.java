/*
 * Nothing in this stub assigns the fields, so every getter returns 0, whereas the SDK's object
 * carries the watch's reading.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's BpData, written from this module's calls: one blood-pressure measurement reading with
 * its progress.
 */
public class BpData extends Model {
    private int progress;
    private int highPressure;
    private int lowPressure;

    public int getProgress() {
        return progress;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }
}
