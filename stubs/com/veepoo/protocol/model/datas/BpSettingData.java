/*
 * Nothing in this stub assigns the fields, so the getters return 0, false or null, whereas the SDK
 * fills them from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EBPDetectModel;

/** Stand-in for the watch SDK's BpSettingData, written from this module's calls: the blood-pressure mode settings. */
public class BpSettingData extends Model {
    private int status;
    private EBPDetectModel model;
    private int highPressure;
    private int lowPressure;
    private int angioAdjusterProgress;
    private boolean angioAdjuster;

    public int getStatus() {
        return status;
    }

    public EBPDetectModel getModel() {
        return model;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public int getAngioAdjusterProgress() {
        return angioAdjusterProgress;
    }

    public boolean isAngioAdjuster() {
        return angioAdjuster;
    }
}
