package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.datas.SleepPrecisionData;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Ble相关操作
 */
public class BleModule extends UniModule {
    /**
     * This is passed as the write callback to every SDK read in this module.
     */
    WriteResponse writeResponse;  //发送数据的回调
    int watchDataDay;
    /**
     * Only when this is true are SleepPrecisionData records expanded into separate JSON fields.
     */
    boolean isSleepPrecision;     //是否支持精准睡眠

    /**
     * 读取过往睡眠数据，从指定的天开始
     */
    @UniJSMethod(uiThread = true)
    public void readSleepDataFromDay(JSONObject options, UniJSCallback callback) {
        // If "fromDay" is absent or null, fastjson's getIntValue yields 0.
        int fromDay = options.getIntValue("fromDay");
        // This is sent before the SDK call, so JS always gets a start message, even if no record
        // ever arrives.
        sendMsg(callback, "睡眠数据读取开始", null, 200);
        // The SDK reports back asynchronously, so this method returns right after the start
        // message. The same callback then receives one status-1 message per sleep record and a
        // final status-200 message from onReadSleepComplete. JS callers should tell the start and
        // end messages apart by their text, since both use 200.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSleepDataFromDay(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String info;
                // The structured output needs both conditions: the record must really be a
                // SleepPrecisionData and isSleepPrecision must be set. If the flag is false, even
                // a precision record falls through to the plain toString() path below.
                if (sleepData instanceof SleepPrecisionData) {
                    if (isSleepPrecision){
                        //精准睡眠
                        SleepPrecisionData sleepData1 = (SleepPrecisionData) sleepData;
                        info = "精准睡眠数据-返回:" + sleepData1.toString();
                        JSONObject json = new JSONObject();
                        // data1 carries the SDK's own toString() text, and data2 carries the same
                        // record as separate fields. JS receives both.
                        json.put("data1", sleepData1.toString());
                        String detail = "SleepPrecisionData{"
                                + ", date=" + sleepData1.Date
                                + ", deepSleepTime=" + sleepData1.deepSleepTime
                                + ", lowSleepTime=" + sleepData1.lowSleepTime
                                + ", allSleepTime=" + sleepData1.allSleepTime
                                + ", sleepDown=" + sleepData1.sleepDown
                                + ", sleepUp=" + sleepData1.sleepUp
                                + ", wakeCount=" + sleepData1.wakeCount
                                + ", sleepQulity=" + sleepData1.sleepQulity
                                + ", cali_flag=" + sleepData1.cali_flag
                                + ", sleepTag=" + sleepData1.getSleepTag()
                                + ", getUpScore=" + sleepData1.getGetUpScore()
                                + ", deepScore=" + sleepData1.getDeepScore()
                                + ", sleepEfficiencyScore=" + sleepData1.getSleepEfficiencyScore()
                                + ", fallAsleepScore=" + sleepData1.getFallAsleepScore()
                                + ", sleepTimeScore=" + sleepData1.getSleepTimeScore()
                                + ", exitSleepMode=" + sleepData1.getExitSleepMode()
                                + ", deepAndLightMode=" + sleepData1.getDeepAndLightMode()
                                + ", otherDuration=" + sleepData1.getOtherDuration()
                                + ", firstDeepDuration=" + sleepData1.getFirstDeepDuration()
                                + ", getUpDuration=" + sleepData1.getGetUpDuration()
                                + ", getUpToDeepAve=" + sleepData1.getGetUpToDeepAve()
                                + ", onePointDuration=" + sleepData1.getOnePointDuration()
                                + ", accurateType=" + sleepData1.getAccurateType()
                                + ", insomniaTag=" + sleepData1.getInsomniaTag()
                                + ", insomniaScore=" + sleepData1.getInsomniaScore()
                                + ", insomniaTimes=" + sleepData1.getInsomniaTimes()
                                + ", insomniaLength=" + sleepData1.getInsomniaLength()
                                + ", insomniaBeanList=" + sleepData1.getInsomniaBeanList()
                                + ", startInsomniaTime=" + sleepData1.startInsomniaTime
                                + ", stopInsomniaTime=" + sleepData1.stopInsomniaTime
                                + ", sleepLine=" + sleepData1.sleepLine
                                + ", insomniaDuration=" + sleepData1.getInsomniaDuration()
                                + ", sleepSourceStr=" + sleepData1.getSleepSourceStr()
                                + ", laster=" + sleepData1.getLaster()
                                + ", next=" + sleepData1.getNext()
                                + '}';
                        // These keys are the names JS reads, including the spellings
                        // "sleepQulity", "cali_flag" and "laster". Renaming any key breaks
                        // existing callers. Mixed field reads and getter calls follow
                        // SleepPrecisionData's own API.
                        JSONObject json2 = new JSONObject();
                        json2.put("date", sleepData1.Date);
                        json2.put("deepSleepTime", sleepData1.deepSleepTime);
                        json2.put("lowSleepTime", sleepData1.lowSleepTime);
                        json2.put("allSleepTime", sleepData1.allSleepTime);
                        json2.put("sleepDown", sleepData1.sleepDown);
                        json2.put("sleepUp", sleepData1.sleepUp);
                        json2.put("wakeCount", sleepData1.wakeCount);
                        json2.put("sleepQulity", sleepData1.sleepQulity);
                        json2.put("cali_flag", sleepData1.cali_flag);
                        json2.put("deepScore", sleepData1.getDeepScore());
                        json2.put("getUpScore", sleepData1.getGetUpScore());
                        json2.put("sleepTag", sleepData1.getSleepTag());
                        json2.put("sleepEfficiencyScore", sleepData1.getSleepEfficiencyScore());
                        json2.put("fallAsleepScore", sleepData1.getFallAsleepScore());
                        json2.put("sleepTimeScore", sleepData1.getSleepTimeScore());
                        json2.put("exitSleepMode", sleepData1.getExitSleepMode());
                        json2.put("deepAndLightMode", sleepData1.getDeepAndLightMode());
                        json2.put("otherDuration", sleepData1.getOtherDuration());
                        json2.put("firstDeepDuration", sleepData1.getFirstDeepDuration());
                        json2.put("getUpDuration", sleepData1.getGetUpDuration());
                        json2.put("getUpToDeepAve", sleepData1.getGetUpToDeepAve());
                        json2.put("onePointDuration", sleepData1.getOnePointDuration());
                        json2.put("accurateType", sleepData1.getAccurateType());
                        json2.put("insomniaTag", sleepData1.getInsomniaTag());
                        json2.put("insomniaScore", sleepData1.getInsomniaScore());
                        json2.put("insomniaTimes", sleepData1.getInsomniaTimes());
                        json2.put("insomniaLength", sleepData1.getInsomniaLength());
                        json2.put("insomniaBeanList", sleepData1.getInsomniaBeanList());
                        json2.put("startInsomniaTime", sleepData1.startInsomniaTime);
                        json2.put("stopInsomniaTime", sleepData1.stopInsomniaTime);
                        json2.put("sleepLine", sleepData1.sleepLine);
                        json2.put("insomniaDuration", sleepData1.getInsomniaDuration());
                        json2.put("sleepSourceStr", sleepData1.getSleepSourceStr());
                        json2.put("laster", sleepData1.getLaster());
                        json2.put("next", sleepData1.getNext());
                        json.put("data2", json2);
                        // Status 1 marks one data record. The whole JSON object is serialized to a
                        // string before sending, so JS must parse it.
                        sendMsg(callback, "精准睡眠数据返回", json.toJSONString(), 1);
                    }else {
                        //普通睡眠
                        info = "普通睡眠数据-返回:" + sleepData.toString();
                        // Plain records are sent as the toString() text only, with no structured
                        // fields.
                        sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                    }
                } else {
                    //普通睡眠
                    info = "普通睡眠数据-返回:" + sleepData.toString();
                    sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                }
                // Every branch assigns info, so this logs once per record whichever path was
                // taken.
                Logger.t("BleModule").i(info);
            }

