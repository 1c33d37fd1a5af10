package com.veepoo.protocol;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;
import com.veepoo.protocol.listener.base.IABluetoothStateListener;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.IAlarm2DataListListener;
import com.veepoo.protocol.listener.data.IAlarmDataListener;
import com.veepoo.protocol.listener.data.IAllHealthDataListener;
import com.veepoo.protocol.listener.data.IAllSetDataListener;
import com.veepoo.protocol.listener.data.IAutoDetectOriginDataListener;
import com.veepoo.protocol.listener.data.IBPDetectDataListener;
import com.veepoo.protocol.listener.data.IBPSettingDataListener;
import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.listener.data.ICameraDataListener;
import com.veepoo.protocol.listener.data.ICheckWearDataListener;
import com.veepoo.protocol.listener.data.ICountDownListener;
import com.veepoo.protocol.listener.data.ICustomProtocolStateListener;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IDeviceControlPhoneModelState;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.listener.data.IDrinkDataListener;
import com.veepoo.protocol.listener.data.IECGDetectListener;
import com.veepoo.protocol.listener.data.IFatigueDataListener;
import com.veepoo.protocol.listener.data.IFindDeviceDatalistener;
import com.veepoo.protocol.listener.data.IFindPhonelistener;
import com.veepoo.protocol.listener.data.IHRVOriginDataListener;
import com.veepoo.protocol.listener.data.IHeartDataListener;
import com.veepoo.protocol.listener.data.IHeartWaringDataListener;
import com.veepoo.protocol.listener.data.ILanguageDataListener;
import com.veepoo.protocol.listener.data.ILightDataCallBack;
import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.listener.data.ILowPowerListener;
import com.veepoo.protocol.listener.data.INightTurnWristeDataListener;
import com.veepoo.protocol.listener.data.IOriginProgressListener;
import com.veepoo.protocol.listener.data.IPersonInfoDataListener;
import com.veepoo.protocol.listener.data.IPttDetectListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.listener.data.IScreenLightListener;
import com.veepoo.protocol.listener.data.IScreenLightTimeListener;
import com.veepoo.protocol.listener.data.IScreenStyleListener;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.listener.data.ISpo2hDataListener;
import com.veepoo.protocol.listener.data.ISpo2hOriginDataListener;
import com.veepoo.protocol.listener.data.ISportDataListener;
import com.veepoo.protocol.listener.data.ISportModelOriginListener;
import com.veepoo.protocol.listener.data.ISportModelStateListener;
import com.veepoo.protocol.listener.data.IWomenDataListener;
import com.veepoo.protocol.listener.oad.OnUpdateCheckListener;
import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.datas.BpData;
import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;
import com.veepoo.protocol.model.datas.FatigueData;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HeartData;
import com.veepoo.protocol.model.datas.PersonInfoData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.Spo2hData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.ECameraStatus;
import com.veepoo.protocol.model.enums.ECpuType;
import com.veepoo.protocol.model.enums.ELanguage;
import com.veepoo.protocol.model.enums.EOprateStauts;
import com.veepoo.protocol.model.settings.Alarm2Setting;
import com.veepoo.protocol.model.settings.AlarmSetting;
import com.veepoo.protocol.model.settings.AllSetSetting;
import com.veepoo.protocol.model.settings.AutoDetectStateSetting;
import com.veepoo.protocol.model.settings.BpSetting;
import com.veepoo.protocol.model.settings.CheckWearSetting;
import com.veepoo.protocol.model.settings.ContentSetting;
import com.veepoo.protocol.model.settings.CountDownSetting;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.CustomSettingData;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;
import com.veepoo.protocol.model.settings.NightTurnWristSetting;
import com.veepoo.protocol.model.settings.OadSetting;
import com.veepoo.protocol.model.settings.ScreenSetting;
import com.veepoo.protocol.model.settings.SportModelSetting;
import com.veepoo.protocol.model.settings.WomenSetting;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the watch SDK's manager together with the watch it talks to, written from this module's calls.
 * The watch is simulated from a JSON file (system property "vp.watch", default stubs/watch.json): {@code watch}
 * holds its whole state, setting calls store into it and reads answer from it, synchronously on the calling thread.
 */
public class VPOperateManager {
    private static VPOperateManager instance;
    private static Context instanceContext;

    private final JSONObject watch;
    private final Map<String, IABleConnectStatusListener> connectStatusListeners = new HashMap<String, IABleConnectStatusListener>();
    private IABluetoothStateListener bluetoothStateListener;
    private String connectedMac;

