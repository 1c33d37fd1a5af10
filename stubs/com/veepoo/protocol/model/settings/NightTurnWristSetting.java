package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.datas.TimeData;

/**
 * Stand-in for the watch SDK's NightTurnWristSetting, written from this module's calls: night wrist-turn switch,
 * window and level.
 */
public class NightTurnWristSetting extends Model {
    private boolean isOpen;
    private TimeData startTime;
    private TimeData endTime;
    private int level;

    private NightTurnWristSetting() {
    }

    public NightTurnWristSetting(boolean isOpen, TimeData startTime, TimeData endTime, int level) {
        this.isOpen = isOpen;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
    }
}
