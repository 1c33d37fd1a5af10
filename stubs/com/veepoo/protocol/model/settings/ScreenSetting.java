package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's ScreenSetting, written from this module's calls: the screen-brightness window,
 * its level, the level outside it, and the auto flag. It also comes back inside ScreenLightData.
 */
public class ScreenSetting extends Model {
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int level;
    private int otherLeverl;
    private int auto;

    private ScreenSetting() {
    }

    public ScreenSetting(int startHour, int startMinute, int endHour, int endMinute, int level, int otherLeverl,
            int auto) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.level = level;
        this.otherLeverl = otherLeverl;
        this.auto = auto;
    }
}
