package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's HeartWaringData, written from this module's calls: the heart-rate alarm limits and
 * switch.
 */
public class HeartWaringData extends Model {
    private int heartHigh;
    private int heartLow;
    private boolean isOpen;
}
