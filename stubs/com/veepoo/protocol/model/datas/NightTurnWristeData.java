/*
 * No field is assigned in this stub, so the getters return null, 0 or false, unlike the SDK's data
 * from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EOprateStauts;

/**
 * Stand-in for the watch SDK's NightTurnWristeData, written from this module's calls: the night wrist-turn switch,
 * window and level.
 */
public class NightTurnWristeData extends Model {
    private EOprateStauts oprateStauts;
    private boolean isOpen;
    private TimeData startTime;
    private TimeData endTime;
    private int level;
    private int defaultLevel;

    public EOprateStauts getOprateStauts() {
        return oprateStauts;
    }

    public boolean isNightTureWirsteStatusOpen() {
        return isOpen;
    }

    public TimeData getStartTime() {
        return startTime;
    }

    public TimeData getEndTime() {
        return endTime;
    }

    public int getLevel() {
        return level;
    }

    public int getDefaultLevel() {
        return defaultLevel;
    }
}
