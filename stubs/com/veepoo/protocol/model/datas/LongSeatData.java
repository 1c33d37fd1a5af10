/*
 * Nothing assigns the fields in this stub, so the getters return 0 or false, whereas the SDK
 * reports the watch's settings.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's LongSeatData, written from this module's calls: the sedentary reminder window, threshold
 * and switch.
 */
public class LongSeatData extends Model {
    private int status;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int threshold;
    private boolean isOpen;

    public int getStatus() {
        return status;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
