package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.ScreenLightData;

/** Stand-in for the watch SDK's IScreenLightListener, written from this module's calls: hears the screen brightness setting. */
public interface IScreenLightListener {
    void onScreenLightDataChange(ScreenLightData screenLightData);
}
