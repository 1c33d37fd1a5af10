package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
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
import com.veepoo.protocol.model.datas.Spo2hOriginData;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.Arrays;
import java.util.List;

/**
 * Uni-app module that exposes the band's health-data read to JavaScript. Every result goes back
 * through the same callback and is told apart by the numeric code passed to sendMsg.
 */
public class BleModule extends UniModule {

    /**
     * Only the exact value 3 selects the IOriginData3Listener. Any other value, including the
     * default 0 when the field is never set, uses the older IOriginDataListener.
     */
    int originProtcolVersion;

    /**
     * Passed unchanged as the first argument of readOriginData.
     */
    WriteResponse writeResponse;

    /**
     * Passed unchanged as the day argument of readOriginData. It is read when the call is made, so
     * it must be set before readOriginData is invoked.
     */
    int watchDataDay;

    /**
     * Declared to run on the UI thread. Codes sent to the callback are 200 for start and end, 1
     * for five-minute data, 2 for half-hour data, 3 for HRV and 4 for Spo2h. Start and end share
     * 200, so only the message text tells them apart.
     */
    @UniJSMethod(uiThread = true)
    public void readOriginData(JSONObject options, final UniJSCallback callback) {
        // 原始数据协议版本不为3时使用
        IOriginProgressListener originProgressListener = new IOriginDataListener() {
            @Override
            // 读取健康数据的进度
            public void onReadOriginProgress(float progress) {
                String message = "健康数据[5分钟]-读取进度" + ":" + progress;
                Logger.t("BleModule").i(message);
            }

            // Per-package detail is ignored, so JavaScript gets nothing between the start message
            // and the data messages.
            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {

            }

            // Sends the final 200 with null data. This is the only end signal JavaScript receives.
            @Override
            public void onReadOriginComplete() {
                String message = "健康数据读取结束" ;
                Logger.t("BleModule").i(message);
                sendMsg(callback,message,null,200);
            }

            // Each five-minute record goes out as its own code 1 message, so one read can produce
            // many callbacks.
            @Override
            public void onOringinFiveMinuteDataChange(OriginData originData) {
                String message = "健康数据[5分钟]-返回:" + originData.toString() + "";
                Logger.t("BleModule").i(message);
                JSONObject data1 = new JSONObject();
                data1.put("date",originData.getDate());
                data1.put("allPackage",originData.getAllPackage());
                data1.put("packageNumber",originData.getPackageNumber());
                data1.put("mTime",originData.getmTime());
                data1.put("rateValue",originData.getRateValue());
                data1.put("sportValue",originData.getSportValue());
                data1.put("stepValue",originData.getStepValue());
                data1.put("highValue",originData.getHighValue());
                data1.put("lowValue",originData.getLowValue());
                data1.put("wear",originData.getWear());
                data1.put("tempOne",originData.getTempOne());
                data1.put("tempTwo",originData.getTempTwo());
                data1.put("calValue",originData.getCalValue());
                data1.put("disValue",originData.getDisValue());
                data1.put("calcType",originData.getCalcType());
                data1.put("drinkPartOne",originData.getDrinkPartOne());
                data1.put("drinkPartTwo",originData.getDrinkPartTwo());
                // Every payload is wrapped under the key "data2" and sent as a JSON string, not as
                // an object. Here "data2" holds a single record.
                JSONObject data2 = new JSONObject();
                data2.put("data2",data1);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(),1);
            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData originHalfHourData) {
                String message = "健康数据[30分钟]-返回:" + originHalfHourData.toString() + "";
                Logger.t("BleModule").i(message);
                JSONObject data1 = new JSONObject();
                // The three lists are iterated without null checks, so these getters must return
                // lists. An empty list still sends an empty array.
                List<HalfHourRateData> halfHourRateDatas = originHalfHourData.getHalfHourRateDatas();
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i< halfHourRateDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourRateDatas.get(i).getDate());
                    data3.put("time",halfHourRateDatas.get(i).getTime());
                    data3.put("rateValue",halfHourRateDatas.get(i).getRateValue());
                    data3.put("ecgCount",halfHourRateDatas.get(i).getEcgCount());
                    data3.put("ppgCount",halfHourRateDatas.get(i).getPpgCount());
                    jsonArray.add(data3);
                }
                data1.put("halfHourRateDatas",jsonArray);

                List<HalfHourBpData> halfHourBps = originHalfHourData.getHalfHourBps();
                JSONArray jsonArray1 = new JSONArray();
                for(int i=0;i<halfHourBps.size();i++){
                    JSONObject data2 = new JSONObject();
                    data2.put("date",halfHourBps.get(i).getDate());
                    data2.put("time",halfHourBps.get(i).getTime());
                    data2.put("highValue",halfHourBps.get(i).getHighValue());
                    data2.put("lowValue",halfHourBps.get(i).getLowValue());
                    jsonArray1.add(data2);
                }
                data1.put("halfHourBps",jsonArray1);

