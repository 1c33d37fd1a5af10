package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.IAlarm2DataListListener;
import com.veepoo.protocol.listener.data.IAlarmDataListener;
import com.veepoo.protocol.listener.data.IAllSetDataListener;
import com.veepoo.protocol.listener.data.IBPDetectDataListener;
import com.veepoo.protocol.listener.data.IBPSettingDataListener;
import com.veepoo.protocol.listener.data.ILightDataCallBack;
import com.veepoo.protocol.listener.data.ISpo2hDataListener;
import com.veepoo.protocol.model.datas.AlarmData;
import com.veepoo.protocol.model.datas.AlarmData2;
import com.veepoo.protocol.model.datas.AllSetData;
import com.veepoo.protocol.model.datas.BpData;
import com.veepoo.protocol.model.datas.BpSettingData;
import com.veepoo.protocol.model.datas.Spo2hData;
import com.veepoo.protocol.model.enums.EAllSetType;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.settings.Alarm2Setting;
import com.veepoo.protocol.model.settings.AlarmSetting;
import com.veepoo.protocol.model.settings.AllSetSetting;
import com.veepoo.protocol.model.settings.BpSetting;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bridges uni-app JS calls to VPOperateManager. In this class, status 200 goes with plain messages
 * and no data, 1 with data payloads, and 2 only with green-light samples.
 */
public class BleModule extends UniModule {

    /**
     * Passed to every device call in this class.
     */
    WriteResponse writeResponse;

    @UniJSMethod(uiThread = true)
    public void startDetectBP(JSONObject options, UniJSCallback callback) {
        // Any "model" value other than "private", including a missing one, falls back to the
        // public model. The equals calls are null-safe, but a null options object is not.
        EBPDetectModel ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        if ("public".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        } else if ("private".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PRIVATE;
        }
        // The start message is sent before the device call, so the caller gets it even if no
        // reading ever arrives.
        sendMsg(callback, "测量血压开始", null, 200);
        // ebpDetectModel is reassigned above, so it is not effectively final; the anonymous
        // listener needs this final copy so the stop call uses the same model that started the
        // measurement.
        final EBPDetectModel finalEbpDetectModel = ebpDetectModel;
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectBP(writeResponse, new IBPDetectDataListener() {
            @Override
            public void onDataChange(BpData bpData) {
                String msg = "BpData date statues:\n" + bpData.toString();
                Logger.t("BleModule").i(msg);
                int progress = bpData.getProgress();
                int highPressure = bpData.getHighPressure();
                int lowPressure = bpData.getLowPressure();
                JSONObject data = new JSONObject();
                data.put("progress", progress);
                data.put("highPressure", highPressure);
                data.put("lowPressure", lowPressure);
                // Every reading, including the final one at 100, goes out before the end message
                // below, so the caller sees the last values first.
                sendMsg(callback, "血压数据返回", data.toJSONString(), 1);
                // Measurement finished: stop detection and notify the caller
                if (progress >= 100) {
                    // Every update at 100 or above runs this branch, so a repeated report at 100
                    // sends the stop request and the end message again.
                    VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectBP(writeResponse, finalEbpDetectModel);
                    sendMsg(callback, "测量血压结束", null, 200);
                }
            }
        }, ebpDetectModel);
    }

    @UniJSMethod(uiThread = true)
    public void stopDetectBP(JSONObject options, UniJSCallback callback) {
        // Same model mapping as startDetectBP.
        EBPDetectModel ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        if ("public".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        } else if ("private".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PRIVATE;
        }
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectBP(writeResponse, ebpDetectModel);
        // Sent right after the stop request, without waiting for any reply from the device.
        sendMsg(callback, "测量血压结束", null, 200);
    }

