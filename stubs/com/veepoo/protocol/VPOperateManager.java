// Stand-in for the watch SDK's manager together with the simulated watch (see the class comment).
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
import com.veepoo.protocol.listener.data.IOriginData3Listener;
import com.veepoo.protocol.listener.data.IOriginDataListener;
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
import com.veepoo.protocol.model.datas.AlarmData2;
import com.veepoo.protocol.model.datas.AlarmData;
import com.veepoo.protocol.model.datas.AllSetData;
import com.veepoo.protocol.model.datas.AutoDetectOriginData;
import com.veepoo.protocol.model.datas.AutoDetectStateData;
import com.veepoo.protocol.model.datas.BatteryData;
import com.veepoo.protocol.model.datas.BpData;
import com.veepoo.protocol.model.datas.BpSettingData;
import com.veepoo.protocol.model.datas.CheckWearData;
import com.veepoo.protocol.model.datas.CountDownData;
import com.veepoo.protocol.model.datas.DrinkData;
import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;
import com.veepoo.protocol.model.datas.FatigueData;
import com.veepoo.protocol.model.datas.FindDeviceData;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HRVOriginData;
import com.veepoo.protocol.model.datas.HeartData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.LanguageData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.datas.LowPowerData;
import com.veepoo.protocol.model.datas.NightTurnWristeData;
import com.veepoo.protocol.model.datas.OriginData3;
import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.PersonInfoData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.ScreenLightData;
import com.veepoo.protocol.model.datas.ScreenLightTimeData;
import com.veepoo.protocol.model.datas.ScreenStyleData;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.datas.SleepPrecisionData;
import com.veepoo.protocol.model.datas.Spo2hData;
import com.veepoo.protocol.model.datas.Spo2hOriginData;
import com.veepoo.protocol.model.datas.SportData;
import com.veepoo.protocol.model.datas.SportModelOriginHeadData;
import com.veepoo.protocol.model.datas.SportModelOriginItemData;
import com.veepoo.protocol.model.datas.SportModelStateData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.datas.WomenData;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.ECameraStatus;
import com.veepoo.protocol.model.enums.ECountDownStatus;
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
import java.util.ArrayList;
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

    /**
     * Reports the one device in the file and stops at once. The SDK's scan goes over Bluetooth,
     * reports each watch it hears and ends only when its scan time runs out or it is stopped.
     */
    public void startScanDevice(SearchResponse searchResponse) {
        searchResponse.onSearchStarted();
        searchResponse.onDeviceFounded(new SearchResult(watch.getString("name"), watch.getString("mac"), watch.getIntValue("rssi")));
        searchResponse.onSearchStopped();
    }

    public void registerConnectStatusListener(String mac, IABleConnectStatusListener listener) {
        connectStatusListeners.put(mac == null ? null : mac.toUpperCase(), listener);
    }

    public void connectDevice(String mac, String name, IConnectResponse connectResponse, INotifyResponse notifyResponse) {
        // Only the file's mac connects, in any letter case. Any other mac, or null, fails at once
        // with -1 and no status change, where the SDK would try a Bluetooth connection to that
        // address.
        if (mac == null || !mac.equalsIgnoreCase(watch.getString("mac"))) {
            connectResponse.connectState(-1, null, false);
            return;
        }
        connectedMac = mac;
        // Whether the watch answers in OAD mode comes from the file's oadModel flag, not from a
        // device.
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
        written(bleWriteResponse);
        sleep(sleepDataListener, 0, watchDataDay);
    }

    // Plays the sleep records of days from..to-1 (day 0 is today), then the end of the read.
    private void sleep(ISleepDataListener sleepDataListener, int from, int to) {
        for (JSONObject record : records("sleep", from, to, 0)) {
            sleepDataListener.onSleepDataChange(sleepData(record));
        }
        sleepDataListener.onReadSleepComplete();
    }

    // A record marked "precise" is a precise sleep record.
    private SleepData sleepData(JSONObject record) {
        return record.getBooleanValue("precise") ? Model.from(record, SleepPrecisionData.class) : Model.from(record, SleepData.class);
    }

    // The records under key whose "day" lies in from..to-1; on the first day only those from package "position" on.
    private List<JSONObject> records(String key, int from, int to, int position) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = watch.getJSONArray(key);
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject record = all.getJSONObject(i);
            int day = record.getIntValue("day");
            if (day >= from && day < to && (day > from || record.getIntValue("packageNumber") >= position)) {
                found.add(record);
            }
        }
        return found;
    }

    private <T> List<T> models(String key, int from, int to, int position, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (JSONObject record : records(key, from, to, position)) {
            found.add(Model.from(record, type));
        }
        return found;
    }

    public void readSleepDataFromDay(IBleWriteResponse bleWriteResponse, ISleepDataListener sleepDataListener, int fromDay, int watchDataDay) {
        written(bleWriteResponse);
        sleep(sleepDataListener, fromDay, watchDataDay);
    }

    public void readSleepDataSingleDay(IBleWriteResponse bleWriteResponse, ISleepDataListener sleepDataListener, int day, int watchDataDay) {
        written(bleWriteResponse);
        sleep(sleepDataListener, day, Math.min(day + 1, watchDataDay));
    }

    public void readOriginData(IBleWriteResponse bleWriteResponse, IOriginProgressListener originProgressListener, int watchDataDay) {
        written(bleWriteResponse);
        origin(originProgressListener, 0, watchDataDay, 0);
    }

    // A protocol-3 listener hears the lists (five-minute, HRV, SpO2) and the half-hour data; an older one hears the
    // five-minute records one by one and the half-hour data. Then the end of the read.
    private void origin(IOriginProgressListener originProgressListener, int from, int to, int position) {
        List<OriginHalfHourData> halfHours = models("halfHourData", from, to, 0, OriginHalfHourData.class);
        if (originProgressListener instanceof IOriginData3Listener) {
            IOriginData3Listener listener = (IOriginData3Listener) originProgressListener;
            List<OriginData3> fiveMinutes = models("originData3", from, to, position, OriginData3.class);
            if (!fiveMinutes.isEmpty()) {
                listener.onOriginFiveMinuteListDataChange(fiveMinutes);
            }
            for (OriginHalfHourData halfHour : halfHours) {
                listener.onOriginHalfHourDataChange(halfHour);
            }
            List<HRVOriginData> hrvs = models("hrvOrigin", from, to, 0, HRVOriginData.class);
            if (!hrvs.isEmpty()) {
                listener.onOriginHRVOriginListDataChange(hrvs);
            }
            List<Spo2hOriginData> spo2hs = models("spo2hOrigin", from, to, 0, Spo2hOriginData.class);
            if (!spo2hs.isEmpty()) {
                listener.onOriginSpo2OriginListDataChange(spo2hs);
            }
        } else {
            IOriginDataListener listener = (IOriginDataListener) originProgressListener;
            for (OriginData fiveMinute : models("originData", from, to, position, OriginData.class)) {
                listener.onOringinFiveMinuteDataChange(fiveMinute);
            }
            for (OriginHalfHourData halfHour : halfHours) {
                listener.onOringinHalfHourDataChange(halfHour);
            }
        }
        originProgressListener.onReadOriginComplete();
    }

    public void readOriginDataFromDay(IBleWriteResponse bleWriteResponse, IOriginProgressListener originProgressListener, int fromDay, int position, int watchDataDay) {
        written(bleWriteResponse);
        origin(originProgressListener, fromDay, watchDataDay, position);
    }

    public void readOriginDataSingleDay(IBleWriteResponse bleWriteResponse, IOriginProgressListener originProgressListener, int day, int position, int watchDataDay) {
        written(bleWriteResponse);
        origin(originProgressListener, day, Math.min(day + 1, watchDataDay), position);
    }

    public void readAllHealthData(IAllHealthDataListener allHealthDataListener, int watchDataDay) {
        for (OriginData fiveMinute : models("originData", 0, watchDataDay, 0, OriginData.class)) {
            allHealthDataListener.onOringinFiveMinuteDataChange(fiveMinute);
        }
        for (OriginHalfHourData halfHour : models("halfHourData", 0, watchDataDay, 0, OriginHalfHourData.class)) {
            allHealthDataListener.onOringinHalfHourDataChange(halfHour);
        }
        allHealthDataListener.onReadOriginComplete();
        for (JSONObject record : records("sleep", 0, watchDataDay, 0)) {
            allHealthDataListener.onSleepDataChange(sleepData(record));
        }
        allHealthDataListener.onReadSleepComplete();
    }

    public void readDrinkData(IBleWriteResponse bleWriteResponse, IDrinkDataListener drinkDataListener) {
        written(bleWriteResponse);
        List<DrinkData> drinks = models("drinkData", 0, Integer.MAX_VALUE, 0, DrinkData.class);
        for (int i = 0; i < drinks.size(); i++) {
            drinkDataListener.onDrinkDataChange(i, drinks.get(i));
        }
        drinkDataListener.onReadDrinkComplete();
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
        written(bleWriteResponse);
        for (JSONObject record : records("hrvOrigin", 0, watchDataDay, 0)) {
            HRVOriginData hrv = Model.from(record, HRVOriginData.class);
            hrvOriginDataListener.onReadOriginProgressDetail(record.getIntValue("day"), hrv.getDate(), hrv.getAllCurrentPackNumber(), hrv.getCurrentPackNumber());
            hrvOriginDataListener.onHRVOriginListener(hrv);
        }
        hrvOriginDataListener.onReadOriginComplete();
    }

    public void readSportStep(IBleWriteResponse bleWriteResponse, ISportDataListener sportDataListener) {
        written(bleWriteResponse);
        sportDataListener.onSportDataChange(model("sportStep", SportData.class));
    }

    public void startSportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener) {
        sportModel(bleWriteResponse, sportModelStateListener, true, 0);
    }

    // Stores whether a sport mode runs, and which sport when one is given, and answers with the state.
    private void sportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener, boolean running, Integer sportType) {
        written(bleWriteResponse);
        JSONObject state = watch.getJSONObject("sportModelState");
        state.put("running", running);
        if (sportType != null) {
            state.put("sportType", sportType);
        }
        sportModelStateListener.onSportModelStateChange(model("sportModelState", SportModelStateData.class));
    }

    public void startMultSportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener, SportModelSetting sportModelSetting) {
        sportModel(bleWriteResponse, sportModelStateListener, true, fieldsOf(sportModelSetting).getIntValue("sportType"));
    }

    public void stopSportModel(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener) {
        sportModel(bleWriteResponse, sportModelStateListener, false, null);
    }

    public void readBattery(IBleWriteResponse bleWriteResponse, IBatteryDataListener batteryDataListener) {
        written(bleWriteResponse);
        batteryDataListener.onDataChange(model("battery", BatteryData.class));
    }

    public void setttingCheckWear(IBleWriteResponse bleWriteResponse, ICheckWearDataListener checkWearDataListener, CheckWearSetting checkWearSetting) {
        written(bleWriteResponse);
        checkWearDataListener.onCheckWearDataChange(hold("checkWear", checkWearSetting, CheckWearData.class));
    }

    /**
     * Stores the given fields (a setting, or a map) into the watch's record under key, where a null field keeps the
     * watch's value; answers the record as the given model.
     */
    private <T> T hold(String key, Object fields, Class<T> type) {
        JSONObject held = watch.getJSONObject(key);
        if (held == null) {
            watch.put(key, held = new JSONObject(true));
        }
        held.putAll(fieldsOf(fields));
        return model(key, type);
    }

    public void startDetectHeart(IBleWriteResponse bleWriteResponse, IHeartDataListener heartDataListener) {
        written(bleWriteResponse);
        watch.put("measuring", "heartDetect");
        // Every reading in the file is played before this returns, and measuring stays set,
        // whereas the SDK's watch keeps reporting until the stop call. Because the calls are
        // synchronous, the measuring check ends a stream early only when a listener calls the stop
        // from inside its callback. The blood pressure, SpO2, fatigue, ECG and PTT streams work
        // the same way.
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
        written(bleWriteResponse);
        heartWaringDataListener.onHeartWaringDataChange(model("heartWaring", HeartWaringData.class));
    }

    public void settingHeartWarning(IBleWriteResponse bleWriteResponse, IHeartWaringDataListener heartWaringDataListener, HeartWaringSetting heartWaringSetting) {
        written(bleWriteResponse);
        heartWaringDataListener.onHeartWaringDataChange(hold("heartWaring", heartWaringSetting, HeartWaringData.class));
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
        written(bleWriteResponse);
        bpSettingDataListener.onDataChange(bpSetting(bpSetting, false));
    }

    // The watch reports the mode that the private-mode flag selects; a cancel turns angio adjusting off.
    private BpSettingData bpSetting(BpSetting bpSetting, boolean cancelAngioAdjust) {
        JSONObject fields = fieldsOf(bpSetting);
        fields.put("model", (Boolean) fields.remove("isOpenPrivateModel") ? EBPDetectModel.DETECT_MODEL_PRIVATE : EBPDetectModel.DETECT_MODEL_PUBLIC);
        fields.put("angioAdjuster", fields.getBooleanValue("angioAdjuster") && !cancelAngioAdjust);
        return hold("bpSetting", fields, BpSettingData.class);
    }

    public void readDetectBP(IBleWriteResponse bleWriteResponse, IBPSettingDataListener bpSettingDataListener) {
        written(bleWriteResponse);
        bpSettingDataListener.onDataChange(model("bpSetting", BpSettingData.class));
    }

    public void cancelAngioAdjust(IBleWriteResponse bleWriteResponse, IBPSettingDataListener bpSettingDataListener, BpSetting bpSetting) {
        written(bleWriteResponse);
        bpSettingDataListener.onDataChange(bpSetting(bpSetting, true));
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
        written(bleWriteResponse);
        allSetDataListener.onAllSetDataChangeListener(model("spo2hAutoDetect", AllSetData.class));
    }

    public void settingSpo2hAutoDetect(IBleWriteResponse bleWriteResponse, IAllSetDataListener allSetDataListener, AllSetSetting allSetSetting) {
        written(bleWriteResponse);
        JSONObject fields = fieldsOf(allSetSetting);
        fields.put("openState", fields.get("isOpen"));
        allSetDataListener.onAllSetDataChangeListener(hold("spo2hAutoDetect", fields, AllSetData.class));
    }

    public void settingAlarm(IBleWriteResponse bleWriteResponse, IAlarmDataListener alarmDataListener, List<AlarmSetting> alarmSettings) {
        written(bleWriteResponse);
        alarmDataListener.onAlarmDataChangeListener(hold("alarm", new JSONObject().fluentPut("alarmSettingList", alarmSettings), AlarmData.class));
    }

    public void readAlarm(IBleWriteResponse bleWriteResponse, IAlarmDataListener alarmDataListener) {
        written(bleWriteResponse);
        alarmDataListener.onAlarmDataChangeListener(model("alarm", AlarmData.class));
    }

    public void readAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener) {
        written(bleWriteResponse);
        alarm2DataListListener.onAlarmDataChangeListListener(model("alarm2", AlarmData2.class));
    }

    public void addAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener, Alarm2Setting alarm2Setting) {
        written(bleWriteResponse);
        JSONObject alarm = fieldsOf(alarm2Setting);
        int id = 1;
        while (alarm2Index(id) >= 0) {
            id++;
        }
        alarm.put("alarmId", id);
        alarms2().add(alarm);
        alarm2DataListListener.onAlarmDataChangeListListener(model("alarm2", AlarmData2.class));
    }

    private JSONArray alarms2() {
        return watch.getJSONObject("alarm2").getJSONArray("alarm2SettingList");
    }

    private int alarm2Index(int alarmId) {
        for (int i = 0; i < alarms2().size(); i++) {
            if (alarms2().getJSONObject(i).getIntValue("alarmId") == alarmId) {
                return i;
            }
        }
        return -1;
    }

    public void modifyAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener, Alarm2Setting alarm2Setting) {
        written(bleWriteResponse);
        int i = alarm2Index(alarm2Setting.getAlarmId());
        if (i >= 0) {
            alarms2().set(i, fieldsOf(alarm2Setting));
        }
        alarm2DataListListener.onAlarmDataChangeListListener(model("alarm2", AlarmData2.class));
    }

    public void deleteAlarm2(IBleWriteResponse bleWriteResponse, IAlarm2DataListListener alarm2DataListListener, Alarm2Setting alarm2Setting) {
        written(bleWriteResponse);
        int i = alarm2Index(alarm2Setting.getAlarmId());
        if (i >= 0) {
            alarms2().remove(i);
        }
        alarm2DataListListener.onAlarmDataChangeListListener(model("alarm2", AlarmData2.class));
    }

    public void settingLongSeat(IBleWriteResponse bleWriteResponse, LongSeatSetting longSeatSetting, ILongSeatDataListener longSeatDataListener) {
        written(bleWriteResponse);
        longSeatDataListener.onLongSeatDataChange(hold("longSeat", longSeatSetting, LongSeatData.class));
    }

    public void readLongSeat(IBleWriteResponse bleWriteResponse, ILongSeatDataListener longSeatDataListener) {
        written(bleWriteResponse);
        longSeatDataListener.onLongSeatDataChange(model("longSeat", LongSeatData.class));
    }

    public void settingDeviceLanguage(IBleWriteResponse bleWriteResponse, ILanguageDataListener languageDataListener, ELanguage language) {
        written(bleWriteResponse);
        languageDataListener.onLanguageDataChange(hold("language", new JSONObject().fluentPut("language", language), LanguageData.class));
    }

    public void settingCountDown(IBleWriteResponse bleWriteResponse, CountDownSetting countDownSetting, ICountDownListener countDownListener) {
        written(bleWriteResponse);
        // Counts down at once: one COUNT_ING snapshot per second left, then COUNT_END.
        JSONObject setting = fieldsOf(countDownSetting);
        boolean byApp = setting.getBooleanValue("isCountDownByApp");
        JSONObject fields = new JSONObject(true).fluentPut("oprateSuccess", true).fluentPut("countDownByWatch", !byApp)
                .fluentPut("openWatchUI", setting.getBooleanValue("isOpenWatchUI"));
        for (int left = setting.getIntValue("second"); left >= 0; left--) {
            fields.put(byApp ? "countDownSecondApp" : "countDownSecondWatch", left);
            fields.put("status", left > 0 ? ECountDownStatus.COUNT_ING : ECountDownStatus.COUNT_END);
            countDownListener.OnCountDownDataChange(hold("countDown", fields, CountDownData.class));
        }
    }

    public void readCountDown(IBleWriteResponse bleWriteResponse, ICountDownListener countDownListener) {
        written(bleWriteResponse);
        countDownListener.OnCountDownDataChange(model("countDown", CountDownData.class));
    }

    public void settingScreenLight(IBleWriteResponse bleWriteResponse, IScreenLightListener screenLightListener, ScreenSetting screenSetting) {
        written(bleWriteResponse);
        screenLightListener.onScreenLightDataChange(hold("screenLight", new JSONObject().fluentPut("screenSetting", screenSetting), ScreenLightData.class));
    }

    public void readScreenLight(IBleWriteResponse bleWriteResponse, IScreenLightListener screenLightListener) {
        written(bleWriteResponse);
        screenLightListener.onScreenLightDataChange(model("screenLight", ScreenLightData.class));
    }

    public void readScreenStyle(IBleWriteResponse bleWriteResponse, IScreenStyleListener screenStyleListener) {
        written(bleWriteResponse);
        screenStyleListener.onScreenStyleDataChange(model("screenStyle", ScreenStyleData.class));
    }

    public void settingScreenStyle(IBleWriteResponse bleWriteResponse, IScreenStyleListener screenStyleListener, int screenStyle) {
        written(bleWriteResponse);
        screenStyleListener.onScreenStyleDataChange(hold("screenStyle", new JSONObject().fluentPut("screenStyle", screenStyle), ScreenStyleData.class));
    }

    public void readScreenLightTime(IBleWriteResponse bleWriteResponse, IScreenLightTimeListener screenLightTimeListener) {
        written(bleWriteResponse);
        screenLightTimeListener.onScreenLightTimeDataChange(model("screenLightTime", ScreenLightTimeData.class));
    }

    public void setScreenLightTime(IBleWriteResponse bleWriteResponse, IScreenLightTimeListener screenLightTimeListener, int time) {
        written(bleWriteResponse);
        screenLightTimeListener.onScreenLightTimeDataChange(hold("screenLightTime", new JSONObject().fluentPut("time", time), ScreenLightTimeData.class));
    }

    public String traversalShareperence() {
        // What the SDK keeps in its preferences: the watch's mac, what the password check reported and the
        // person info last synced, as the watch holds them now.
        JSONObject preferences = new JSONObject(true);
        for (String key : new String[] {"mac", "pwdData", "functionSupport", "socialMsg", "customSetting", "personInfo"}) {
            if (watch.containsKey(key)) {
                preferences.put(key, watch.get(key));
            }
        }
        return preferences.toJSONString();
    }

    public void readSportModelOrigin(IBleWriteResponse bleWriteResponse, ISportModelOriginListener sportModelOriginListener) {
        written(bleWriteResponse);
        JSONArray sessions = watch.getJSONArray("sportModelOrigin");
        for (int i = 0; sessions != null && i < sessions.size(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            sportModelOriginListener.onHeadChangeListListener(Model.from(session.get("head"), SportModelOriginHeadData.class));
            List<SportModelOriginItemData> items = new ArrayList<SportModelOriginItemData>();
            for (Object item : session.getJSONArray("items")) {
                items.add(Model.from(item, SportModelOriginItemData.class));
            }
            sportModelOriginListener.onItemChangeListListener(items);
        }
        sportModelOriginListener.onReadOriginComplete();
    }

    public void readSportModelState(IBleWriteResponse bleWriteResponse, ISportModelStateListener sportModelStateListener) {
        written(bleWriteResponse);
        sportModelStateListener.onSportModelStateChange(model("sportModelState", SportModelStateData.class));
    }

    public void readSpo2hOrigin(IBleWriteResponse bleWriteResponse, ISpo2hOriginDataListener spo2hOriginDataListener, int watchDataDay) {
        written(bleWriteResponse);
        for (Spo2hOriginData spo2h : models("spo2hOrigin", 0, watchDataDay, 0, Spo2hOriginData.class)) {
            spo2hOriginDataListener.onSpo2hOriginListener(spo2h);
        }
        spo2hOriginDataListener.onReadOriginComplete();
    }

    public void clearDeviceData(IBleWriteResponse bleWriteResponse) {
        written(bleWriteResponse);
        for (String key : new String[] {"sleep", "originData", "originData3", "halfHourData", "hrvOrigin", "spo2hOrigin", "drinkData", "sportModelOrigin", "autoDetectOrigin"}) {
            watch.put(key, new JSONArray());
        }
    }

    public void readLowPower(IBleWriteResponse bleWriteResponse, ILowPowerListener lowPowerListener) {
        written(bleWriteResponse);
        lowPowerListener.onLowpowerDataDataChange(model("lowPower", LowPowerData.class));
    }

    public void settingLowpower(IBleWriteResponse bleWriteResponse, ILowPowerListener lowPowerListener, boolean isOpen) {
        written(bleWriteResponse);
        watch.getJSONObject("lowPower").put("open", isOpen);
        lowPowerListener.onLowpowerDataDataChange(model("lowPower", LowPowerData.class));
    }

    public void readAutoDetectOriginDataFromS22(IBleWriteResponse bleWriteResponse, IAutoDetectOriginDataListener autoDetectOriginDataListener, TimeData timeData) {
        written(bleWriteResponse);
        long from = stamp(fieldsOf(timeData));
        List<AutoDetectOriginData> found = new ArrayList<AutoDetectOriginData>();
        JSONArray records = watch.getJSONArray("autoDetectOrigin");
        for (int i = 0; records != null && i < records.size(); i++) {
            if (stamp(records.getJSONObject(i).getJSONObject("time")) >= from) {
                found.add(Model.from(records.get(i), AutoDetectOriginData.class));
            }
        }
        autoDetectOriginDataListener.onAutoDetectOriginDataChangeListener(found);
    }

    // A time as the number yyyyMMddHHmmss, so that times compare as numbers.
    private static long stamp(JSONObject time) {
        long stamp = 0;
        for (String part : new String[] {"year", "month", "day", "hour", "minute", "second"}) {
            stamp = stamp * 100 + time.getIntValue(part);
        }
        return stamp;
    }

    public void readAutoDetectStateFromS22(IBleWriteResponse bleWriteResponse, ICustomProtocolStateListener customProtocolStateListener) {
        written(bleWriteResponse);
        customProtocolStateListener.onS22AutoDetectStateChangeListener(model("autoDetectState", AutoDetectStateData.class));
    }

    public void setAutoDetectStateToS22(IBleWriteResponse bleWriteResponse, ICustomProtocolStateListener customProtocolStateListener, AutoDetectStateSetting autoDetectStateSetting) {
        written(bleWriteResponse);
        store("autoDetectState", autoDetectStateSetting);
        customProtocolStateListener.onS22AutoDetectStateChangeListener(model("autoDetectState", AutoDetectStateData.class));
    }

    public void settingPttModelListener(IPttDetectListener pttDetectListener) {
        wearerActions(IPttDetectListener.class, pttDetectListener);
    }

    // Plays the wearer's actions in the file that the listener has a method for, in order ("type" goes to an int argument).
    private <T> void wearerActions(Class<T> type, T listener) {
        // The actions are played as soon as the listener is registered; with the SDK, such a
        // listener hears nothing until the wearer acts on the watch.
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
        written(bleWriteResponse);
        nightTurnWristeDataListener.onNightTurnWristeDataChange(hold("nightTurnWriste", new JSONObject().fluentPut("isOpen", isOpen), NightTurnWristeData.class));
    }

    public void readNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener) {
        written(bleWriteResponse);
        nightTurnWristeDataListener.onNightTurnWristeDataChange(model("nightTurnWriste", NightTurnWristeData.class));
    }

    public void settingNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener, boolean isOpen, TimeData startTime, TimeData endTime) {
        written(bleWriteResponse);
        JSONObject fields = new JSONObject().fluentPut("isOpen", isOpen).fluentPut("startTime", startTime).fluentPut("endTime", endTime);
        nightTurnWristeDataListener.onNightTurnWristeDataChange(hold("nightTurnWriste", fields, NightTurnWristeData.class));
    }

    public void settingNightTurnWriste(IBleWriteResponse bleWriteResponse, INightTurnWristeDataListener nightTurnWristeDataListener, NightTurnWristSetting nightTurnWristSetting) {
        written(bleWriteResponse);
        nightTurnWristeDataListener.onNightTurnWristeDataChange(hold("nightTurnWriste", nightTurnWristSetting, NightTurnWristeData.class));
    }

    public void readCustomSetting(IBleWriteResponse bleWriteResponse, ICustomSettingDataListener customSettingDataListener) {
        written(bleWriteResponse);
        customSettingDataListener.OnSettingDataChange(model("customSetting", CustomSettingData.class));
    }

    public void changeCustomSetting(IBleWriteResponse bleWriteResponse, ICustomSettingDataListener customSettingDataListener, CustomSetting customSetting) {
        written(bleWriteResponse);
        customSettingDataListener.OnSettingDataChange(hold("customSetting", customSetting, CustomSettingData.class));
    }

    public void settingFindDevice(IBleWriteResponse bleWriteResponse, IFindDeviceDatalistener findDeviceDatalistener, boolean isOpen) {
        written(bleWriteResponse);
        findDeviceDatalistener.onFindDevice(hold("findDevice", new JSONObject().fluentPut("open", isOpen), FindDeviceData.class));
    }

    public void readFindDevice(IBleWriteResponse bleWriteResponse, IFindDeviceDatalistener findDeviceDatalistener) {
        written(bleWriteResponse);
        findDeviceDatalistener.onFindDevice(model("findDevice", FindDeviceData.class));
    }

    public void settingFindPhoneListener(IFindPhonelistener findPhonelistener) {
        wearerActions(IFindPhonelistener.class, findPhonelistener);
    }

    public void readSocialMsg(IBleWriteResponse bleWriteResponse, ISocialMsgDataListener socialMsgDataListener) {
        written(bleWriteResponse);
        socialMsgDataListener.onSocialMsgSupportDataChange(model("socialMsg", FunctionSocailMsgData.class));
    }

    public void settingSocialMsg(IBleWriteResponse bleWriteResponse, ISocialMsgDataListener socialMsgDataListener, FunctionSocailMsgData functionSocailMsgData) {
        written(bleWriteResponse);
        socialMsgDataListener.onSocialMsgSupportDataChange(hold("socialMsg", functionSocailMsgData, FunctionSocailMsgData.class));
    }

    public void sendSocialMsgContent(IBleWriteResponse bleWriteResponse, ContentSetting contentSetting) {
        written(bleWriteResponse);
        if (contentSetting == null) {
            return;
        }
        if (watch.getJSONArray("receivedMessages") == null) {
            watch.put("receivedMessages", new JSONArray());
        }
        watch.getJSONArray("receivedMessages").add(fieldsOf(contentSetting));
    }

    /**
     * Only the write is answered and the simulated watch changes nothing, where the SDK sends the
     * command on to the watch.
     */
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
        if (womenSetting == null) {
            return; // an unknown status gives the module no setting: nothing is sent
        }
        written(bleWriteResponse);
        store("women", womenSetting); // a new state replaces the whole record
        womenDataListener.onWomenDataChange(model("women", WomenData.class));
    }

    public void readWomenState(IBleWriteResponse bleWriteResponse, IWomenDataListener womenDataListener) {
        written(bleWriteResponse);
        womenDataListener.onWomenDataChange(model("women", WomenData.class));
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
        JSONObject device = fieldsOf(oadSetting);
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
        // Four fixed steps, 1/4 to 4/4, giving 0.25, 0.5, 0.75 and 1.0, take the place of the
        // SDK's real download progress; no server is asked.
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
        // The listener is only kept: this stub never reports the adapter turning on or off, as the
        // SDK does.
        this.bluetoothStateListener = bluetoothStateListener;
    }

    private void written(IBleWriteResponse bleWriteResponse) {
        if (bleWriteResponse != null) {
            // Every write is answered with 0 at once. The SDK answers with the Bluetooth write's
            // real result, so a failed write never happens here.
            bleWriteResponse.onResponse(0);
        }
    }

    private <T> T model(String key, Class<T> type) {
        Object value = watch.get(key);
        return value == null ? null : Model.from(value, type);
    }

    private void store(String key, Object model) {
        watch.put(key, fieldsOf(model));
    }

    // A model's or setting's fields, by name.
    private static JSONObject fieldsOf(Object model) {
        return JSON.parseObject(Model.json(model), Feature.OrderedField);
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
