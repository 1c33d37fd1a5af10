package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.BpSettingData;

/** Stand-in for the watch SDK's IBPSettingDataListener, written from this module's calls: hears the blood-pressure detection setting. */
public interface IBPSettingDataListener {
    void onDataChange(BpSettingData bpSettingData);
}