    private VPOperateManager() {
        String path = System.getProperty("vp.watch");
        if (path == null || path.isEmpty()) {
            path = "stubs/watch.json";
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            watch = JSON.parseObject(text, Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the watch file " + path, e);
        }
    }

    public static synchronized VPOperateManager getMangerInstance(Context context) {
        // Once per process in an app; under Robolectric each test has a fresh application, so a fresh watch.
        Context application = context.getApplicationContext();
        if (instance == null || instanceContext != application) {
            instance = new VPOperateManager();
            instanceContext = application;
        }
        return instance;
    }

    public void startScanDevice(SearchResponse searchResponse) {
        searchResponse.onSearchStarted();
        searchResponse.onDeviceFounded(new SearchResult(watch.getString("name"), watch.getString("mac"), watch.getIntValue("rssi")));
        searchResponse.onSearchStopped();
    }

    public void registerConnectStatusListener(String mac, IABleConnectStatusListener listener) {
        connectStatusListeners.put(mac == null ? null : mac.toUpperCase(), listener);
    }

    public void connectDevice(String mac, String name, IConnectResponse connectResponse, INotifyResponse notifyResponse) {
        if (mac == null || !mac.equalsIgnoreCase(watch.getString("mac"))) {
            connectResponse.connectState(-1, null, false);
            return;
        }
        connectedMac = mac;
        connectResponse.connectState(0, new BleGattProfile(), watch.getBooleanValue("oadModel"));
        connectStatus(mac, 16);
        notifyResponse.notifyState(0);
    }

    public void disconnectWatch(IBleWriteResponse bleWriteResponse) {
        written(bleWriteResponse);
        if (connectedMac != null) {
            String mac = connectedMac;
            connectedMac = null;
            connectStatus(mac, 32);
        }
    }

    public void confirmDevicePwd(IBleWriteResponse bleWriteResponse, IPwdDataListener pwdDataListener, IDeviceFuctionDataListener functionDataListener, ISocialMsgDataListener socialMsgDataListener, ICustomSettingDataListener customSettingDataListener, String pwd, boolean is24Hourmodel) {
        written(bleWriteResponse);
        if (pwd == null || !pwd.equals(watch.getString("password"))) {
            pwdDataListener.onPwdDataChange(pwdData("CHECK_FAIL", false));
            return;
        }
        watch.getJSONObject("customSetting").put("is24Hour", is24Hourmodel);
        pwdDataListener.onPwdDataChange(pwdData("CHECK_SUCCESS", true));
        functionDataListener.onFunctionSupportDataChange(model("functionSupport", FunctionDeviceSupportData.class));
        socialMsgDataListener.onSocialMsgSupportDataChange(model("socialMsg", FunctionSocailMsgData.class));
        customSettingDataListener.OnSettingDataChange(model("customSetting", CustomSettingData.class));
    }

    public void syncPersonInfo(IBleWriteResponse bleWriteResponse, IPersonInfoDataListener personInfoDataListener, PersonInfoData personInfoData) {
        written(bleWriteResponse);
        store("personInfo", personInfoData);
        personInfoDataListener.OnPersoninfoDataChange(EOprateStauts.SUCCESS);
    }

    public void readSleepData(IBleWriteResponse bleWriteResponse, ISleepDataListener sleepDataListener, int watchDataDay) {
    }

    public void readSleepDataFromDay(IBleWriteResponse bleWriteResponse, ISleepDataListener sleepDataListener, int fromDay, int watchDataDay) {
    }

    public void readSleepDataSingleDay(IBleWriteResponse bleWriteResponse, ISleepDataListener sleepDataListener, int day, int watchDataDay) {
    }

    public void readOriginData(IBleWriteResponse bleWriteResponse, IOriginProgressListener originProgressListener, int watchDataDay) {
    }

    public void readOriginDataFromDay(IBleWriteResponse bleWriteResponse, IOriginProgressListener originProgressListener, int fromDay, int position, int watchDataDay) {
    }

    public void readOriginDataSingleDay(IBleWriteResponse bleWriteResponse, IOriginProgressListener originProgressListener, int day, int position, int watchDataDay) {
    }

    public void readAllHealthData(IAllHealthDataListener allHealthDataListener, int watchDataDay) {
    }

    public void readDrinkData(IBleWriteResponse bleWriteResponse, IDrinkDataListener drinkDataListener) {
    }

    public void startDetectECG(IBleWriteResponse bleWriteResponse, boolean isNeedCurve, IECGDetectListener ecgDetectListener) {
        written(bleWriteResponse);
        ecgStream("ecgDetect", isNeedCurve, ecgDetectListener, null);
    }

    // One measurement at a time: a start names it in the state, a stop ends it, and a stream goes on only while it runs.
    private boolean measuring(String name) {
        return name.equals(watch.getString("measuring"));
    }

    // An ECG or PTT measurement from the file: info, then per sample the waveform (when wanted) and the state, then the result.
    private void ecgStream(String key, boolean isNeedCurve, IECGDetectListener ecg, IPttDetectListener ptt) {
        JSONObject record = watch.getJSONObject(key);
        watch.put("measuring", key);
        if (record == null) {
            return;
        }
        EcgDetectInfo info = Model.from(record.get("info"), EcgDetectInfo.class);
        if (ecg != null) ecg.onEcgDetectInfoChange(info); else ptt.onEcgDetectInfoChange(info);
        for (Object item : record.getJSONArray("samples")) {
            JSONObject sample = (JSONObject) item;
            if (!measuring(key)) {
                return;
            }
            if (isNeedCurve) {
                int[] adc = sample.getObject("adc", int[].class);
                if (ecg != null) ecg.onEcgADCChange(adc); else ptt.onEcgADCChange(adc);
            }
            EcgDetectState state = Model.from(sample.get("state"), EcgDetectState.class);
            if (ecg != null) ecg.onEcgDetectStateChange(state); else ptt.onEcgDetectStateChange(state);
        }
        if (measuring(key)) {
            EcgDetectResult result = Model.from(record.get("result"), EcgDetectResult.class);
            if (ecg != null) ecg.onEcgDetectResultChange(result); else ptt.onEcgDetectResultChange(result);
        }
    }

    public void stopDetectECG(IBleWriteResponse bleWriteResponse, boolean isNeedCurve, IECGDetectListener ecgDetectListener) {
        written(bleWriteResponse);
        watch.remove("measuring");
    }

    public void readHRVOrigin(IBleWriteResponse bleWriteResponse, IHRVOriginDataListener hrvOriginDataListener, int watchDataDay) {
    }

    public void readSportStep(IBleWriteResponse bleWriteResponse, ISportDataListener sportDataListener) {
    }

    public void startSportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener) {
    }

