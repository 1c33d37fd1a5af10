package com.inuker.bluetooth.library.model;

/**
 * Stand-in for the inuker BLE library's BleGattProfile, written from this module's uses: the
 * connected device's GATT profile, handed to IConnectResponse.connectState; the module never
 * looks into it, so it carries nothing.
 */
public class BleGattProfile {
}
