package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's FatigueData, written from this module's calls: one fatigue measurement reading with its
 * progress.
 */
public class FatigueData extends Model {
    private int progress;
    private int value;
}