    public void startMultSportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener, SportModelSetting sportModelSetting) {
    }

    public void stopSportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener) {
    }

    public void readBattery(IBleWriteResponse bleWriteResponse, IBatteryDataListener batteryDataListener) {
    }

    public void setttingCheckWear(IBleWriteResponse bleWriteResponse, ICheckWearDataListener checkWearDataListener, CheckWearSetting checkWearSetting) {
    }

    public void startDetectHeart(IBleWriteResponse bleWriteResponse, IHeartDataListener heartDataListener) {
        written(bleWriteResponse);
        watch.put("measuring", "heartDetect");
        for (Object reading : readings("heartDetect")) {
            if (!measuring("heartDetect")) {
                return;
            }
            heartDataListener.onDataChange(Model.from(reading, HeartData.class));
        }
    }

    private JSONArray readings(String key) {
        JSONArray list = watch.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    public void stopDetectHeart(IBleWriteResponse bleWriteResponse) {
        written(bleWriteResponse);
        watch.remove("measuring");
    }

    public void readHeartWarning(IBleWriteResponse bleWriteResponse, IHeartWaringDataListener heartWaringDataListener) {
    }

    public void settingHeartWarning(IBleWriteResponse bleWriteResponse, IHeartWaringDataListener heartWaringDataListener, HeartWaringSetting heartWaringSetting) {
    }

    public void startDetectBP(IBleWriteResponse bleWriteResponse, IBPDetectDataListener bpDetectDataListener, EBPDetectModel bpDetectModel) {
        written(bleWriteResponse);
        watch.put("measuring", "bpDetect");
        JSONObject byModel = watch.getJSONObject("bpDetect");
        JSONArray list = byModel == null ? null : byModel.getJSONArray(bpDetectModel.name());
        for (Object reading : list == null ? new JSONArray() : list) {
            if (!measuring("bpDetect")) {
                return;
            }
            bpDetectDataListener.onDataChange(Model.from(reading, BpData.class));
        }
    }

    public void stopDetectBP(IBleWriteResponse bleWriteResponse, EBPDetectModel bpDetectModel) {
        written(bleWriteResponse);
        watch.remove("measuring");
    }

    public void settingDetectBP(IBleWriteResponse bleWriteResponse, IBPSettingDataListener bpSettingDataListener, BpSetting bpSetting) {
    }

    public void readDetectBP(IBleWriteResponse bleWriteResponse, IBPSettingDataListener bpSettingDataListener) {
    }

    public void cancelAngioAdjust(IBleWriteResponse bleWriteResponse, IBPSettingDataListener bpSettingDataListener, BpSetting bpSetting) {
    }

    public void startDetectSPO2H(IBleWriteResponse bleWriteResponse, ISpo2hDataListener spo2hDataListener, ILightDataCallBack lightDataCallBack) {
        written(bleWriteResponse);
        watch.put("measuring", "spo2hDetect");
        for (Object item : readings("spo2hDetect")) {
            JSONObject sample = (JSONObject) item;
            if (!measuring("spo2hDetect")) {
                return;
            }
            spo2hDataListener.onSpO2HADataChange(Model.from(sample.get("reading"), Spo2hData.class));
            if (lightDataCallBack != null) {
                lightDataCallBack.onGreenLightDataChange(sample.getObject("greenLight", int[].class));
            }
        }
    }

    // The watch answers a stop with its last reading.
    public void stopDetectSPO2H(IBleWriteResponse bleWriteResponse, ISpo2hDataListener spo2hDataListener) {
        written(bleWriteResponse);
        watch.remove("measuring");
        JSONArray list = readings("spo2hDetect");
        if (spo2hDataListener != null && !list.isEmpty()) {
            spo2hDataListener.onSpO2HADataChange(Model.from(list.getJSONObject(list.size() - 1).get("reading"), Spo2hData.class));
        }
    }

    public void readSpo2hAutoDetect(IBleWriteResponse bleWriteResponse, IAllSetDataListener allSetDataListener) {
    }

    public void settingSpo2hAutoDetect(IBleWriteResponse bleWriteResponse, IAllSetDataListener allSetDataListener, AllSetSetting allSetSetting) {
    }

    public void settingAlarm(IBleWriteResponse bleWriteResponse, IAlarmDataListener alarmDataListener, List<AlarmSetting> alarmSettings) {
    }

    public void readAlarm(IBleWriteResponse bleWriteResponse, IAlarmDataListener alarmDataListener) {
    }

    public void readAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener) {
    }

    public void addAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener, Alarm2Setting alarm2Setting) {
    }

    public void modifyAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener, Alarm2Setting alarm2Setting) {
    }

    public void deleteAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener, Alarm2Setting alarm2Setting) {
    }

    public void settingLongSeat(IBleWriteResponse bleWriteResponse, LongSeatSetting longSeatSetting, ILongSeatDataListener longSeatDataListener) {
    }

    public void readLongSeat(IBleWriteResponse bleWriteResponse, ILongSeatDataListener longSeatDataListener) {
    }

    public void settingDeviceLanguage(IBleWriteResponse bleWriteResponse, ILanguageDataListener languageDataListener, ELanguage language) {
    }

    public void settingCountDown(IBleWriteResponse bleWriteResponse, CountDownSetting countDownSetting, ICountDownListener countDownListener) {
    }

    public void readCountDown(IBleWriteResponse bleWriteResponse, ICountDownListener countDownListener) {
    }

    public void settingScreenLight(IBleWriteResponse bleWriteResponse, IScreenLightListener screenLightListener, ScreenSetting screenSetting) {
    }

    public void readScreenLight(IBleWriteResponse bleWriteResponse, IScreenLightListener screenLightListener) {
    }

    public void readScreenStyle(IBleWriteResponse bleWriteResponse, IScreenStyleListener screenStyleListener) {
    }

    public void settingScreenStyle(IBleWriteResponse bleWriteResponse, IScreenStyleListener screenStyleListener, int screenStyle) {
    }

    public void readScreenLightTime(IBleWriteResponse bleWriteResponse, IScreenLightTimeListener screenLightTimeListener) {
    }

    public void setScreenLightTime(IBleWriteResponse bleWriteResponse, IScreenLightTimeListener screenLightTimeListener, int time) {
    }

    public String traversalShareperence() {
        return null;
    }

    public void readSportModelOrigin(IBleWriteResponse bleWriteResponse, ISportModelOriginListener sportModelOriginListener) {
    }

    public void readSportModelState(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener) {
    }

    public void readSpo2hOrigin(IBleWriteResponse bleWriteResponse, ISpo2hOriginDataListener spo2hOriginDataListener, int watchDataDay) {
    }

    public void clearDeviceData(IBleWriteResponse bleWriteResponse) {
    }

    public void readLowPower(IBleWriteResponse bleWriteResponse, ILowPowerListener lowPowerListener) {
    }

    public void settingLowpower(IBleWriteResponse bleWriteResponse, ILowPowerListener lowPowerListener, boolean isOpen) {
    }

    public void readAutoDetectOriginDataFromS22(IBleWriteResponse bleWriteResponse, IAutoDetectOriginDataListener autoDetectOriginDataListener, TimeData timeData) {
    }

    public void readAutoDetectStateFromS22(IBleWriteResponse bleWriteResponse, ICustomProtocolStateListener customProtocolStateListener) {
    }

    public void setAutoDetectStateToS22(IBleWriteResponse bleWriteResponse, ICustomProtocolStateListener customProtocolStateListener, AutoDetectStateSetting autoDetectStateSetting) {
    }

    public void settingPttModelListener(IPttDetectListener pttDetectListener) {
        wearerActions(IPttDetectListener.class, pttDetectListener);
    }

    // Plays the wearer's actions in the file that the listener has a method for, in order ("type" goes to an int argument).
    private <T> void wearerActions(Class<T> type, T listener) {
        for (Object item : readings("wearerActions")) {
            JSONObject action = (JSONObject) item;
            for (Method method : type.getMethods()) {
                if (method.getName().equals(action.getString("action"))) {
                    try {
                        method.invoke(listener, method.getParameterCount() == 0 ? new Object[0] : new Object[] {action.getIntValue("type")});
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public void startReadPttSignData(IBleWriteResponse bleWriteResponse, boolean isNeedCurve, IPttDetectListener pttDetectListener) {
        written(bleWriteResponse);
        ecgStream("pttDetect", isNeedCurve, null, pttDetectListener);
    }

    public void stopReadPttSignData(IBleWriteResponse bleWriteResponse, boolean isNeedCurve, IPttDetectListener pttDetectListener) {
        written(bleWriteResponse);
        watch.remove("measuring");
    }

    public void modifyDevicePwd(IBleWriteResponse bleWriteResponse, IPwdDataListener pwdDataListener, String pwd) {
        written(bleWriteResponse);
        watch.put("password", pwd);
        pwdDataListener.onPwdDataChange(pwdData("SETTING_SUCCESS", true));
    }

    public void startCamera(IBleWriteResponse bleWriteResponse, ICameraDataListener cameraDataListener) {
        written(bleWriteResponse);
        watch.put("cameraMode", true);
        cameraDataListener.OnCameraDataChange(ECameraStatus.OPEN);
    }

    public void stopCamera(IBleWriteResponse bleWriteResponse, ICameraDataListener cameraDataListener) {
        written(bleWriteResponse);
        watch.put("cameraMode", false);
        cameraDataListener.OnCameraDataChange(ECameraStatus.CLOSE);
    }

    public void settingNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener, boolean isOpen) {
    }

    public void readNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener) {
    }

    public void settingNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener, boolean isOpen, TimeData startTime, TimeData endTime) {
    }

    public void settingNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener, NightTurnWristSetting nightTurnWristSetting) {
    }

    public void readCustomSetting(IBleWriteResponse bleWriteResponse, ICustomSettingDataListener customSettingDataListener) {
    }

    public void changeCustomSetting(IBleWriteResponse bleWriteResponse, ICustomSettingDataListener customSettingDataListener, CustomSetting customSetting) {
    }

    public void settingFindDevice(IBleWriteResponse bleWriteResponse, IFindDeviceDatalistener findDeviceDatalistener, boolean isOpen) {
    }

    public void readFindDevice(IBleWriteResponse bleWriteResponse, IFindDeviceDatalistener findDeviceDatalistener) {
    }

    public void settingFindPhoneListener(IFindPhonelistener findPhonelistener) {
        wearerActions(IFindPhonelistener.class, findPhonelistener);
    }

    public void readSocialMsg(IBleWriteResponse bleWriteResponse, ISocialMsgDataListener socialMsgDataListener) {
    }

    public void settingSocialMsg(IBleWriteResponse bleWriteResponse, ISocialMsgDataListener socialMsgDataListener, FunctionSocailMsgData functionSocailMsgData) {
    }

    public void sendSocialMsgContent(IBleWriteResponse bleWriteResponse, ContentSetting contentSetting) {
        written(bleWriteResponse);
        if (contentSetting == null) {
            return;
        }
        if (watch.getJSONArray("receivedMessages") == null) {
            watch.put("receivedMessages", new JSONArray());
        }
        watch.getJSONArray("receivedMessages").add(JSON.parseObject(Model.json(contentSetting), Feature.OrderedField));
    }

    public void offhookOrIdlePhone(IBleWriteResponse bleWriteResponse) {
        written(bleWriteResponse);
    }

    public void settingDeviceControlPhone(IDeviceControlPhoneModelState deviceControlPhoneModelState) {
        wearerActions(IDeviceControlPhoneModelState.class, deviceControlPhoneModelState);
    }

    public void startDetectFatigue(IBleWriteResponse bleWriteResponse, IFatigueDataListener fatigueDataListener) {
        written(bleWriteResponse);
        watch.put("measuring", "fatigueDetect");
        for (Object reading : readings("fatigueDetect")) {
            if (!measuring("fatigueDetect")) {
                return;
            }
            fatigueDataListener.onFatigueDataListener(Model.from(reading, FatigueData.class));
        }
    }

    public void settingWomenState(IBleWriteResponse bleWriteResponse, IWomenDataListener womenDataListener, WomenSetting womenSetting) {
    }

    public void readWomenState(IBleWriteResponse bleWriteResponse, IWomenDataListener womenDataListener) {
    }

    // The watch answers a stop with its last reading.
    public void stopDetectFatigue(IBleWriteResponse bleWriteResponse, IFatigueDataListener fatigueDataListener) {
        written(bleWriteResponse);
        watch.remove("measuring");
        JSONArray list = readings("fatigueDetect");
        if (fatigueDataListener != null && !list.isEmpty()) {
            fatigueDataListener.onFatigueDataListener(Model.from(list.get(list.size() - 1), FatigueData.class));
        }
    }

    public void checkVersionAndFile(OadSetting oadSetting, OnUpdateCheckListener onUpdateCheckListener) {
        // The file's "firmware" is the newest one on the server; its package is a local file that stands for the download.
        JSONObject firmware = watch.getJSONObject("firmware");
        if (firmware == null) {
            onUpdateCheckListener.onCheckFail(13);
            return;
        }
        JSONObject device = JSON.parseObject(Model.json(oadSetting));
        String version = firmware.getString("version");
        onUpdateCheckListener.onNetVersionInfo(device.getIntValue("deviceNumber"), version, firmware.getString("description"));
        if (version.equals(device.getString("deviceVersion"))) {
            onUpdateCheckListener.onCheckFail(14);
            return;
        }
        File oadFile = new File(firmware.getString("path"));
        if (!oadFile.exists()) {
            onUpdateCheckListener.onCheckFail(15);
            return;
        }
        for (int step = 1; step <= 4; step++) {
            onUpdateCheckListener.onDownLoadOadFile(step / 4f);
        }
        onUpdateCheckListener.onCheckSuccess(oadFile.getAbsolutePath());
        ECpuType cpuType = firmware.getObject("cpuType", ECpuType.class);
        if (cpuType == null) {
            onUpdateCheckListener.unKnowCpu();
        } else {
            onUpdateCheckListener.findOadDevice(watch.getString("mac"), cpuType);
        }
    }

    public void registerBluetoothStateListener(IABluetoothStateListener bluetoothStateListener) {
        this.bluetoothStateListener = bluetoothStateListener;
    }

    private void written(IBleWriteResponse bleWriteResponse) {
        if (bleWriteResponse != null) {
            bleWriteResponse.onResponse(0);
        }
    }

    private <T> T model(String key, Class<T> type) {
        Object value = watch.get(key);
        return value == null ? null : Model.from(value, type);
    }

    private void store(String key, Object model) {
        watch.put(key, JSON.parseObject(Model.json(model), Feature.OrderedField));
    }

    private PwdData pwdData(String status, boolean withDevice) {
        JSONObject data = withDevice ? (JSONObject) watch.getJSONObject("pwdData").clone() : new JSONObject();
        data.put("status", status);
        return Model.from(data, PwdData.class);
    }

    private void connectStatus(String mac, int status) {
        IABleConnectStatusListener listener = connectStatusListeners.get(mac.toUpperCase());
        if (listener != null) {
            listener.onConnectStatusChanged(mac, status);
        }
    }
}
