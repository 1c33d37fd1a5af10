package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's ScreenLightTimeData, written from this module's calls: how long the screen stays lit, in
 * seconds.
 */
public class ScreenLightTimeData extends Model {
    private int time;
}
