package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's FindDeviceData, written from this module's calls: whether the anti-lost (find device)
 * function is on.
 */
public class FindDeviceData extends Model {
    private boolean open;
}
