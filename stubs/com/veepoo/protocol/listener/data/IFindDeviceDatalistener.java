package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FindDeviceData;

/** Stand-in for the watch SDK's IFindDeviceDatalistener, written from this module's calls: hears the find-device setting. */
public interface IFindDeviceDatalistener {
    void onFindDevice(FindDeviceData findDeviceData);
}
