package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Stand-in for the watch SDK's CustomSetting, written from this module's calls: the personal settings sent by
 * changeCustomSetting. The five flags come through the constructor; each switch below is set only when the module
 * calls its setter and otherwise stays null (the simulated watch then keeps its own value). Fields are named as
 * CustomSettingData names them, so the watch stores them under its own keys.
 */
public class CustomSetting extends Model {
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

    private CustomSetting() {
    }

    public CustomSetting(boolean isHaveMetricSystem, boolean isMetric, boolean is24Hour, boolean isOpenAutoHeartDetect,
            boolean isOpenAutoBpDetect) {
        this.isHaveMetricSystem = isHaveMetricSystem;
        this.isMetric = isMetric;
        this.is24Hour = is24Hour;
        this.isOpenAutoHeartDetect = isOpenAutoHeartDetect;
        this.isOpenAutoBpDetect = isOpenAutoBpDetect;
    }

    public void setIsOpenSportRemain(EFunctionStatus isOpenSportRemain) {
        this.sportOverRemain = isOpenSportRemain;
    }

    public void setIsOpenVoiceBpHeart(EFunctionStatus isOpenVoiceBpHeart) {
        this.voiceBpHeart = isOpenVoiceBpHeart;
    }

    public void setIsOpenFindPhoneUI(EFunctionStatus isOpenFindPhoneUI) {
        this.findPhoneUi = isOpenFindPhoneUI;
    }

    public void setIsOpenStopWatch(EFunctionStatus isOpenStopWatch) {
        this.secondsWatch = isOpenStopWatch;
    }

    public void setIsOpenSpo2hLowRemind(EFunctionStatus isOpenSpo2hLowRemind) {
        this.lowSpo2hRemain = isOpenSpo2hLowRemind;
    }

    public void setIsOpenWearDetectSkin(EFunctionStatus isOpenWearDetectSkin) {
        this.skin = isOpenWearDetectSkin;
    }

    public void setIsOpenAutoInCall(EFunctionStatus isOpenAutoInCall) {
        this.autoIncall = isOpenAutoInCall;
    }

    public void setIsOpenAutoHRV(EFunctionStatus isOpenAutoHRV) {
        this.autoHrv = isOpenAutoHRV;
    }

    public void setIsOpenDisconnectRemind(EFunctionStatus isOpenDisconnectRemind) {
        this.disconnectRemind = isOpenDisconnectRemind;
    }

    public void setIsOpenLongClickLockScreen(EFunctionStatus isOpenLongClickLockScreen) {
        this.longClickLockScreen = isOpenLongClickLockScreen;
    }
}
