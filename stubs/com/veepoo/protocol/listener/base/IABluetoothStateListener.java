package com.veepoo.protocol.listener.base;

/** Stand-in for the watch SDK's IABluetoothStateListener, written from this module's calls: hears the phone's Bluetooth being switched on or off. */
public interface IABluetoothStateListener {
    void onBluetoothStateChanged(boolean openOrClosed);
}
