package com.veepoo.protocol.listener.oad;

import com.veepoo.protocol.model.enums.ECpuType;

/** Stand-in for the watch SDK's OnUpdateCheckListener, written from this module's calls: hears the steps of a firmware update check. */
public interface OnUpdateCheckListener {
    void onNetVersionInfo(int deviceId, String newVersion, String description);
    void onDownLoadOadFile(float progress);
    void onCheckSuccess(String oadFileAbsPath);
    void onCheckFail(int reason);
    void findOadDevice(String address, ECpuType cpuType);
    void unKnowCpu();
}
