package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.ScreenLightTimeData;

/** Stand-in for the watch SDK's IScreenLightTimeListener, written from this module's calls: hears the screen-on duration setting. */
public interface IScreenLightTimeListener {
    void onScreenLightTimeDataChange(ScreenLightTimeData screenLightTimeData);
}
