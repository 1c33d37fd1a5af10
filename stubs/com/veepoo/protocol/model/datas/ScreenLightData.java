/*
 * Nothing assigns screenSetting in this stub, so getScreenSetting returns null, unlike the SDK's
 * setting from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.settings.ScreenSetting;

/** Stand-in for the watch SDK's ScreenLightData, written from this module's calls: the screen brightness setting. */
public class ScreenLightData extends Model {
    private ScreenSetting screenSetting;

    public ScreenSetting getScreenSetting() {
        return screenSetting;
    }
}
