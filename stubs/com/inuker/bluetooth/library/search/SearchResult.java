package com.inuker.bluetooth.library.search;

/**
 * Stand-in for the inuker BLE library's SearchResult, written from this module's calls: one
 * device seen by a scan (name, mac address and signal strength).
 */
public class SearchResult {
    public int rssi;
    private final String name;
    private final String address;

    /**
     * Takes the name and address as strings, unlike inuker's SearchResult, which wraps a
     * BluetoothDevice and a scan record.
     */
    public SearchResult(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
