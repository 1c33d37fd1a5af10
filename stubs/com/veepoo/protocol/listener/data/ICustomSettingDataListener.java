package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.settings.CustomSettingData;

/** Stand-in for the watch SDK's ICustomSettingDataListener, written from this module's calls: hears the watch's custom settings. */
public interface ICustomSettingDataListener {
    void OnSettingDataChange(CustomSettingData customSettingData);
}
