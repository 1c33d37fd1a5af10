package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's AlarmSetting, written from this module's calls: one old-kind alarm (time and
 * switch).
 */
public class AlarmSetting extends Model {
    private int hour;
    private int minute;
    private boolean isOpen;

    private AlarmSetting() {
    }

    public AlarmSetting(int hour, int minute, boolean isOpen) {
        this.hour = hour;
        this.minute = minute;
        this.isOpen = isOpen;
    }
}
