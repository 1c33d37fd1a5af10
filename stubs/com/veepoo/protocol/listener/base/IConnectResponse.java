package com.veepoo.protocol.listener.base;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Stand-in for the watch SDK's IConnectResponse, written from this module's calls: hears the outcome of a connect attempt. */
public interface IConnectResponse {
    void connectState(int code, BleGattProfile profile, boolean isoadModel);
}
