package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EAllSetType;

/**
 * Stand-in for the watch SDK's AllSetData, written from this module's calls: one time-window switch setting (e.g. SpO2
 * night auto detection) and the operation result.
 */
public class AllSetData extends Model {
    private EAllSetType type;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int oprate;
    private int openState;
    private int oprateResult;
    private int isOpen;

    public EAllSetType getType() {
        return type;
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

    public int getOprate() {
        return oprate;
    }

    public int getOpenState() {
        return openState;
    }

    public int getOprateResult() {
        return oprateResult;
    }

    public int getIsOpen() {
        return isOpen;
    }
}
