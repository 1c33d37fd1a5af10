package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Stand-in for the watch SDK's AutoDetectStateSetting, written from this module's calls: the S22 auto-detect
 * switches (24-hour SpO2).
 */
public class AutoDetectStateSetting extends Model {
    private EFunctionStatus spo2h24Hour;

    public AutoDetectStateSetting() {
    }

    public void setSpo2h24Hour(EFunctionStatus spo2h24Hour) {
        this.spo2h24Hour = spo2h24Hour;
    }
}
