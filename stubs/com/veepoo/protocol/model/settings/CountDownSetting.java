package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's CountDownSetting, written from this module's calls: a countdown of some seconds,
 * started from the app (settingCountDownApp passes true) or on the watch (false), and whether to open the
 * watch's countdown screen (the module always passes false).
 */
public class CountDownSetting extends Model {
    private int second;
    private boolean isCountDownByApp;
    private boolean isOpenWatchUI;

    private CountDownSetting() {
    }

    public CountDownSetting(int second, boolean isCountDownByApp, boolean isOpenWatchUI) {
        this.second = second;
        this.isCountDownByApp = isCountDownByApp;
        this.isOpenWatchUI = isOpenWatchUI;
    }
}
