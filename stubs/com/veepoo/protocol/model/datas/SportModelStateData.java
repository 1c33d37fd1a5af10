package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's SportModelStateData, written from this module's calls: whether a sport mode runs, and
 * which one.
 */
public class SportModelStateData extends Model {
    private boolean running;
    private int sportType;
}