            @Override
            public void onSleepProgress(float progress) {
                // Progress is only logged, never forwarded to JS.
                String info = "睡眠数据-读取进度:" + "progress=" + progress;
                Logger.t("BleModule").i(info);
            }

            @Override
            public void onSleepProgressDetail(String day, int packagenumber) {
                // The per-day package progress is likewise only logged.
                String info = "睡眠数据-读取进度:" + "day=" + day + ",packagenumber=" + packagenumber;
                Logger.t("BleModule").i(info);
            }

            @Override
            public void onReadSleepComplete() {
                Logger.t("BleModule").i("睡眠数据读取结束");
                // This is the only signal that no more records will come for this read.
                sendMsg(callback, "睡眠数据读取结束", null, 200);
            }
        }, fromDay, watchDataDay);
    }

    /**
     * 读取单天的睡眠数据
     */
    @UniJSMethod(uiThread = true)
    public void readSleepDataSingleDay(JSONObject options, UniJSCallback callback) {
        // If "day" is missing, getIntValue yields 0.
        int day = options.getIntValue("day");
        sendMsg(callback, "睡眠数据读取开始", null, 200);
        // This works the same as readSleepDataFromDay, except that it reads the single day given
        // by "day". The callback gets a status-200 start message, status-1 records, then a
        // status-200 end message.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSleepDataSingleDay(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String info;
                // As above, a precision record gets structured output only when isSleepPrecision
                // is also true.
                if (sleepData instanceof SleepPrecisionData) {
                    if (isSleepPrecision){
                        //精准睡眠
                        SleepPrecisionData sleepData1 = (SleepPrecisionData) sleepData;
                        info = "精准睡眠数据-返回:" + sleepData1.toString();
                        JSONObject json = new JSONObject();
                        json.put("data1", sleepData1.toString());
                        String detail = "SleepPrecisionData{"
                                + ", date=" + sleepData1.Date
                                + ", deepSleepTime=" + sleepData1.deepSleepTime
                                + ", lowSleepTime=" + sleepData1.lowSleepTime
                                + ", allSleepTime=" + sleepData1.allSleepTime
                                + ", sleepDown=" + sleepData1.sleepDown
                                + ", sleepUp=" + sleepData1.sleepUp
                                + ", wakeCount=" + sleepData1.wakeCount
                                + ", sleepQulity=" + sleepData1.sleepQulity
                                + ", cali_flag=" + sleepData1.cali_flag
                                + ", sleepTag=" + sleepData1.getSleepTag()
                                + ", getUpScore=" + sleepData1.getGetUpScore()
                                + ", deepScore=" + sleepData1.getDeepScore()
                                + ", sleepEfficiencyScore=" + sleepData1.getSleepEfficiencyScore()
                                + ", fallAsleepScore=" + sleepData1.getFallAsleepScore()
                                + ", sleepTimeScore=" + sleepData1.getSleepTimeScore()
                                + ", exitSleepMode=" + sleepData1.getExitSleepMode()
                                + ", deepAndLightMode=" + sleepData1.getDeepAndLightMode()
                                + ", otherDuration=" + sleepData1.getOtherDuration()
                                + ", firstDeepDuration=" + sleepData1.getFirstDeepDuration()
                                + ", getUpDuration=" + sleepData1.getGetUpDuration()
                                + ", getUpToDeepAve=" + sleepData1.getGetUpToDeepAve()
                                + ", onePointDuration=" + sleepData1.getOnePointDuration()
                                + ", accurateType=" + sleepData1.getAccurateType()
                                + ", insomniaTag=" + sleepData1.getInsomniaTag()
                                + ", insomniaScore=" + sleepData1.getInsomniaScore()
                                + ", insomniaTimes=" + sleepData1.getInsomniaTimes()
                                + ", insomniaLength=" + sleepData1.getInsomniaLength()
                                + ", insomniaBeanList=" + sleepData1.getInsomniaBeanList()
                                + ", startInsomniaTime=" + sleepData1.startInsomniaTime
                                + ", stopInsomniaTime=" + sleepData1.stopInsomniaTime
                                + ", sleepLine=" + sleepData1.sleepLine
                                + ", insomniaDuration=" + sleepData1.getInsomniaDuration()
                                + ", sleepSourceStr=" + sleepData1.getSleepSourceStr()
                                + ", laster=" + sleepData1.getLaster()
                                + ", next=" + sleepData1.getNext()
                                + '}';
                        // Key names must match those built in readSleepDataFromDay, so JS can
                        // parse both reads the same way.
                        JSONObject json2 = new JSONObject();
                        json2.put("date", sleepData1.Date);
                        json2.put("deepSleepTime", sleepData1.deepSleepTime);
                        json2.put("lowSleepTime", sleepData1.lowSleepTime);
                        json2.put("allSleepTime", sleepData1.allSleepTime);
                        json2.put("sleepDown", sleepData1.sleepDown);
                        json2.put("sleepUp", sleepData1.sleepUp);
                        json2.put("wakeCount", sleepData1.wakeCount);
                        json2.put("sleepQulity", sleepData1.sleepQulity);
                        json2.put("cali_flag", sleepData1.cali_flag);
                        json2.put("deepScore", sleepData1.getDeepScore());
                        json2.put("getUpScore", sleepData1.getGetUpScore());
                        json2.put("sleepTag", sleepData1.getSleepTag());
                        json2.put("sleepEfficiencyScore", sleepData1.getSleepEfficiencyScore());
                        json2.put("fallAsleepScore", sleepData1.getFallAsleepScore());
                        json2.put("sleepTimeScore", sleepData1.getSleepTimeScore());
                        json2.put("exitSleepMode", sleepData1.getExitSleepMode());
                        json2.put("deepAndLightMode", sleepData1.getDeepAndLightMode());
                        json2.put("otherDuration", sleepData1.getOtherDuration());
                        json2.put("firstDeepDuration", sleepData1.getFirstDeepDuration());
                        json2.put("getUpDuration", sleepData1.getGetUpDuration());
                        json2.put("getUpToDeepAve", sleepData1.getGetUpToDeepAve());
                        json2.put("onePointDuration", sleepData1.getOnePointDuration());
                        json2.put("accurateType", sleepData1.getAccurateType());
                        json2.put("insomniaTag", sleepData1.getInsomniaTag());
                        json2.put("insomniaScore", sleepData1.getInsomniaScore());
                        json2.put("insomniaTimes", sleepData1.getInsomniaTimes());
                        json2.put("insomniaLength", sleepData1.getInsomniaLength());
                        json2.put("insomniaBeanList", sleepData1.getInsomniaBeanList());
                        json2.put("startInsomniaTime", sleepData1.startInsomniaTime);
                        json2.put("stopInsomniaTime", sleepData1.stopInsomniaTime);
                        json2.put("sleepLine", sleepData1.sleepLine);
                        json2.put("insomniaDuration", sleepData1.getInsomniaDuration());
                        json2.put("sleepSourceStr", sleepData1.getSleepSourceStr());
                        json2.put("laster", sleepData1.getLaster());
                        json2.put("next", sleepData1.getNext());
                        json.put("data2", json2);
                        // The record goes out as one JSON string holding data1 (the toString text)
                        // and data2 (the fields).
                        sendMsg(callback, "精准睡眠数据返回", json.toJSONString(), 1);
                    }else {
                        //普通睡眠
                        info = "普通睡眠数据-返回:" + sleepData.toString();
                        sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                    }
                } else {
                    //普通睡眠
                    info = "普通睡眠数据-返回:" + sleepData.toString();
                    sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                }
                // Logging happens after sending, once per record, on whichever branch ran.
                Logger.t("BleModule").i(info);
            }

            @Override
            public void onSleepProgress(float progress) {
                String info = "睡眠数据-读取进度:" + "progress=" + progress;
                Logger.t("BleModule").i(info);
            }

            @Override
            public void onSleepProgressDetail(String day, int packagenumber) {
                String info = "睡眠数据-读取进度:" + "day=" + day + ",packagenumber=" + packagenumber;
                Logger.t("BleModule").i(info);
            }

            @Override
            public void onReadSleepComplete() {
                Logger.t("BleModule").i("睡眠数据读取结束");
                // This end message is the only marker that the single-day read has finished.
                sendMsg(callback, "睡眠数据读取结束", null, 200);
            }
        }, day, watchDataDay);
    }
}
