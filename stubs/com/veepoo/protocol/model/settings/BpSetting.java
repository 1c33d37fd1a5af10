package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's BpSetting, written from this module's calls: the blood-pressure mode setting
 * (private mode on or off, its high and low reference values, and dynamic angio adjustment).
 */
public class BpSetting extends Model {
    private boolean isOpenPrivateModel;
    private int highPressure;
    private int lowPressure;
    private boolean angioAdjuster;

    private BpSetting() {
    }

    public BpSetting(boolean isOpenPrivateModel, int heartHigh, int heartLow) {
        this.isOpenPrivateModel = isOpenPrivateModel;
        this.highPressure = heartHigh;
        this.lowPressure = heartLow;
    }

    public void setAngioAdjuste(boolean isAngioAdjuste) {
        this.angioAdjuster = isAngioAdjuste;
    }
}
