package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.IAllHealthDataListener;
import com.veepoo.protocol.listener.data.IOriginData3Listener;
import com.veepoo.protocol.listener.data.IOriginDataListener;
import com.veepoo.protocol.listener.data.IOriginProgressListener;
import com.veepoo.protocol.model.datas.HRVOriginData;
import com.veepoo.protocol.model.datas.HalfHourBpData;
import com.veepoo.protocol.model.datas.HalfHourRateData;
import com.veepoo.protocol.model.datas.HalfHourSportData;
import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginData3;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.datas.Spo2hOriginData;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.Arrays;
import java.util.List;

/**
 * Uni-app module that reads stored health records from the watch through VPOperateManager and
 * sends each batch to JS through sendMsg. Each message has a numeric code. 200 marks both the
 * start and the end of a read, so JS can only tell them apart by the message text. 1 is
 * five-minute data and 2 is half-hour data. 3 is HRV in readOriginDataSingleDay but sleep in
 * readAllHealthData. 4 is Spo2h.
 */
public class BleModule extends UniModule {


    /**
     * Passed to the single-day read as it is at call time. Until it is assigned it holds null.
     */
    WriteResponse writeResponse;

    //获取手环数据的时候需要
    int originProtcolVersion;
    /**
     * Both this and originProtcolVersion are read when a read starts, not when the module is
     * created, so they must hold the watch's values first. Until assigned they are 0. A version of
     * 0 picks the plain OriginData listener, and 0 is passed on as the day count.
     */
    int watchDataDay;


    /**
     * 读取健康数据单天
     */
    @UniJSMethod(uiThread = true)
    public void readOriginDataSingleDay(JSONObject options, UniJSCallback callback) {
        // fastjson getIntValue returns 0 for a missing or null key, so an absent "day" or
        // "position" is sent to the watch as 0 rather than failing here.
        int date = options.getIntValue("day");
        int position = options.getIntValue("position");

        // Listener for watches on the older data protocol. It sends one message per five-minute
        // record as it arrives.
        IOriginDataListener mIOriginDataListener = new IOriginDataListener() {
            @Override
            public void onOringinFiveMinuteDataChange(OriginData mOriginData) {
                String originData = "健康数据[5分钟]-返回:" + mOriginData.toString();
                Logger.t("BleModule").i(originData);
                JSONObject data = new JSONObject();
                data.put("date", mOriginData.getDate());
                data.put("allPackage", mOriginData.getAllPackage());
                data.put("packageNumber", mOriginData.getPackageNumber());
                data.put("mTime", mOriginData.getmTime());
                data.put("rateValue", mOriginData.getRateValue());
                data.put("sportValue", mOriginData.getSportValue());
                data.put("stepValue", mOriginData.getStepValue());
                data.put("highValue", mOriginData.getHighValue());
                data.put("lowValue", mOriginData.getLowValue());
                data.put("wear", mOriginData.getWear());
                data.put("tempOne", mOriginData.getTempOne());
                data.put("tempTwo", mOriginData.getTempTwo());
                data.put("calValue", mOriginData.getCalValue());
                data.put("disValue", mOriginData.getDisValue());
                data.put("calcType", mOriginData.getCalcType());
                data.put("drinkPartOne", mOriginData.getDrinkPartOne());
                data.put("drinkPartTwo", mOriginData.getDrinkPartTwo());
                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                // The record is nested under "data2" as an object. The protocol-3 listener puts an
                // array under the same key for the same code 1, so JS has to handle both shapes.
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(), 1);
            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData mOriginHalfHourData) {
                String originData = "健康数据[30分钟]-返回:" + mOriginHalfHourData.toString();
                Logger.t("BleModule").i(originData);
                JSONObject data = new JSONObject();

                //半小时心率
                List<HalfHourRateData> halfHourRateDatas = mOriginHalfHourData.getHalfHourRateDatas();
                JSONArray info = new JSONArray();
                for (int i = 0; i < halfHourRateDatas.size(); i++) {
                    JSONObject info0 = new JSONObject();
                    info0.put("date", halfHourRateDatas.get(i).getDate());
                    info0.put("time", halfHourRateDatas.get(i).getTime());
                    info0.put("rateValue", halfHourRateDatas.get(i).getRateValue());
                    info0.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
                    info0.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
                    info.add(info0);
                }
                data.put("halfHourRateDatas", info);

                //半小时血压数据
                List<HalfHourBpData> halfHourBpDatas = mOriginHalfHourData.getHalfHourBps();
                JSONArray info2 = new JSONArray();
                for (int i = 0; i < halfHourBpDatas.size(); i++) {
                    JSONObject info1 = new JSONObject();
                    info1.put("date", halfHourBpDatas.get(i).getDate());
                    info1.put("time", halfHourBpDatas.get(i).getTime());
                    info1.put("highValue", halfHourBpDatas.get(i).getHighValue());
                    info1.put("lowValue", halfHourBpDatas.get(i).getLowValue());
                    info2.add(info1);
                }
                data.put("halfHourBps", info2);

                //半小时运动数据
                List<HalfHourSportData> halfHourSportDatas = mOriginHalfHourData.getHalfHourSportDatas();
                JSONArray info3 = new JSONArray();
                for (int i = 0; i < halfHourSportDatas.size(); i++) {
                    JSONObject info4 = new JSONObject();
                    info4.put("date", halfHourSportDatas.get(i).getDate());
                    info4.put("time", halfHourSportDatas.get(i).getTime());
                    info4.put("stepValue", halfHourSportDatas.get(i).getStepValue());
                    info4.put("sportValue", halfHourSportDatas.get(i).getSportValue());
                    info4.put("disValue", halfHourSportDatas.get(i).getDisValue());
                    info4.put("calValue", halfHourSportDatas.get(i).getCalValue());
                    info3.add(info4);
                }
                data.put("halfHourSportDatas", info3);
                data.put("allStep", mOriginHalfHourData.getAllStep());

                JSONObject data2 = new JSONObject();
                data2.put("data2", data);

                // Each of the three lists becomes a JSON array. An empty list gives an empty
                // array, not a missing key.
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(), 2);

            }

