/*
 * No constructor or setter assigns batteryLevel in this stub, so getBatteryLevel always returns 0,
 * whereas the SDK reports the watch's level.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's BatteryData, written from this module's calls: the battery level (0-4, 25% a step). */
public class BatteryData extends Model {
    private int batteryLevel;

    public int getBatteryLevel() {
        return batteryLevel;
    }
}