                List<HalfHourSportData> halfHourSportDatas = originHalfHourData.getHalfHourSportDatas();
                JSONArray jsonArray2 = new JSONArray();
                for(int i=0;i<halfHourSportDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourSportDatas.get(i).getDate());
                    data3.put("time",halfHourSportDatas.get(i).getTime());
                    data3.put("stepValue",halfHourSportDatas.get(i).getStepValue());
                    data3.put("sportValue",halfHourSportDatas.get(i).getSportValue());
                    data3.put("disValue",halfHourSportDatas.get(i).getDisValue());
                    data3.put("calValue",halfHourSportDatas.get(i).getCalValue());
                    jsonArray2.add(data3);
                }
                data1.put("halfHourSportDatas",jsonArray2);
                // allStep sits beside the three arrays, not inside any of them.
                data1.put("allStep",originHalfHourData.getAllStep());
                JSONObject data2 = new JSONObject();
                data2.put("data2",data1);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(),2);
            }
        };

        // 原始数据协议版本为3时使用
        IOriginData3Listener originData3Listener = new IOriginData3Listener() {
            @Override
            public void onReadOriginProgress(float progress) {
                String message = "健康数据[5分钟]-读取进度" + ":" + progress;
                Logger.t("BleModule").i(message);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {
            }

            @Override
            public void onReadOriginComplete() {
                String message = "健康数据读取结束" ;
                Logger.t("BleModule").i(message);
                sendMsg(callback,message,null,200);
            }

            // Version 3 delivers five-minute records in batches. The whole batch goes out in one
            // code 1 message whose "data2" is an array, unlike the single object sent by the older
            // listener.
            @Override
            public void onOriginFiveMinuteListDataChange(List<OriginData3> originDataList) {
                // Logs only the batch size, not the contents.
                String message = "健康数据[5分钟]-返回:" + originDataList.size() + "";
                Logger.t("BleModule").i(message);
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<originDataList.size();i++){
                    JSONObject data1 = new JSONObject();
                    // Each field is sent as the text from Arrays.toString. For example, an array
                    // holding 72 and 75 becomes the string "[72, 75]", and a null array becomes
                    // "null". JavaScript must parse these strings itself.
                    data1.put("gesture",Arrays.toString(originDataList.get(i).getGesture()));
                    data1.put("ppgs",Arrays.toString(originDataList.get(i).getPpgs()));
                    data1.put("ecgs",Arrays.toString(originDataList.get(i).getEcgs()));
                    data1.put("resRates",Arrays.toString(originDataList.get(i).getResRates()));
                    data1.put("sleepStates",Arrays.toString(originDataList.get(i).getSleepStates()));
                    data1.put("oxygens",Arrays.toString(originDataList.get(i).getOxygens()));
                    data1.put("apneaResults",Arrays.toString(originDataList.get(i).getApneaResults()));
                    data1.put("hypoxiaTimes",Arrays.toString(originDataList.get(i).getHypoxiaTimes()));
                    data1.put("cardiacLoads",Arrays.toString(originDataList.get(i).getCardiacLoads()));
                    data1.put("isHypoxias",Arrays.toString(originDataList.get(i).getIsHypoxias()));
                    data1.put("corrects",Arrays.toString(originDataList.get(i).getCorrects()));
                    jsonArray.add(data1);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2",jsonArray);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(),1);
            }

            // Same payload shape as the older listener's half-hour handler, so JavaScript can read
            // code 2 the same way for both versions.
            @Override
            public void onOriginHalfHourDataChange(OriginHalfHourData originHalfHourData) {
                String message = "健康数据[30分钟]-返回:" + originHalfHourData.toString() + "";
                Logger.t("BleModule").i(message);
                JSONObject data1 = new JSONObject();
                data1.put("allStep",originHalfHourData.getAllStep());
                JSONArray jsonArray = new JSONArray();
                List<HalfHourRateData> halfHourRateDatas = originHalfHourData.getHalfHourRateDatas();
                for(int i=0;i< halfHourRateDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourRateDatas.get(i).getDate());
                    data3.put("time",halfHourRateDatas.get(i).getTime());
                    data3.put("rateValue",halfHourRateDatas.get(i).getRateValue());
                    data3.put("ecgCount",halfHourRateDatas.get(i).getEcgCount());
                    data3.put("ppgCount",halfHourRateDatas.get(i).getPpgCount());
                    jsonArray.add(data3);
                }
                data1.put("halfHourRateDatas",jsonArray);
                JSONArray jsonArray1 = new JSONArray();
                List<HalfHourBpData> halfHourBps = originHalfHourData.getHalfHourBps();
                for(int i=0;i<halfHourBps.size();i++){
                    JSONObject data2 = new JSONObject();
                    data2.put("date",halfHourBps.get(i).getDate());
                    data2.put("time",halfHourBps.get(i).getTime());
                    data2.put("highValue",halfHourBps.get(i).getHighValue());
                    data2.put("lowValue",halfHourBps.get(i).getLowValue());
                    jsonArray1.add(data2);
                }
                data1.put("halfHourBps",jsonArray1);
                JSONArray jsonArray2 = new JSONArray();
                List<HalfHourSportData> halfHourSportDatas = originHalfHourData.getHalfHourSportDatas();
                for(int i=0;i<halfHourSportDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourSportDatas.get(i).getDate());
                    data3.put("time",halfHourSportDatas.get(i).getTime());
                    data3.put("stepValue",halfHourSportDatas.get(i).getStepValue());
                    data3.put("sportValue",halfHourSportDatas.get(i).getSportValue());
                    data3.put("disValue",halfHourSportDatas.get(i).getDisValue());
                    data3.put("calValue",halfHourSportDatas.get(i).getCalValue());
                    jsonArray2.add(data3);
                }
                data1.put("halfHourSportDatas",jsonArray2);
                JSONObject data2 = new JSONObject();
                data2.put("data2",data1);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(),2);
            }

            // Only the version 3 listener sends code 3; the older listener never produces it.
            @Override
            public void onOriginHRVOriginListDataChange(List<HRVOriginData> originDataList) {
                String message = "健康数据[HRV]-返回:" + originDataList.size() + "";
                Logger.t("BleModule").i(message);
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<originDataList.size();i++){
                    JSONObject data1 =new JSONObject();
                    data1.put("date",originDataList.get(i).getDate());
                    data1.put("mTime",originDataList.get(i).getmTime());
                    data1.put("currentPackNumber",originDataList.get(i).getCurrentPackNumber());
                    data1.put("allCurrentPackNumber",originDataList.get(i).getAllCurrentPackNumber());
                    data1.put("rate",originDataList.get(i).getRate());
                    data1.put("hrvValue",originDataList.get(i).getHrvValue());
                    data1.put("tempOne",originDataList.get(i).getTempOne());
                    data1.put("hrvType",originDataList.get(i).getHrvType());
                    jsonArray.add(data1);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2",jsonArray);
                sendMsg(callback, "健康数据[HRV]返回", data2.toJSONString(),3);
            }

            // Only the version 3 listener sends code 4.
            @Override
            public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> originDataList) {
                String message = "健康数据[Spo2h]-返回:" + originDataList.size() + "";
                Logger.t("BleModule").i(message);
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<originDataList.size();i++){
                    JSONObject data1 = new JSONObject();
                    data1.put("date",originDataList.get(i).getDate());
                    data1.put("mTime",originDataList.get(i).getmTime());
                    data1.put("heartValue",originDataList.get(i).getHeartValue());
                    data1.put("sportValue",originDataList.get(i).getSportValue());
                    data1.put("oxygenValue",originDataList.get(i).getOxygenValue());
                    data1.put("apneaResult",originDataList.get(i).getApneaResult());
                    data1.put("isHypoxia",originDataList.get(i).getIsHypoxia());
                    data1.put("hypoxiaTime",originDataList.get(i).getHypoxiaTime());
                    data1.put("hypopnea",originDataList.get(i).getHypopnea());
                    data1.put("cardiacLoad",originDataList.get(i).getCardiacLoad());
                    data1.put("hRVariation",originDataList.get(i).gethRVariation());
                    data1.put("stepValue",originDataList.get(i).getStepValue());
                    data1.put("respirationRate",originDataList.get(i).getRespirationRate());
                    data1.put("temp1",originDataList.get(i).getTemp1());
                    // This key keeps the getter's spelling "allPackNumner", while HRV records use
                    // "allCurrentPackNumber". JavaScript must read each under its own name.
                    data1.put("allPackNumner",originDataList.get(i).getAllPackNumner());
                    data1.put("currentPackNumber",originDataList.get(i).getCurrentPackNumber());
                    jsonArray.add(data1);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2",jsonArray);
                sendMsg(callback, "健康数据[Spo2h]返回", data2.toJSONString(),4);
            }
        };

        // The version 3 listener is also an IOriginProgressListener, so either listener can go to
        // the same readOriginData call.
        IOriginProgressListener currentOriginProgressListener = originProtcolVersion == 3 ? originData3Listener : originProgressListener;

        // The start message is sent before the read is issued, so it comes before any listener
        // callback can run.
        sendMsg(callback, "健康数据读取开始", null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readOriginData(writeResponse, currentOriginProgressListener,this.watchDataDay);
    }
}
