package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.LowPowerData;

/** Stand-in for the watch SDK's ILowPowerListener, written from this module's calls: hears the low-power mode setting. */
public interface ILowPowerListener {
    void onLowpowerDataDataChange(LowPowerData data);
}
