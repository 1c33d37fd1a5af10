package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.IAutoDetectOriginDataListener;
import com.veepoo.protocol.listener.data.ICustomProtocolStateListener;
import com.veepoo.protocol.listener.data.ILowPowerListener;
import com.veepoo.protocol.listener.data.IPttDetectListener;
import com.veepoo.protocol.listener.data.ISpo2hOriginDataListener;
import com.veepoo.protocol.listener.data.ISportModelOriginListener;
import com.veepoo.protocol.listener.data.ISportModelStateListener;
import com.veepoo.protocol.model.datas.AutoDetectOriginData;
import com.veepoo.protocol.model.datas.AutoDetectStateData;
import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;
import com.veepoo.protocol.model.datas.LowPowerData;
import com.veepoo.protocol.model.datas.Spo2hOriginData;
import com.veepoo.protocol.model.datas.SportModelOriginHeadData;
import com.veepoo.protocol.model.datas.SportModelOriginItemData;
import com.veepoo.protocol.model.datas.SportModelStateData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.settings.AutoDetectStateSetting;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.Arrays;
import java.util.List;

/**
 * Uni-app module that forwards JS calls to VPOperateManager and reports back through sendMsg. The
 * numeric code follows one pattern throughout: 200 marks a start, an end or an acknowledgement,
 * and 1 to 4 tell apart the payload kinds within one read. Start and end both use 200, so only the
 * message text separates them.
 */
public class BleModule extends UniModule {
    // 手环指令应答
    WriteResponse writeResponse;
    // 读取数据的天数
    int watchDataDay;