    @UniJSMethod(uiThread = true)
    public void settingDetectBP(JSONObject options, UniJSCallback callback) {
        // getIntValue returns 0 for a missing key, so an absent limit is sent as 0.
        int heartHigh = options.getIntValue("heartHigh");
        int heartLow = options.getIntValue("heartLow");
        // This call passes true with angio adjust off; settingDetectBPAdjuste passes false with it
        // on.
        BpSetting bs = new BpSetting(true, heartHigh, heartLow);
        bs.setAngioAdjuste(false);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式状态:" + bpSettingData.toString();
                Logger.t("BleModule").i(msg);
                // Unlike the other setters, this one returns the raw settings text as data with
                // status 1.
                sendMsg(callback, "血压模式设置", msg, 1);
            }
        }, bs);
    }

    @UniJSMethod(uiThread = true)
    public void readDetectBP(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "血压模式数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式数据返回:" + bpSettingData.toString();
                Logger.t("BleModule").i(msg);
                JSONObject data2 = new JSONObject();
                data2.put("status", bpSettingData.getStatus());
                data2.put("model", bpSettingData.getModel());
                data2.put("highPressure", bpSettingData.getHighPressure());
                data2.put("lowPressure", bpSettingData.getLowPressure());
                data2.put("angioAdjusterProgress", bpSettingData.getAngioAdjusterProgress());
                data2.put("isAngioAdjuster", bpSettingData.isAngioAdjuster());

                // Payload shape is {"data1": raw toString text, "data2": the fields above},
                // serialized to a JSON string. The SpO2 and auto-detect reads use the same layout.
                JSONObject data = new JSONObject();
                data.put("data1", bpSettingData.toString());
                data.put("data2", data2);

                sendMsg(callback, "血压模式数据返回", data.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingDetectBPAdjuste(JSONObject options, UniJSCallback callback) {
        int heartHigh = options.getIntValue("heartHigh");
        int heartLow = options.getIntValue("heartLow");
        BpSetting bs = new BpSetting(false, heartHigh, heartLow);
        bs.setAngioAdjuste(true);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式状态:" + bpSettingData.toString();
                Logger.t("BleModule").i(msg);
                // Only a status message is returned; the settings read back are logged, not
                // forwarded.
                sendMsg(callback, "设置血压模式[动态调整]", null, 200);
            }
        }, bs);
    }

    @UniJSMethod(uiThread = true)
    public void cancelAngioAdjust(JSONObject options, UniJSCallback callback) {
        // Missing limits read as 0, as in the other blood pressure setters.
        int heartHigh = options.getIntValue("heartHigh");
        int heartLow = options.getIntValue("heartLow");
        BpSetting bs = new BpSetting(false, heartHigh, heartLow);
        bs.setAngioAdjuste(true);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).cancelAngioAdjust(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式状态:" + bpSettingData.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "血压模式[动态调整]取消", null, 200);
            }
        }, bs);
    }

    @UniJSMethod(uiThread = true)
    public void startDetectSPO2H(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "血氧数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectSPO2H(writeResponse, new ISpo2hDataListener() {
            @Override
            public void onSpO2HADataChange(Spo2hData spo2hData) {
                String msg = "血氧-开始:\n" + spo2hData.toString();
                Logger.t("BleModule").i(msg);
                JSONObject data2 = new JSONObject();
                data2.put("spState", spo2hData.getSpState());
                data2.put("deviceState", spo2hData.getDeviceState());
                data2.put("value", spo2hData.getValue());
                data2.put("isChecking", spo2hData.isChecking());
                data2.put("checkingProgress", spo2hData.getCheckingProgress());
                data2.put("rateValue", spo2hData.getRateValue());

                JSONObject data = new JSONObject();
                data.put("data1", spo2hData.toString());
                data.put("data2", data2);

                sendMsg(callback, "血氧数据返回", data.toJSONString(), 1);
            }
        }, new ILightDataCallBack() {
            @Override
            public void onGreenLightDataChange(int[] greenData) {
                String msg = "血氧-光电信号:\n" + Arrays.toString(greenData);
                Logger.t("BleModule").i(msg);
                // Samples go out as Arrays.toString text, e.g. {12, 34} becomes "[12, 34]", not as
                // a JSON array.
                sendMsg(callback, "血氧光电信号数据返回", Arrays.toString(greenData), 2);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void stopDetectSPO2H(JSONObject options, UniJSCallback callback) {
        // The end message is sent before the stop request.
        sendMsg(callback, "血氧结束", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectSPO2H(writeResponse, new ISpo2hDataListener() {
            @Override
            public void onSpO2HADataChange(Spo2hData spo2hData) {
                String msg = "血氧-结束:\n" + spo2hData.toString();
                Logger.t("BleModule").i(msg);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readSpo2hAutoDetect(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "血氧自动检测数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSpo2hAutoDetect(writeResponse, new IAllSetDataListener() {
            @Override
            public void onAllSetDataChangeListener(AllSetData allSetDataCallBack) {
                String msg = "血氧自动检测-读取\n" + allSetDataCallBack.toString();
                Logger.t("BleModule").i(msg);

                JSONObject data2 = new JSONObject();
                data2.put("type", allSetDataCallBack.getType());
                data2.put("startHour", allSetDataCallBack.getStartHour());
                data2.put("startMinute", allSetDataCallBack.getStartMinute());
                data2.put("endHour", allSetDataCallBack.getEndHour());
                data2.put("endMinute", allSetDataCallBack.getEndMinute());
                data2.put("oprate", allSetDataCallBack.getOprate());
                data2.put("openState", allSetDataCallBack.getOpenState());
                data2.put("oprateResult", allSetDataCallBack.getOprateResult());
                data2.put("isOpen", allSetDataCallBack.getIsOpen());

                JSONObject data = new JSONObject();
                data.put("data1", allSetDataCallBack.toString());
                data.put("data2", data2);

                sendMsg(callback, "血氧自动检测数据返回", data.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingSpo2hAutoDetectOpen(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        // Open and close differ only in the last argument, 1 here and 0 in the close method.
        // Missing hour or minute fields read as 0, so an empty options object gives a 00:00–00:00
        // window.
        AllSetSetting allSetSetting = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, startHour, startMinute, endHour, endMinute, 0, 1);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingSpo2hAutoDetect(writeResponse, new IAllSetDataListener() {
            @Override
            public void onAllSetDataChangeListener(AllSetData allSetDataCallBack) {
                String msg = "血氧自动检测-打开\n" + allSetDataCallBack.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "血氧自动检测打开", null, 200);
            }
        }, allSetSetting);
    }

    @UniJSMethod(uiThread = true)
    public void settingSpo2hAutoDetectClose(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        // Same window as the open call; only the last argument differs, 0 instead of 1.
        AllSetSetting allSetSetting = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, startHour, startMinute, endHour, endMinute, 0, 0);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingSpo2hAutoDetect(writeResponse, new IAllSetDataListener() {
            @Override
            public void onAllSetDataChangeListener(AllSetData allSetDataCallBack) {
                String msg = "血氧自动检测-打开\n" + allSetDataCallBack.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "血氧自动检测关闭", null, 200);
            }
        }, allSetSetting);
    }

    @UniJSMethod(uiThread = true)
    public void settingAlarm(JSONObject options, UniJSCallback callback) {
        // "alarms" is required: without it getJSONArray returns null and size() throws. An empty
        // array sends an empty list, and a null entry throws at getIntValue.
        JSONArray alarmsJsonArray = options.getJSONArray("alarms");
        // Capacity is preset to the array size; alarm order is kept as given.
        List<AlarmSetting> alarmsList = new ArrayList<AlarmSetting>(alarmsJsonArray.size());
        for (int i = 0; i < alarmsJsonArray.size(); i++) {
            JSONObject AlarmObj = alarmsJsonArray.getJSONObject(i);
            int hour = AlarmObj.getIntValue("hour");
            int minute = AlarmObj.getIntValue("minute");
            boolean isOpen = AlarmObj.getBooleanValue("isOpen");
            alarmsList.add(new AlarmSetting(hour, minute, isOpen));
        }
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingAlarm(writeResponse, new IAlarmDataListener() {
            @Override
            public void onAlarmDataChangeListener(AlarmData alarmData) {
                String msg = "设置闹钟:\n" + alarmData.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "设置闹钟", null, 200);
            }
        }, alarmsList);
    }

    @UniJSMethod(uiThread = true)
    public void readAlarm(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "闹钟数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAlarm(writeResponse, new IAlarmDataListener() {
            @Override
            public void onAlarmDataChangeListener(AlarmData alarmData) {
                String msg = "读取闹钟:\n" + alarmData.toString();
                Logger.t("BleModule").i(msg);
                // Only the toString text is returned here, not structured fields.
                sendMsg(callback, "闹钟数据返回", alarmData.toString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readAlarm2(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "新闹钟数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "读取闹钟[新版]:\n" + alarmData2.toString();
                Logger.t("BleModule").i(msg);
                List<Alarm2Setting> list2 = alarmData2.getAlarm2SettingList();

                JSONArray jsonarray = new JSONArray();
                // Each Alarm2Setting becomes one JSON object, in device order.
                for (int i = 0; i < list2.size(); i++) {
                    JSONObject obj = new JSONObject();
                    Alarm2Setting al2 = list2.get(i);
                    // Key names, including the capitalised "MAFlag" and "BluetoothAddress", are
                    // what the JS side reads.
                    obj.put("MAFlag", al2.getMAFlag());
                    obj.put("BluetoothAddress", al2.getBluetoothAddress());
                    obj.put("alarmId", al2.getAlarmId());
                    obj.put("alarmHour", al2.getAlarmHour());
                    obj.put("alarmMinute", al2.getAlarmMinute());
                    obj.put("repeatStatus", al2.getRepeatStatus());
                    obj.put("unRepeatDate", al2.getUnRepeatDate());
                    obj.put("scene", al2.getScene());
                    obj.put("isOpen", al2.isOpen());
                    jsonarray.add(obj);
                }

                JSONObject data = new JSONObject();
                data.put("data1", alarmData2.toString());
                data.put("data2", jsonarray);

                sendMsg(callback, "新闹钟数据返回", data.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void addAlarm2(JSONObject options, UniJSCallback callback) {
        int hour = options.getIntValue("hour");
        int minute = options.getIntValue("minute");
        int scene = options.getIntValue("scene");
        boolean isOpen = options.getBooleanValue("isOpen");
        // The option keys "repestStr" and "unRepeatDdate" are read exactly as spelled; a missing
        // key yields null.
        String repetStr = options.getString("repestStr");
        String unRepeatDdate = options.getString("unRepeatDdate");
        Alarm2Setting al2 = new Alarm2Setting(hour, minute, repetStr, scene, unRepeatDdate, isOpen);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).addAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "添加闹钟[新版]:\n" + alarmData2.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "添加新闹钟", null, 200);
            }
        }, al2);
    }

    @UniJSMethod(uiThread = true)
    public void modifyAlarm2(JSONObject options, UniJSCallback callback) {
        // alarmId selects which stored alarm is replaced.
        Alarm2Setting newAl2 = new Alarm2Setting();
        int alarmId = options.getIntValue("alarmId");
        int hour = options.getIntValue("hour");
        int minute = options.getIntValue("minute");
        boolean isOpen = options.getBooleanValue("isOpen");
        String repetStr = options.getString("repestStr");
        String unRepeatDdate = options.getString("unRepeatDdate");
        int scene = options.getIntValue("scene");
        newAl2.setAlarmId(alarmId);
        newAl2.setAlarmHour(hour);
        newAl2.setAlarmMinute(minute);
        newAl2.setOpen(isOpen);
        // Every field is taken from options, so an omitted key is sent as 0, false or null rather
        // than keeping the alarm's current value.
        newAl2.setRepeatStatus(repetStr);
        newAl2.setUnRepeatDate(unRepeatDdate);
        newAl2.setScene(scene);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).modifyAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "修改闹钟[新版]:\n" + alarmData2.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "修改新闹钟", null, 200);
            }
        }, newAl2);
    }

    @UniJSMethod(uiThread = true)
    public void deleteAlarm2(JSONObject options, UniJSCallback callback) {
        // A missing alarmId reads as 0.
        int alarmId = options.getIntValue("alarmId");
        Alarm2Setting al2 = new Alarm2Setting();
        al2.setAlarmId(alarmId);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).deleteAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "删除闹钟[新版]:\n" + alarmData2.toString();
                Logger.t("BleModule").i(msg);
                sendMsg(callback, "删除新闹钟", null, 200);
            }
        }, al2);
    }

}
