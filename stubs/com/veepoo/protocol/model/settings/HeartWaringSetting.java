package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's HeartWaringSetting, written from this module's calls: heart-rate alarm limits and
 * switch.
 */
public class HeartWaringSetting extends Model {
    private int heartHigh;
    private int heartLow;
    private boolean isOpen;

    private HeartWaringSetting() {
    }

    public HeartWaringSetting(int heartHigh, int heartLow, boolean isOpen) {
        this.heartHigh = heartHigh;
        this.heartLow = heartLow;
        this.isOpen = isOpen;
    }
}
