package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EAllSetType;

/**
 * Stand-in for the watch SDK's AllSetSetting, written from this module's calls: a timed all-day setting
 * (here the night SpO2 auto-detect window) with its operation code and open flag (1 open, 0 closed).
 */
public class AllSetSetting extends Model {
    private EAllSetType type;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int oprate;
    private int isOpen;

    private AllSetSetting() {
    }

    public AllSetSetting(EAllSetType type, int startHour, int startMinute, int endHour, int endMinute,
            int oprate, int isOpen) {
        this.type = type;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.oprate = oprate;
        this.isOpen = isOpen;
    }
}