            // Progress is only logged. JS gets no progress messages from this read.
            @Override
            public void onReadOriginProgress(float progress) {
                String originProgress = "健康数据[5分钟]-读取进度:" + progress;
                Logger.t("BleModule").i(originProgress);
            }

            // Left empty on purpose: per-package detail is neither logged nor forwarded.
            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {

            }

            @Override
            public void onReadOriginComplete() {
                String originComplete = "健康数据读取结束";
                Logger.t("BleModule").i(originComplete);
                // Code 200 with null data, the same code as the start message. Only the text marks
                // this as the end.
                sendMsg(callback, "健康数据读取结束", null, 200);

            }
        };
        // Listener used only when originProtcolVersion is exactly 3. Both listeners are built on
        // every call, but only one reaches the SDK.
        IOriginData3Listener mIOriginData3Listener = new IOriginData3Listener() {
            @Override
            public void onOriginFiveMinuteListDataChange(List<OriginData3> originData3s) {

                // On this protocol one callback carries a whole list of records. They are sent as
                // a single message whose "data2" is an array, unlike the one-record-per-message
                // form above.
                JSONArray info3 = new JSONArray();
                for (int i = 0; i < originData3s.size(); i++) {
                    String originData = "健康数据[5分钟]-返回:" + originData3s.get(i).toString();
                    Logger.t("BleModule").i(originData);
                    JSONObject info2 = new JSONObject();
                    // Arrays.toString turns each array into text, so JS receives strings, not JSON
                    // arrays. For example {72, 75} arrives as "[72, 75]", and a null array arrives
                    // as the string "null".
                    info2.put("gesture", Arrays.toString(originData3s.get(i).getGesture()));
                    info2.put("ppgs", Arrays.toString(originData3s.get(i).getPpgs()));
                    info2.put("ecgs", Arrays.toString(originData3s.get(i).getEcgs()));
                    info2.put("resRates", Arrays.toString(originData3s.get(i).getResRates()));
                    info2.put("sleepStates", Arrays.toString(originData3s.get(i).getSleepStates()));
                    info2.put("oxygens", Arrays.toString(originData3s.get(i).getOxygens()));
                    info2.put("apneaResults", Arrays.toString(originData3s.get(i).getApneaResults()));
                    info2.put("hypoxiaTimes", Arrays.toString(originData3s.get(i).getHypoxiaTimes()));
                    info2.put("cardiacLoads", Arrays.toString(originData3s.get(i).getCardiacLoads()));
                    info2.put("isHypoxias", Arrays.toString(originData3s.get(i).getIsHypoxias()));
                    info2.put("corrects", Arrays.toString(originData3s.get(i).getCorrects()));
                    info3.add(info2);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2", info3);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(), 1);


            }

            @Override
            public void onOriginHalfHourDataChange(OriginHalfHourData mOriginHalfHourData) {
                String originData = "健康数据[30分钟]-返回:" + mOriginHalfHourData.toString();
                Logger.t("BleModule").i(originData);
                JSONObject data = new JSONObject();
                // Same payload keys as the older listener's half-hour message, so JS can read code
                // 2 the same way on both protocols.
                data.put("allStep", mOriginHalfHourData.getAllStep());
                //半小时心率

                JSONArray info = new JSONArray();
                List<HalfHourRateData> halfHourRateDatas = mOriginHalfHourData.getHalfHourRateDatas();
                for (int i = 0; i < halfHourRateDatas.size(); i++) {
                    JSONObject info0 = new JSONObject();
                    info0.put("date", halfHourRateDatas.get(i).getDate());
                    info0.put("time", halfHourRateDatas.get(i).getTime());
                    info0.put("rateValue", halfHourRateDatas.get(i).getRateValue());
                    info0.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
                    info0.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
                    info.add(info0);
                }
                data.put("halfHourRateDatas", info);

                //半小时血压数据
                JSONArray info2 = new JSONArray();
                List<HalfHourBpData> halfHourBpDatas = mOriginHalfHourData.getHalfHourBps();
                for (int i = 0; i < halfHourBpDatas.size(); i++) {
                    JSONObject info1 = new JSONObject();
                    info1.put("date", halfHourBpDatas.get(i).getDate());
                    info1.put("time", halfHourBpDatas.get(i).getTime());
                    info1.put("highValue", halfHourBpDatas.get(i).getHighValue());
                    info1.put("lowValue", halfHourBpDatas.get(i).getLowValue());
                    info2.add(info1);
                }

                data.put("halfHourBps", info2);

                //半小时运动数据
                JSONArray info3 = new JSONArray();
                List<HalfHourSportData> halfHourSportDatas = mOriginHalfHourData.getHalfHourSportDatas();
                for (int i = 0; i < halfHourSportDatas.size(); i++) {
                    JSONObject info4 = new JSONObject();
                    info4.put("date", halfHourSportDatas.get(i).getDate());
                    info4.put("time", halfHourSportDatas.get(i).getTime());
                    info4.put("stepValue", halfHourSportDatas.get(i).getStepValue());
                    info4.put("sportValue", halfHourSportDatas.get(i).getSportValue());
                    info4.put("disValue", halfHourSportDatas.get(i).getDisValue());
                    info4.put("calValue", halfHourSportDatas.get(i).getCalValue());

                    info3.add(info4);
                }
                data.put("halfHourSportDatas", info3);
                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(), 2);


            }

            @Override
            public void onOriginHRVOriginListDataChange(List<HRVOriginData> hrvOriginDatas) {

                String originData = "健康数据[HRV]-返回:" + hrvOriginDatas.size();
                Logger.t("BleModule").i(originData);

                JSONArray info3 = new JSONArray();
                for (int i = 0; i < hrvOriginDatas.size(); i++) {
                    JSONObject info2 = new JSONObject();
                    info2.put("date", hrvOriginDatas.get(i).getDate());
                    info2.put("mTime", hrvOriginDatas.get(i).getmTime());
                    info2.put("currentPackNumber", hrvOriginDatas.get(i).getCurrentPackNumber());
                    info2.put("allCurrentPackNumber", hrvOriginDatas.get(i).getAllCurrentPackNumber());
                    info2.put("rate", hrvOriginDatas.get(i).getRate());
                    info2.put("hrvValue", hrvOriginDatas.get(i).getHrvValue());
                    info2.put("tempOne", hrvOriginDatas.get(i).getTempOne());
                    info2.put("hrvType", hrvOriginDatas.get(i).getHrvType());
                    info3.add(info2);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2", info3);
                // Code 3 here means HRV. In readAllHealthData the same code carries sleep text.
                sendMsg(callback, "健康数据[HRV]返回", data2.toJSONString(), 3);


            }

            @Override
            public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> spo2hOriginDatas) {

                String originData = "健康数据[Spo2h]-返回:" + spo2hOriginDatas.size();
                Logger.t("BleModule").i(originData);

                JSONArray info3 = new JSONArray();
                for (int i = 0; i < spo2hOriginDatas.size(); i++) {
                    JSONObject info2 = new JSONObject();
                    info2.put("date", spo2hOriginDatas.get(i).getDate());
                    info2.put("mTime", spo2hOriginDatas.get(i).getmTime());
                    info2.put("heartValue", spo2hOriginDatas.get(i).getHeartValue());
                    info2.put("sportValue", spo2hOriginDatas.get(i).getSportValue());
                    info2.put("oxygenValue", spo2hOriginDatas.get(i).getOxygenValue());
                    info2.put("apneaResult", spo2hOriginDatas.get(i).getApneaResult());
                    info2.put("isHypoxia", spo2hOriginDatas.get(i).getIsHypoxia());
                    info2.put("hypoxiaTime", spo2hOriginDatas.get(i).getHypoxiaTime());
                    info2.put("hypopnea", spo2hOriginDatas.get(i).getHypopnea());
                    info2.put("cardiacLoad", spo2hOriginDatas.get(i).getCardiacLoad());
                    info2.put("hRVariation", spo2hOriginDatas.get(i).gethRVariation());
                    info2.put("stepValue", spo2hOriginDatas.get(i).getStepValue());
                    info2.put("respirationRate", spo2hOriginDatas.get(i).getRespirationRate());
                    info2.put("temp1", spo2hOriginDatas.get(i).getTemp1());
                    info2.put("allPackNumner", spo2hOriginDatas.get(i).getAllPackNumner());
                    info2.put("currentPackNumber", spo2hOriginDatas.get(i).getCurrentPackNumber());
                    info3.add(info2);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2", info3);
                // Each Spo2h record keeps its own package counters ("allPackNumner",
                // "currentPackNumber"), so JS can see how far the transfer has got.
                sendMsg(callback, "健康数据[Spo2h]返回", data2.toJSONString(), 4);


            }


            @Override
            public void onReadOriginProgress(float progress) {
                String originProgress = "健康数据[5分钟]-读取进度:" + progress;
                Logger.t("BleModule").i(originProgress);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {

            }

            @Override
            public void onReadOriginComplete() {
                String originComplete = "健康数据读取结束";
                Logger.t("BleModule").i(originComplete);
                sendMsg(callback, "健康数据读取结束", null, 200);

            }
        };

        //协议版本为3时使用OriginData3监听
        IOriginProgressListener mIOriginDataListener2 = originProtcolVersion == 3 ? mIOriginData3Listener : mIOriginDataListener;
        // The start message is sent before the SDK call so that JS always sees it before any data
        // or end message.
        sendMsg(callback, "健康数据读取开始", null, 200);
        // The listener type must match the watch's protocol, which is why the choice above depends
        // on originProtcolVersion.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readOriginDataSingleDay(writeResponse, mIOriginDataListener2, date, position, watchDataDay);
    }

    /**
     * 一次性读取所有健康数据
     */
    @UniJSMethod(uiThread = true)
    public void readAllHealthData(JSONObject options, UniJSCallback callback) {

        // options is never read. The start message goes out before the listener exists, so it
        // precedes anything the SDK reports.
        sendMsg(callback, "健康数据读取开始", null, 200);

        // This read always uses the OriginData form, whatever originProtcolVersion holds, so
        // protocol-3 list data never reaches JS through this path.
        IAllHealthDataListener iAllHealthDataListener = new IAllHealthDataListener() {
            @Override
            public void onProgress(float progress) {
                String s = "onAllProgress:" + progress;
                Logger.t("BleModule").i(s);
            }

            @Override
            public void onOringinFiveMinuteDataChange(OriginData mOriginData) {
                String originData = "健康数据[5分钟]-返回:" + mOriginData.toString();
                Logger.t("BleModule").i(originData);
                JSONObject data = new JSONObject();
                data.put("date", mOriginData.getDate());
                data.put("allPackage", mOriginData.getAllPackage());
                data.put("packageNumber", mOriginData.getPackageNumber());
                data.put("mTime", mOriginData.getmTime());
                data.put("rateValue", mOriginData.getRateValue());
                data.put("sportValue", mOriginData.getSportValue());
                data.put("stepValue", mOriginData.getStepValue());
                data.put("highValue", mOriginData.getHighValue());
                data.put("lowValue", mOriginData.getLowValue());
                data.put("wear", mOriginData.getWear());
                data.put("tempOne", mOriginData.getTempOne());
                data.put("tempTwo", mOriginData.getTempTwo());
                data.put("calValue", mOriginData.getCalValue());
                data.put("disValue", mOriginData.getDisValue());
                data.put("calcType", mOriginData.getCalcType());
                data.put("drinkPartOne", mOriginData.getDrinkPartOne());
                data.put("drinkPartTwo", mOriginData.getDrinkPartTwo());
                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                // Same payload shape as the five-minute message in readOriginDataSingleDay, so JS
                // can share one handler for code 1.
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(), 1);


            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData mOriginHalfHourData) {
                String originData = "健康数据[30分钟]-返回:" + mOriginHalfHourData.toString();
                Logger.t("BleModule").i(originData);
                JSONObject data = new JSONObject();

                List<HalfHourRateData> halfHourRateDatas = mOriginHalfHourData.getHalfHourRateDatas();

                JSONArray info = new JSONArray();

                for (int i = 0; i < halfHourRateDatas.size(); i++) {
                    JSONObject info0 = new JSONObject();
                    info0.put("date", halfHourRateDatas.get(i).getDate());
                    info0.put("time", halfHourRateDatas.get(i).getTime());
                    info0.put("rateValue", halfHourRateDatas.get(i).getRateValue());
                    info0.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
                    info0.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
                    info.add(info0);
                }
                data.put("halfHourRateDatas", info);
                //半小时血压数据

                List<HalfHourBpData> halfHourBpDatas = mOriginHalfHourData.getHalfHourBps();
                JSONArray info2 = new JSONArray();
                for (int i = 0; i < halfHourBpDatas.size(); i++) {
                    JSONObject info1 = new JSONObject();
                    info1.put("date", halfHourBpDatas.get(i).getDate());
                    info1.put("time", halfHourBpDatas.get(i).getTime());
                    info1.put("highValue", halfHourBpDatas.get(i).getHighValue());
                    info1.put("lowValue", halfHourBpDatas.get(i).getLowValue());
                    info2.add(info1);
                }

                data.put("halfHourBps", info2);
                //半小时运动数据
                List<HalfHourSportData> halfHourSportDatas = mOriginHalfHourData.getHalfHourSportDatas();
                JSONArray info3 = new JSONArray();
                for (int i = 0; i < halfHourSportDatas.size(); i++) {
                    JSONObject info4 = new JSONObject();
                    info4.put("date", halfHourSportDatas.get(i).getDate());
                    info4.put("time", halfHourSportDatas.get(i).getTime());
                    info4.put("stepValue", halfHourSportDatas.get(i).getStepValue());
                    info4.put("sportValue", halfHourSportDatas.get(i).getSportValue());
                    info4.put("disValue", halfHourSportDatas.get(i).getDisValue());
                    info4.put("calValue", halfHourSportDatas.get(i).getCalValue());
                    info3.add(info4);
                }
                data.put("halfHourSportDatas", info3);
                data.put("allStep", mOriginHalfHourData.getAllStep());

                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                // Same keys as the half-hour payload in readOriginDataSingleDay. JSON key order
                // does not matter here.
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(), 2);


            }

            @Override
            public void onReadOriginComplete() {
                String originComplete = "健康数据读取结束";
                Logger.t("BleModule").i(originComplete);
                // Sent once the health records are done. Sleep has its own completion callback
                // below, which JS does not see.
                sendMsg(callback, "健康数据读取结束", null, 200);

            }

            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String originComplete = "睡眠数据返回:" + sleepData.toString();
                Logger.t("BleModule").i(originComplete);
                // Sleep data is sent as the object's toString text, not as JSON, so JS cannot
                // parse it with the same code as the other messages. It also reuses code 3.
                sendMsg(callback, "睡眠数据返回", sleepData.toString(), 3);


            }

            // Only logged. JS has no separate signal that the sleep part of the read has finished.
            @Override
            public void onReadSleepComplete() {
                String originComplete = "onReadSleepComplete";
                Logger.t("BleModule").i(originComplete);
            }


        };

        // watchDataDay is read here at call time. No position or day from options is used, unlike
        // the single-day read.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAllHealthData(iAllHealthDataListener, watchDataDay);

    }
}
