/*
 * Nothing assigns the fields in this stub, so the getters return 0 or null, whereas the SDK
 * reports the watch's number and versions.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's PwdData, written from this module's calls: the answer to a password check or change,
 * with the device number and versions.
 */
public class PwdData extends Model {
    private String status;
    private int deviceNumber;
    private String deviceVersion;
    private String deviceTestVersion;

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviceTestVersion() {
        return deviceTestVersion;
    }
}
