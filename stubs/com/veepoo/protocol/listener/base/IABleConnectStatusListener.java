package com.veepoo.protocol.listener.base;

/** Stand-in for the watch SDK's IABleConnectStatusListener, written from this module's calls: hears connection status changes of a device. */
public interface IABleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
