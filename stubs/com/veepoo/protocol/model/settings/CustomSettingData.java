package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Stand-in for the watch SDK's CustomSettingData, written from this module's calls: the personal settings as the
 * watch holds them (filled from the watch file by name). The module reads the switches with getters.
 */
public class CustomSettingData extends Model {
    private boolean isHaveMetricSystem;
    private boolean isMetric;
    private boolean is24Hour;
    private boolean isOpenAutoHeartDetect;
    private boolean isOpenAutoBpDetect;
    private EFunctionStatus sportOverRemain;
    private EFunctionStatus voiceBpHeart;
    private EFunctionStatus findPhoneUi;
    private EFunctionStatus secondsWatch;
    private EFunctionStatus lowSpo2hRemain;
    private EFunctionStatus skin;
    private EFunctionStatus autoIncall;
    private EFunctionStatus autoHrv;
    private EFunctionStatus disconnectRemind;
    private EFunctionStatus longClickLockScreen;

    public EFunctionStatus getSportOverRemain() {
        return sportOverRemain;
    }

    public EFunctionStatus getVoiceBpHeart() {
        return voiceBpHeart;
    }

    public EFunctionStatus getFindPhoneUi() {
        return findPhoneUi;
    }

    public EFunctionStatus getSecondsWatch() {
        return secondsWatch;
    }

    public EFunctionStatus getLowSpo2hRemain() {
        return lowSpo2hRemain;
    }

    public EFunctionStatus getSkin() {
        return skin;
    }

    public EFunctionStatus getAutoIncall() {
        return autoIncall;
    }

    public EFunctionStatus getAutoHrv() {
        return autoHrv;
    }

    public EFunctionStatus getDisconnectRemind() {
        return disconnectRemind;
    }

    public EFunctionStatus getLongClickLockScreen() {
        return longClickLockScreen;
    }
}
