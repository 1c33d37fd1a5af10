package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's OadSetting, written from this module's calls: the connected watch's identity for a
 * firmware check.
 */
public class OadSetting extends Model {
    private String deviceAddress;
    private String deviceVersion;
    private String deviceTestVersion;
    private int deviceNumber;
    private boolean isOadModel;

    private OadSetting() {
    }

    public OadSetting(String deviceAddress, String deviceVersion, String deviceTestVersion, int deviceNumber,
            boolean isOadModel) {
        this.deviceAddress = deviceAddress;
        this.deviceVersion = deviceVersion;
        this.deviceTestVersion = deviceTestVersion;
        this.deviceNumber = deviceNumber;
        this.isOadModel = isOadModel;
    }
}