    // 运动模式-读取运动模式数据
    @UniJSMethod(uiThread = true)
    public void readSportModelOrigin(JSONObject options, final UniJSCallback callback) {
        // The start message is sent before the read is issued, so JS always sees it before any
        // data message.
        sendMsg(callback, "运动模式数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSportModelOrigin(writeResponse, new ISportModelOriginListener() {
            @Override
            public void onReadOriginProgress(float progress) {
                // Progress is only logged and never forwarded to JS.
                String pro = "运动模式数据[读取进度]:" + progress;
                Logger.t("BleModule").i(pro);
            }

            @Override
            public void onReadOriginProgressDetail(int date, String datestr, int all, int current) {
                // Per-package progress is only logged and never forwarded to JS.
                String pro = "运动模式数据[读取详情]:" + date + ",allPackage=" + all + ",currentPackage=" + current;
                Logger.t("BleModule").i(pro);
                JSONObject data = new JSONObject();
                data.put("day", date);
                data.put("date", datestr);
                data.put("allPackage", all);
                data.put("currentPackage", current);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", "day=" + date + ",allPackage=" + all + ",currentPackage=" + current);
                jsonObject.put("data2", data);
            }

            @Override
            public void onHeadChangeListListener(SportModelOriginHeadData sportModelOriginHeadData) {
                String head = "运动模式数据[头部]:" + sportModelOriginHeadData.toString();
                Logger.t("BleModule").i(head);
                JSONObject data = new JSONObject();
                data.put("date", sportModelOriginHeadData.getDate());
                data.put("startTime", sportModelOriginHeadData.getStartTime());
                data.put("stopTime", sportModelOriginHeadData.getStopTime());
                data.put("sportTime", sportModelOriginHeadData.getSportTime());
                data.put("stepCount", sportModelOriginHeadData.getStepCount());
                data.put("sportCount", sportModelOriginHeadData.getSportCount());
                data.put("kcals", sportModelOriginHeadData.getKcals());
                data.put("distance", sportModelOriginHeadData.getDistance());
                data.put("recordCount", sportModelOriginHeadData.getRecordCount());
                data.put("pauseCount", sportModelOriginHeadData.getPauseCount());
                data.put("pauseTime", sportModelOriginHeadData.getPauseTime());
                data.put("crc", sportModelOriginHeadData.getCrc());
                data.put("peisu", sportModelOriginHeadData.getPeisu());
                data.put("oxsporttimes", sportModelOriginHeadData.getOxsporttimes());
                data.put("averRate", sportModelOriginHeadData.getAverRate());
                data.put("sportType", sportModelOriginHeadData.getSportType());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data2", data);

                // The header goes out with code 2, before its items, which use code 3.
                sendMsg(callback, "运动模式数据[头部]返回", jsonObject.toJSONString(), 2);
            }

            @Override
            public void onItemChangeListListener(List<SportModelOriginItemData> sportModelOriginItemDataList) {
                StringBuffer itemBuffer = new StringBuffer();
                itemBuffer.append("运动模式数据[详细]:");
                for (SportModelOriginItemData temp : sportModelOriginItemDataList) {
                    itemBuffer.append("\n");
                    itemBuffer.append(temp.toString());
                    JSONObject data = new JSONObject();
                    data.put("Date", temp.getDate());
                    data.put("startTime", temp.getStartTime());
                    data.put("minute", temp.getMinute());
                    data.put("allMinute", temp.getAllMinute());
                    data.put("rate", temp.getRate());
                    data.put("stepCount", temp.getStepCount());
                    data.put("sportCount", temp.getSportCount());
                    data.put("distance", temp.getDistance());
                    data.put("kcal", temp.getKcal());
                    data.put("beathPause", temp.getBeathPause());
                    data.put("crc", temp.getCrc());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("data2", data);
                    // One message is sent per item, so a list of n items produces n callbacks with
                    // code 3. An empty list sends nothing and only logs the header text.
                    sendMsg(callback, "运动模式数据[详细]返回", jsonObject.toJSONString(), 3);
                }
                // All items are logged as one entry after the loop, one line each, so the log is
                // not split per item.
                Logger.t("BleModule").i(itemBuffer.toString());
            }

            @Override
            public void onReadOriginComplete() {
                Logger.t("BleModule").i("运动模式数据[读取结束]");
                // The end message fires only when the SDK reports completion, not when the request
                // returns.
                sendMsg(callback, "运动模式数据读取结束", null, 200);
            }
        });
    }

    // 运动模式-读取运动模式状态
    @UniJSMethod(uiThread = true)
    public void readSportModelState(JSONObject options, final UniJSCallback callback) {
        // State arrives once per device report with code 1. No separate end message follows.
        sendMsg(callback, "运动模式状态读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSportModelState(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data = "运动模式状态" + sportModelStateData.toString();
                Logger.t("BleModule").i(data);
                // For a single bean, toJSON yields a JSON object. It is sent next to the toString
                // text so JS can use either form.
                Object parse = JSONArray.toJSON(sportModelStateData);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", sportModelStateData.toString());
                jsonObject.put("data2", parse);
                sendMsg(callback, "运动模式状态返回", jsonObject.toJSONString(), 1);
            }
        });
    }

    // 血氧数据-读取血氧数据
    @UniJSMethod(uiThread = true)
    public void readSpo2hOrigin(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "血氧数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSpo2hOrigin(writeResponse, new ISpo2hOriginDataListener() {
            @Override
            public void onReadOriginProgress(float progress) {
                Logger.t("BleModule").i("onReadOriginProgress:" + progress);
            }

            @Override
            public void onReadOriginProgressDetail(int date, String dateStr, int allPackage, int currentPackage) {
                Logger.t("BleModule").i("onReadOriginProgressDetail:" + "allPackage=" + allPackage + ",currentPackage=" + currentPackage);
            }

            @Override
            public void onSpo2hOriginListener(Spo2hOriginData spo2hOriginData) {
                Logger.t("BleModule").i("Spo2hOriginData:" + spo2hOriginData.toString());
                // The payload is the toString text of the data object, not a data1/data2 JSON
                // object like most other reads, so JS receives plain text here.
                sendMsg(callback, "血氧数据返回", spo2hOriginData.toString(), 1);
            }

            @Override
            public void onReadOriginComplete() {
                Logger.t("BleModule").i("onReadOriginComplete");
                sendMsg(callback, "血氧数据读取结束", null, 200);
            }
        }, watchDataDay);
    }

    // 运动数据-清空数据指令
    @UniJSMethod(uiThread = true)
    public void clearDeviceData(JSONObject options, final UniJSCallback callback) {
        // The acknowledgement below is sent right after the command is issued, not after the
        // device confirms it. It only means the command was sent.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).clearDeviceData(writeResponse);
        sendMsg(callback, "清除数据", null, 200);
    }

    // 低功耗-读取低功耗数据
    @UniJSMethod(uiThread = true)
    public void readLowPower(JSONObject options, final UniJSCallback callback) {
        // Low-power data comes back with code 1. No end message follows, so the start message is
        // the only 200 for this read.
        sendMsg(callback, "低功耗数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readLowPower(writeResponse, new ILowPowerListener() {
            @Override
            public void onLowpowerDataDataChange(LowPowerData data) {
                String log = "onLowpowerDataDataChange read:\n" + data.toString();
                Logger.t("BleModule").i(log);
                Object parse = JSONArray.toJSON(data);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", data.toString());
                jsonObject.put("data2", parse);
                sendMsg(callback, "低功耗数据返回", jsonObject.toJSONString(), 1);
            }
        });
    }

    // 低功耗-打开低功耗
    @UniJSMethod(uiThread = true)
    public void settingLowpowerOpen(JSONObject options, final UniJSCallback callback) {
        // true asks the device to enter low power. The acknowledgement is sent from the listener,
        // so JS hears back only once the device reports.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLowpower(writeResponse, new ILowPowerListener() {
            @Override
            public void onLowpowerDataDataChange(LowPowerData data) {
                String log = "onLowpowerDataDataChange open:\n" + data.toString();
                Logger.t("BleModule").i(log);
                sendMsg(callback, "打开低功耗", null, 200);

            }
        }, true);
    }

    // 低功耗-关闭低功耗
    @UniJSMethod(uiThread = true)
    public void settingLowpowerClose(JSONObject options, final UniJSCallback callback) {
        // false asks the device to leave low power. As with opening, JS is answered only from the
        // listener.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLowpower(writeResponse, new ILowPowerListener() {
            @Override
            public void onLowpowerDataDataChange(LowPowerData data) {
                String log = "onLowpowerDataDataChange open:\n" + data.toString();
                Logger.t("BleModule").i(log);
                sendMsg(callback, "关闭低功耗", null, 200);
            }
        }, false);
    }

    // 其他功能-读取指定时间的S22监测数据
    @UniJSMethod(uiThread = true)
    public void readAutoDetectOriginDataFromS22(JSONObject options, final UniJSCallback callback) {
        // The start message goes out before options are read, so JS gets it even if a time part is
        // missing.
        sendMsg(callback, "S22数据读取开始", null, 200);
        // fastjson's getIntValue returns 0 for a missing key, so any time part left out of options
        // reaches TimeData as 0.
        int syear = options.getIntValue("year");
        int smonth = options.getIntValue("month");
        int sday = options.getIntValue("day");
        int shour = options.getIntValue("hour");
        int sminute = options.getIntValue("minute");
        int ssecond = options.getIntValue("second");
        // Argument order is year, month, day, hour, minute, second, matching the option keys read
        // above.
        TimeData timeData = new TimeData(syear, smonth, sday, shour, sminute, ssecond);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAutoDetectOriginDataFromS22(writeResponse, new IAutoDetectOriginDataListener() {
            @Override
            public void onAutoDetectOriginDataChangeListener(List<AutoDetectOriginData> autoDetectOriginDataList) {
                // data1 holds the list's toString text and data2 holds the same list converted to
                // a JSON structure. An empty list still produces one message with an empty array.
                Object parse = JSONArray.toJSON(autoDetectOriginDataList);
                JSONObject data = new JSONObject();
                data.put("data1", autoDetectOriginDataList.toString());
                data.put("data2", parse);
                sendMsg(callback, "S22数据返回", data.toJSONString(), 1);
            }
        }, timeData);
    }

    // 其他功能-读取S22状态数据
    @UniJSMethod(uiThread = true)
    public void readAutoDetectStateFromS22(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "S22状态读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAutoDetectStateFromS22(writeResponse, new ICustomProtocolStateListener() {
            @Override
            public void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData) {
                Logger.t("BleModule").i("autoDetectStateData:" + autoDetectStateData.toString());
                // The state is passed on as toString text only, with no structured data2 part.
                sendMsg(callback, "S22状态返回", autoDetectStateData.toString(), 1);
            }
        });
    }

    // 其他功能-打开S22
    @UniJSMethod(uiThread = true)
    public void setAutoDetectStateToS22Open(JSONObject options, final UniJSCallback callback) {
        // Only the 24-hour SpO2 item is set in this setting. Open and close differ only in
        // SUPPORT_OPEN versus SUPPORT_CLOSE.
        AutoDetectStateSetting autoDetectStateSetting = new AutoDetectStateSetting();
        autoDetectStateSetting.setSpo2h24Hour(EFunctionStatus.SUPPORT_OPEN);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setAutoDetectStateToS22(writeResponse, new ICustomProtocolStateListener() {
            @Override
            public void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData) {
                Logger.t("BleModule").i("autoDetectStateData:" + autoDetectStateData.toString());
                // The acknowledgement waits for the device's state report instead of being sent
                // when the call is made.
                sendMsg(callback, "打开S22", null, 200);
            }
        }, autoDetectStateSetting);
    }

    // 其他功能-关闭S22
    @UniJSMethod(uiThread = true)
    public void setAutoDetectStateToS22Close(JSONObject options, final UniJSCallback callback) {
        AutoDetectStateSetting autoDetectStateSetting = new AutoDetectStateSetting();
        autoDetectStateSetting.setSpo2h24Hour(EFunctionStatus.SUPPORT_CLOSE);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setAutoDetectStateToS22(writeResponse, new ICustomProtocolStateListener() {
            @Override
            public void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData) {
                Logger.t("BleModule").i("autoDetectStateData:" + autoDetectStateData.toString());
                sendMsg(callback, "关闭S22", null, 200);
            }
        }, autoDetectStateSetting);
    }

    // 心电ptt测量-设置监听监测ptt测量
    @UniJSMethod(uiThread = true)
    public void settingPttModelListener(JSONObject options, final UniJSCallback callback) {
        // This listener only reports entering and leaving PTT mode. Its ECG callbacks do nothing
        // on purpose, because measurement data comes through the listener passed to
        // startReadPttSignData.
        IPttDetectListener iPttDetectListener = new IPttDetectListener() {
            @Override
            public void inPttModel() {
                Logger.t("BleModule").i("进入ptt模式");
                // This can fire on every mode change, so the same callback may be answered many
                // times.
                sendMsg(callback, "进入ptt模式", null, 200);
            }

            @Override
            public void outPttModel() {
                Logger.t("BleModule").i("退出ptt模式");
                sendMsg(callback, "退出ptt模式", null, 200);
            }

            @Override
            public void onEcgADCChange(int[] i) {

            }

            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {

            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {

            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {

            }
        };
        // This call only registers the listener and sends no command, so JS gets no immediate
        // reply from it.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingPttModelListener(iPttDetectListener);
    }

    // 心电ptt测量-开始读取ptt测量数据
    @UniJSMethod(uiThread = true)
    public void startReadPttSignData(JSONObject options, final UniJSCallback callback) {
        // Sent before the read starts, so it always comes ahead of the code 1 to 4 data messages.
        sendMsg(callback, "ptt信号数据读取开始", null, 200);
        // Data listener for a PTT read. Each callback type has its own code: 1 is basic info, 2 is
        // waveform samples, 3 is state and progress, and 4 is the final result. The JS side relies
        // on these codes to route each message.
        IPttDetectListener iPttDetectListener = new IPttDetectListener() {
            @Override
            public void inPttModel() {

            }

            @Override
            public void outPttModel() {

            }

            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {
                String str = "ecgDetectInfo-1:" + ecgDetectInfo.toString();
                Logger.t("BleModule").i(str);
                JSONObject data = new JSONObject();
                data.put("frequency", ecgDetectInfo.getFrequency());
                data.put("drawFrequency", ecgDetectInfo.getDrawFrequency());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", ecgDetectInfo.toString());
                jsonObject.put("data2", data);
                sendMsg(callback, "PTT测量基础信息数据返回", jsonObject.toJSONString(), 1);
            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {
                String str = "ecgDetectState-2:" + ecgDetectState.toString();
                Logger.t("BleModule").i(str);
                JSONObject data = new JSONObject();
                data.put("ecgType", ecgDetectState.getEcgType());
                data.put("con", ecgDetectState.getCon());
                data.put("dataType", ecgDetectState.getDataType());
                data.put("hr1", ecgDetectState.getHr1());
                data.put("hr2", ecgDetectState.getHr2());
                data.put("hrv", ecgDetectState.getHrv());
                data.put("rr1", ecgDetectState.getRr1());
                data.put("rr2", ecgDetectState.getRr2());
                data.put("br1", ecgDetectState.getBr1());
                data.put("br2", ecgDetectState.getBr2());
                data.put("wear", ecgDetectState.getWear());
                data.put("mid", ecgDetectState.getMid());
                data.put("qtc", ecgDetectState.getQtc());
                data.put("progress", ecgDetectState.getProgress());
                data.put("deviceState", ecgDetectState.getDeviceState());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", ecgDetectState.toString());
                jsonObject.put("data2", data);
                sendMsg(callback, "PTT测量数据以及测量进度数据返回", jsonObject.toJSONString(), 3);
            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {
                String str = "ecgDetectResult-3:" + ecgDetectResult.toString();
                Logger.t("BleModule").i(str);
                JSONObject data = new JSONObject();
                data.put("isSuccess", ecgDetectResult.isSuccess());
                data.put("type", ecgDetectResult.getType());
                data.put("timeBean", ecgDetectResult.getTimeBean());
                data.put("frequency", ecgDetectResult.getFrequency());
                data.put("drawfrequency", ecgDetectResult.getDrawfrequency());
                data.put("duration", ecgDetectResult.getDuration());
                data.put("leadSign", ecgDetectResult.getLeadSign());
                // Arrays are sent as Arrays.toString text, such as "[1, 2, 3]", not as JSON
                // arrays, so JS has to parse them. A null array becomes the text "null".
                data.put("originSign", Arrays.toString(ecgDetectResult.getOriginSign()));
                data.put("filterSignals", Arrays.toString(ecgDetectResult.getFilterSignals()));
                data.put("result8", Arrays.toString(ecgDetectResult.getResult8()));
                data.put("diseaseResult", Arrays.toString(ecgDetectResult.getDiseaseResult()));
                data.put("aveHeart", ecgDetectResult.getAveHeart());
                data.put("aveResRate", ecgDetectResult.getAveResRate());
                data.put("aveHrv", ecgDetectResult.getAveHrv());
                data.put("aveQT", ecgDetectResult.getAveQT());
                data.put("progress", ecgDetectResult.getProgress());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", ecgDetectResult.toString());
                jsonObject.put("data2", data);
                sendMsg(callback, "PTT最终结果数据返回", jsonObject.toJSONString(), 4);
            }

            @Override
            public void onEcgADCChange(int[] ecgDetectADC) {
                String str = "ecgDetectADC-0:" + Arrays.toString(ecgDetectADC);
                Logger.t("BleModule").i(str);
                // Waveform samples are sent as bare Arrays.toString text, without the data1/data2
                // wrapper the other PTT messages use.
                sendMsg(callback, "PTT波形数据返回", Arrays.toString(ecgDetectADC), 2);
            }
        };
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startReadPttSignData(writeResponse, true, iPttDetectListener);
    }

    // 心电ptt测量-结束读取ptt测量数据
    @UniJSMethod(uiThread = true)
    public void stopReadPttSignData(JSONObject options, final UniJSCallback callback) {
        // Every callback is empty. The object only satisfies the stop call, so nothing arriving
        // after the stop is forwarded from here.
        IPttDetectListener iPttDetectListener = new IPttDetectListener() {
            @Override
            public void inPttModel() {

            }

            @Override
            public void outPttModel() {

            }

            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {

            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {

            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {

            }

            @Override
            public void onEcgADCChange(int[] ints) {

            }
        };
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopReadPttSignData(writeResponse, true, iPttDetectListener);
        // Sent right after the stop command is issued, without waiting for the device to leave PTT
        // mode.
        sendMsg(callback, "ptt信号数据读取结束", null, 200);
    }
}
