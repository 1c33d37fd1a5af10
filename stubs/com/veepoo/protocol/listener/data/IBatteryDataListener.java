package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.BatteryData;

/** Stand-in for the watch SDK's IBatteryDataListener, written from this module's calls: hears the battery level. */
public interface IBatteryDataListener {
    void onDataChange(BatteryData batteryData);
}
