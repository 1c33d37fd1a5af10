package com.inuker.bluetooth.library.utils;

import android.bluetooth.BluetoothAdapter;

/**
 * Stand-in for the inuker BLE library's BluetoothUtils, written from this module's calls: whether
 * the phone's Bluetooth is on.
 */
public final class BluetoothUtils {
    private BluetoothUtils() {
    }

    /** True when the default adapter exists and is enabled. */
    @SuppressWarnings("deprecation")
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
