package com.veepoo.protocol.listener.data;

/** Stand-in for the watch SDK's ILightDataCallBack, written from this module's calls: hears raw green-light sensor data. */
public interface ILightDataCallBack {
    void onGreenLightDataChange(int[] greenData);
}
