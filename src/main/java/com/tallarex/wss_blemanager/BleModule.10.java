package com.tallarex.wss_blemanager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.ICameraDataListener;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IFindDeviceDatalistener;
import com.veepoo.protocol.listener.data.IFindPhonelistener;
import com.veepoo.protocol.listener.data.INightTurnWristeDataListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.model.datas.FindDeviceData;
import com.veepoo.protocol.model.datas.NightTurnWristeData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.ECameraStatus;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.CustomSettingData;
import com.veepoo.protocol.model.settings.NightTurnWristSetting;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Exposes the band's SDK to uni-app JS. Each method sends one request and answers through the JS
 * callback from the SDK listener, with code 200 for an acknowledgement and code 1 when the message
 * carries device data.
 */
public class BleModule extends UniModule {

    /**
     * Write-result handler passed as the first argument of every SDK request in this class.
     */
    WriteResponse writeResponse;

    @UniJSMethod(uiThread = true)
    public void modifyDevicePwd(JSONObject args,UniJSCallback callback){
        // Null when the caller omits "pwd". It is passed on unchanged, with no length or format
        // check.
        String pwd = args.getString("pwd");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).modifyDevicePwd(writeResponse, new IPwdDataListener() {
            @Override
            public void onPwdDataChange(PwdData data) {
                // The reply content is only logged. Code 200 is sent for any reply, whatever the
                // PwdData holds.
                String pwdData = "PwdData:\n" + data.toString();
                Logger.t("BleModule").i(pwdData);
                sendMsg(callback,"修改设备密码",null,200);
            }
        },pwd);
    }

    /**
     * 开始拍照模式
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void startCamera(JSONObject args,UniJSCallback callback){
        // The reported ECameraStatus is not inspected. Any status change is answered with code
        // 200.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startCamera(writeResponse, new ICameraDataListener() {
            @Override
            public void OnCameraDataChange(ECameraStatus eCameraStatus) {
                sendMsg(callback,"开始拍照模式",null,200);
            }
        });
    }

    /**
     * 停止拍照模式
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void stopCamera(JSONObject args,UniJSCallback callback){
        // As in startCamera, any status change is answered with code 200, whatever ECameraStatus
        // the device reports.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopCamera(writeResponse, new ICameraDataListener() {
            @Override
            public void OnCameraDataChange(ECameraStatus eCameraStatus) {
                sendMsg(callback,"停止拍照模式",null,200);
            }
        });
    }

    /**
     * 打开夜间转腕功能
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeOpen(JSONObject args,UniJSCallback callback){
        // Only switches the feature on; the device keeps its time window and level. Use
        // settingNightTurnWristeTime to change them.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {

            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-打开:\n" + nightTurnWristeData.toString();
                Logger.t("BleModule").i(nightTureWirsteData);
                sendMsg(callback,"打开夜间转腕",null,200);

            }
        }, true);
    }

    /**
     * 关闭夜间转腕功能
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeClose(JSONObject args,UniJSCallback callback){
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {

            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-关闭:\n" + nightTurnWristeData.toString();
                Logger.t("BleModule").i(nightTureWirsteData);
                sendMsg(callback,"关闭夜间转腕",null,200);
            }
        }, false);
    }

    /**
     * 读取夜间转腕设置数据
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void readNightTurnWriste(JSONObject args,UniJSCallback callback) {
        // The callback is used twice here: a start notice with code 200 before the request, then
        // the data with code 1 from the listener.
        sendMsg(callback,"夜间转腕数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {

            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-读取:\n" + nightTurnWristeData.toString();
                Logger.t("BleModule").i(nightTureWirsteData);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("OprateStauts",nightTurnWristeData.getOprateStauts());
                jsonObject.put("nightTureWirsteStatusOpen",nightTurnWristeData.isNightTureWirsteStatusOpen());
                // Hour and minute are joined without zero padding, so 22:05 becomes "22:5" and
                // 07:00 becomes "7:0". JS parsing must not expect two digits.
                jsonObject.put("startTime",nightTurnWristeData.getStartTime().getHour()+":"+nightTurnWristeData.getStartTime().getMinute());
                jsonObject.put("endTime",nightTurnWristeData.getEndTime().getHour()+":"+nightTurnWristeData.getEndTime().getMinute());
                jsonObject.put("level",nightTurnWristeData.getLevel());
                jsonObject.put("defaultLevel",nightTurnWristeData.getDefaultLevel());

                // data1 is the SDK's toString text for display or logging. data2 holds the same
                // values as named fields. The whole object goes to JS as a JSON string, not an
                // object.
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("data1",nightTurnWristeData.toString());
                jsonObject1.put("data2",jsonObject);
                sendMsg(callback,"夜间转腕数据返回",jsonObject1.toJSONString(),1);
            }
        });
    }

    /**
     * 自定义夜间转腕时间
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeTime(JSONObject args, UniJSCallback callback){
        // fastjson getIntValue returns 0 for a missing key, so an omitted field becomes hour or
        // minute 0. No range check is done on any of the four values.
        int startHour = args.getIntValue("startHour");
        int startMinute = args.getIntValue("startMinute");
        int endHour = args.getIntValue("endHour");
        int endMinute = args.getIntValue("endMinute");

        TimeData startTime = new TimeData(startHour,startMinute);
        TimeData endTime = new TimeData(endHour,endMinute);

        // The true argument also turns the feature on, so setting a time window always enables
        // night wrist turn.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {
            @Override
            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-true:\n" + nightTurnWristeData.toString();
                Logger.t("BleModule").i(nightTureWirsteData);
                sendMsg(callback,"自定义夜间转腕时间",null,200);
            }
        },true,startTime,endTime);
    }

    /**
     * 自定义夜间转腕时间和等级
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeTimeAndLevel(JSONObject args,UniJSCallback callback){
        int startHour = args.getIntValue("startHour");
        int startMinute = args.getIntValue("startMinute");
        int endHour = args.getIntValue("endHour");
        int endMinute = args.getIntValue("endMinute");
        TimeData startTime = new TimeData(startHour,startMinute);
        TimeData endTime = new TimeData(endHour,endMinute);
        // Also 0 when omitted. It is passed to NightTurnWristSetting without a bounds check.
        int level = args.getIntValue("level");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {
            @Override
            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-true:\n" + nightTurnWristeData.toString();
                Logger.t("BleModule").i(nightTureWirsteData);
                sendMsg(callback,"自定义夜间转腕时间和等级",null,200);
            }
        },new NightTurnWristSetting(true, startTime, endTime, level));
    }


    /**
     * 读取个性化设置
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void readCustomSetting(JSONObject args,UniJSCallback callback){
        // Same two-message pattern as readNightTurnWriste: a 200 start notice, then the data with
        // code 1.
        sendMsg(callback,"个性化数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readCustomSetting(writeResponse, new ICustomSettingDataListener() {
            @Override
            public void OnSettingDataChange(CustomSettingData customSettingData) {
                String customSetting = "个性化状态-公英制/时制(12/24)/5分钟测量开关(心率/血压)-读取:\n" + customSettingData.toString();
                Logger.t("BleModule").i(customSetting);

                // fastjson converts the SDK bean to a JSON object through its getters. The result
                // goes into data2 next to the toString text in data1.
                Object customSettingData1 = JSONArray.toJSON(customSettingData);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("data1",customSettingData.toString());
                jsonObject1.put("data2",customSettingData1);
                sendMsg(callback,"个性化数据返回",jsonObject1.toJSONString(),1);
            }
        });
    }

    /**
     * 设置个性化
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void changeCustomSetting(final JSONObject options,final UniJSCallback callback) {
        // Reads the current settings first, so that any EFunctionStatus field the caller leaves
        // out keeps the device's current value instead of being overwritten.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readCustomSetting(writeResponse, new ICustomSettingDataListener() {
            @Override
            public void OnSettingDataChange(CustomSettingData customSettingData) {
                // These five flags are not taken from the device reading. getBooleanValue returns
                // false for a missing key, so an omitted flag is sent as false.
                boolean isHaveMetricSystem = options.getBooleanValue("isHaveMetricSystem");
                boolean isMetric = options.getBooleanValue("isMetric");
                boolean is24Hour = options.getBooleanValue("is24Hour");
                boolean isOpenAutoHeartDetect = options.getBooleanValue("isOpenAutoHeartDetect");
                boolean isOpenAutoBpDetect = options.getBooleanValue("isOpenAutoBpDetect");

                final CustomSetting setting = new CustomSetting(isHaveMetricSystem,isMetric,is24Hour,isOpenAutoHeartDetect,isOpenAutoBpDetect);

                // Each optional field below follows one rule. A missing or empty string keeps the
                // value read from the device. "SUPPORT_CLOSE" or "SUPPORT_OPEN" sets that status.
                // Any other string leaves the setter uncalled, so CustomSetting keeps its own
                // initial value for that field.
                if(!TextUtils.isEmpty(options.getString("isOpenSportRemain"))) {
                    if (options.getString("isOpenSportRemain").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenSportRemain(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenSportRemain").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenSportRemain(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenSportRemain(customSettingData.getSportOverRemain());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenVoiceBpHeart"))){
                    if(options.getString("isOpenVoiceBpHeart").equals("SUPPORT_CLOSE")){
                        setting.setIsOpenVoiceBpHeart(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenVoiceBpHeart").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenVoiceBpHeart(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenVoiceBpHeart(customSettingData.getVoiceBpHeart());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenFindPhoneUI"))){
                    if (options.getString("isOpenFindPhoneUI").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenFindPhoneUI(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenFindPhoneUI").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenFindPhoneUI(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenFindPhoneUI(customSettingData.getFindPhoneUi());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenStopWatch"))){
                    if (options.getString("isOpenStopWatch").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenStopWatch(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenStopWatch").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenStopWatch(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenStopWatch(customSettingData.getSecondsWatch());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenSpo2hLowRemind"))){
                    if (options.getString("isOpenSpo2hLowRemind").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenSpo2hLowRemind(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenSpo2hLowRemind").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenSpo2hLowRemind(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenSpo2hLowRemind(customSettingData.getLowSpo2hRemain());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenWearDetectSkin"))){
                    if (options.getString("isOpenWearDetectSkin").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenWearDetectSkin(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenWearDetectSkin").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenWearDetectSkin(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenWearDetectSkin(customSettingData.getSkin());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenAutoInCall"))){
                    if (options.getString("isOpenAutoInCall").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenAutoInCall(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenAutoInCall").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenAutoInCall(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenAutoInCall(customSettingData.getAutoIncall());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenAutoHRV"))){
                    if (options.getString("isOpenAutoHRV").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenAutoHRV(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenAutoHRV").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenAutoHRV(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenAutoHRV(customSettingData.getAutoHrv());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenDisconnectRemind"))){
                    if (options.getString("isOpenDisconnectRemind").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenDisconnectRemind(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenDisconnectRemind").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenDisconnectRemind(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenDisconnectRemind(customSettingData.getDisconnectRemind());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenLongClickLockScreen"))){
                    if (options.getString("isOpenLongClickLockScreen").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenLongClickLockScreen(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenLongClickLockScreen").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenLongClickLockScreen(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenLongClickLockScreen(customSettingData.getLongClickLockScreen());
                }

                // Sent only after every field is merged. It is nested in the read listener because
                // the merge needs the device values.
                VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).changeCustomSetting(writeResponse, new ICustomSettingDataListener() {
                    @Override
                    public void OnSettingDataChange(CustomSettingData customSettingData1) {
                        String customSetting = "个性化状态-公英制/时制(12/24)/5分钟测量开关(心率/血压)-设置:\n" + customSettingData1.toString();
                        Logger.t("BleModule").i(customSetting);
                        sendMsg(callback,"设置个性化",null,200);
                    }
                },setting);
            }
        });
    }

    /**
     * 打开设备防丢
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingFindDeviceOpen(JSONObject args,UniJSCallback callback){
        // Every reply is answered with code 200; findDeviceData is only logged.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                String findDevice = "防丢-打开:\n" + findDeviceData.toString();
                Logger.t("BleModule").i(findDevice);
                sendMsg(callback,"打开设备防丢",null,200);
            }
        },true);
    }

    /**
     * 关闭设备防丢
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingFindDeviceClose(JSONObject args,UniJSCallback callback){
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                String findDevice = "防丢-关闭:\n" + findDeviceData.toString();
                Logger.t("BleModule").i(findDevice);
                sendMsg(callback,"关闭设备防丢",null,200);
            }
        },false);
    }

    /**
     * 读取设备防丢状态
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void readFindDevice(JSONObject args,UniJSCallback callback){
        // Same two-message pattern: a 200 start notice, then the data with code 1.
        sendMsg(callback,"设备防丢数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                String findDevice = "防丢-读取:\n" + findDeviceData.toString();
                Logger.t("BleModule").i(findDevice);

                Object findDeviceData1 = JSONArray.toJSON(findDeviceData);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("data1",findDeviceData.toString());
                jsonObject1.put("data2",findDeviceData1);
                sendMsg(callback,"设备防丢数据返回",jsonObject1.toJSONString(),1);
            }
        });
    }


    /**
     * 监听手环查找手机的回调
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingFindPhone(JSONObject args,UniJSCallback callback){
        // Unlike the other methods, this sends no request to the band. It registers a listener,
        // and the 200 here only confirms that registration.
        sendMsg(callback,"手机防丢数据读取开始",null,200);

        // The listener fires each time the band asks to find the phone. Each event is sent through
        // the same callback with code 1, so the JS side may get several messages after the first.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingFindPhoneListener(
                new IFindPhonelistener() {
                    @Override
                    public void findPhone() {
                        Logger.t("BleModule").i("已监听到手环要查找手机");

                        JSONObject jsonObject1 = new JSONObject();
                        sendMsg(callback,"已监听到手环要查找手机",null,1);
                    }
                });
    }


}
