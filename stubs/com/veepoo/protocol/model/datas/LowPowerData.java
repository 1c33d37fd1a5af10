package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's LowPowerData, written from this module's calls: whether low-power mode is on.
 */
public class LowPowerData extends Model {
    private boolean open;
}
