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
 * Uni-app module that reads stored health records from the watch through the VeePoo SDK. Each
 * batch is forwarded to JS as a JSON string with a numeric type code.
 */
public class BleModule extends UniModule {

  // 设备原始数据协议版本，为3时使用 IOriginData3Listener
  int originProtcolVersion;

  /**
   * This method never sets this field either. It is passed straight to the SDK as the
   * write-command callback.
   */
  WriteResponse writeResponse;

  /**
   * This method never sets this field. It is passed unchanged as the last argument of
   * readOriginDataFromDay, so whatever value it holds at call time is used.
   */
  int watchDataDay;

  /**
   * Runs on the UI thread. Options carries "fromDay" and "position". Results arrive asynchronously
   * through the callback, not as a return value.
   */
  @UniJSMethod(uiThread = true)
  public void readOriginDataFromDay(JSONObject options, UniJSCallback callback) {
    // fastjson's getIntValue gives 0 for a missing key, so omitting "fromDay" or "position" starts
    // the read at 0 rather than failing.
    int fromDay = options.getIntValue("fromDay");
    int position = options.getIntValue("position");

    // Both listeners are built on every call, but only the one chosen by originProtcolVersion is
    // handed to the SDK.
    IOriginDataListener bleDataListener = new IOriginDataListener() {
      @Override
      public void onOringinFiveMinuteDataChange(OriginData originData) {
        String msg = "健康数据[5分钟]-返回:" + originData.toString();
        Logger.t("BleModule").i(msg);
        JSONObject data = new JSONObject();
        data.put("date", originData.getDate());
        data.put("allPackage", originData.getAllPackage());
        data.put("packageNumber", originData.getPackageNumber());
        data.put("mTime", originData.getmTime());
        data.put("rateValue", originData.getRateValue());
        data.put("sportValue", originData.getSportValue());
        data.put("stepValue", originData.getStepValue());
        data.put("highValue", originData.getHighValue());
        data.put("lowValue", originData.getLowValue());
        data.put("wear", originData.getWear());
        data.put("tempOne", originData.getTempOne());
        data.put("tempTwo", originData.getTempTwo());
        data.put("calValue", originData.getCalValue());
        data.put("disValue",originData.getDisValue());
        data.put("calcType",originData.getCalcType());
        data.put("drinkPartOne",originData.getDrinkPartOne());
        data.put("drinkPartTwo",originData.getDrinkPartTwo());

        JSONObject jsonObject = new JSONObject();
        // Every data payload is wrapped under the key "data2" and serialised to a JSON string. JS
        // receives text and must parse it before reading the fields.
        jsonObject.put("data2", data);

        // Code 1 marks five-minute data. Both listeners use the same codes: 2 for half-hour, 3 for
        // HRV and 4 for Spo2h, so JS routing does not depend on the protocol version.
        sendMsg(callback, "健康数据[5分钟]返回", jsonObject.toJSONString(), 1);
      }

      //步数血压每30分钟数据同步
      @Override
      public void onOringinHalfHourDataChange(OriginHalfHourData originData) {
        String msg = "健康数据[30分钟]-返回:" + originData.toString();
        Logger.t("BleModule").i(msg);
        JSONObject datas = new JSONObject();
        // HalfHourRateData 心率
        List<HalfHourRateData> halfHourRateDatas = originData.getHalfHourRateDatas();
        JSONArray datas_halfHourRateDatas = new JSONArray();
        // An empty list yields an empty array, so "halfHourRateDatas", "halfHourBps" and
        // "halfHourSportDatas" are always present in the payload. A null list would throw here
        // instead.
        for (int i = 0; i < halfHourRateDatas.size(); i++) {
          JSONObject data = new JSONObject();
          data.put("date", halfHourRateDatas.get(i).getDate());
          data.put("time", halfHourRateDatas.get(i).getTime());
          data.put("rateValue", halfHourRateDatas.get(i).getRateValue());
          data.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
          data.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
          datas_halfHourRateDatas.add(data);
        }
        datas.put("halfHourRateDatas", datas_halfHourRateDatas);

        // HalfHourBpData 血压
        List<HalfHourBpData> halfHourBps = originData.getHalfHourBps();
        JSONArray datas_halfHourBps = new JSONArray();
        for (int i = 0; i < halfHourBps.size(); i++) {
          JSONObject data = new JSONObject();
          data.put("date", halfHourBps.get(i).getDate());
          data.put("time", halfHourBps.get(i).getTime());
          data.put("highValue", halfHourBps.get(i).getHighValue());
          data.put("lowValue", halfHourBps.get(i).getLowValue());
          datas_halfHourBps.add(data);
        }
        datas.put("halfHourBps", datas_halfHourBps);

        // HalfHourSportData 运动
        List<HalfHourSportData> halfHourSportDatas = originData.getHalfHourSportDatas();
        JSONArray datas_halfHourSportDatas = new JSONArray();
        for (int i = 0; i < halfHourSportDatas.size(); i++) {
          JSONObject data = new JSONObject();
          data.put("date", halfHourSportDatas.get(i).getDate());
          data.put("time", halfHourSportDatas.get(i).getTime());
          data.put("stepValue", halfHourSportDatas.get(i).getStepValue());
          data.put("sportValue", halfHourSportDatas.get(i).getSportValue());
          data.put("disValue", halfHourSportDatas.get(i).getDisValue());
          data.put("calValue", halfHourSportDatas.get(i).getCalValue());
          datas_halfHourSportDatas.add(data);
        }
        datas.put("halfHourSportDatas", datas_halfHourSportDatas);

        datas.put("allStep", originData.getAllStep());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", datas);
        sendMsg(callback, "健康数据[30分钟]返回", jsonObject.toJSONString(), 2);
      }

      // Progress is only logged and never sent to JS. The caller sees no progress between the
      // start and end notices.
      @Override
      public void onReadOriginProgress(float v) {
        //[request]读取原始数据，进度
        String msg = "健康数据[5分钟]-读取进度:" + v;
        Logger.t("BleModule").i(msg);
      }

      @Override
      public void onReadOriginComplete() {

        String msg = "健康数据读取结束";
        Logger.t("BleModule").i(msg);

        // The end notice carries no payload. It is the only signal that no more data messages will
        // follow for this read.
        sendMsg(callback, "健康数据读取结束", null, 200);
      }

      // Per-package progress details are deliberately dropped in both listeners.
      @Override
      public void onReadOriginProgressDetail(int i, String s, int i1, int i2) {
        //[request]读取原始数据，进度详情
      }
    };

    IOriginData3Listener bleDataListener3 = new IOriginData3Listener() {

      @Override
      public void onOriginFiveMinuteListDataChange(List<OriginData3> originData3List) {
        // Unlike the legacy five-minute callback, which sends one object per call, this sends an
        // array of entries under "data2" with code 1. JS has to handle both shapes for the same
        // code, depending on the protocol version.
        JSONArray data_array = new JSONArray();
        for (int i = 0; i < originData3List.size(); i++) {
          String msg = "健康数据[5分钟]-返回:" + originData3List.get(i).toString();
          Logger.t("BleModule").i(msg);

          JSONObject data = new JSONObject();
          // Arrays.toString turns each array into text such as "[1, 2, 3]", or "null" for a null
          // array, not a JSON array. The JS side gets strings and must split them itself.
          data.put("gesture", Arrays.toString(originData3List.get(i).getGesture()));
          data.put("ppgs", Arrays.toString(originData3List.get(i).getPpgs()));
          data.put("ecgs", Arrays.toString(originData3List.get(i).getEcgs()));
          data.put("resRates", Arrays.toString(originData3List.get(i).getResRates()));
          data.put("sleepStates", Arrays.toString(originData3List.get(i).getSleepStates()));
          data.put("oxygens", Arrays.toString(originData3List.get(i).getOxygens()));
          data.put("apneaResults", Arrays.toString(originData3List.get(i).getApneaResults()));
          data.put("hypoxiaTimes", Arrays.toString(originData3List.get(i).getHypoxiaTimes()));
          data.put("cardiacLoads", Arrays.toString(originData3List.get(i).getCardiacLoads()));
          data.put("isHypoxias", Arrays.toString(originData3List.get(i).getIsHypoxias()));
          data.put("corrects", Arrays.toString(originData3List.get(i).getCorrects()));
          data_array.add(data);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data_array);
        sendMsg(callback, "健康数据[5分钟]返回", jsonObject.toJSONString(), 1);
      }

      @Override
      public void onOriginHalfHourDataChange(OriginHalfHourData originHalfHourData) {
        String msg = "健康数据[30分钟]-返回:" + originHalfHourData.toString();
        Logger.t("BleModule").i(msg);

        JSONObject data = new JSONObject();
        // These are the same keys as the legacy half-hour payload, so JS can read both the same
        // way. Only the insertion order of "allStep" differs.
        data.put("allStep", originHalfHourData.getAllStep());

        JSONArray data_halfHourRateDatas = new JSONArray();
        List<HalfHourRateData> halfHourRateDatas = originHalfHourData.getHalfHourRateDatas();
        for (int i = 0; i < halfHourRateDatas.size(); i++) {
          JSONObject data_halfHourRateDatas_value = new JSONObject();
          data_halfHourRateDatas_value.put("date", halfHourRateDatas.get(i).getDate());
          data_halfHourRateDatas_value.put("time", halfHourRateDatas.get(i).getTime());
          data_halfHourRateDatas_value.put("rateValue", halfHourRateDatas.get(i).getRateValue());
          data_halfHourRateDatas_value.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
          data_halfHourRateDatas_value.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
          data_halfHourRateDatas.add(data_halfHourRateDatas_value);
        }
        data.put("halfHourRateDatas", data_halfHourRateDatas);

        JSONArray data_halfHourBps = new JSONArray();
        List<HalfHourBpData> halfHourBps = originHalfHourData.getHalfHourBps();
        for (int i = 0; i < halfHourBps.size(); i++) {
          JSONObject data_halfHourBps_value = new JSONObject();
          data_halfHourBps_value.put("date", halfHourBps.get(i).getDate());
          data_halfHourBps_value.put("time", halfHourBps.get(i).getTime());
          data_halfHourBps_value.put("highValue", halfHourBps.get(i).getHighValue());
          data_halfHourBps_value.put("lowValue", halfHourBps.get(i).getLowValue());
          data_halfHourBps.add(data_halfHourBps_value);
        }
        data.put("halfHourBps", data_halfHourBps);

        JSONArray data_halfHourSportDatas = new JSONArray();
        List<HalfHourSportData> halfHourSportDatas = originHalfHourData.getHalfHourSportDatas();
        for (int i = 0; i < halfHourSportDatas.size(); i++) {
          JSONObject data_halfHourSportDatas_value = new JSONObject();
          data_halfHourSportDatas_value.put("date", halfHourSportDatas.get(i).getDate());
          data_halfHourSportDatas_value.put("time", halfHourSportDatas.get(i).getTime());
          data_halfHourSportDatas_value.put("stepValue", halfHourSportDatas.get(i).getStepValue());
          data_halfHourSportDatas_value.put("sportValue", halfHourSportDatas.get(i).getSportValue());
          data_halfHourSportDatas_value.put("disValue", halfHourSportDatas.get(i).getDisValue());
          data_halfHourSportDatas_value.put("calValue", halfHourSportDatas.get(i).getCalValue());
          data_halfHourSportDatas.add(data_halfHourSportDatas_value);
        }
        data.put("halfHourSportDatas", data_halfHourSportDatas);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data);
        sendMsg(callback, "健康数据[30分钟]返回", jsonObject.toJSONString(), 2);
      }

      @Override
      public void onOriginHRVOriginListDataChange(List<HRVOriginData> hrvOriginDataList) {
        // Only the entry count is logged here, not the entry contents as in the five-minute
        // callbacks.
        String msg = "健康数据[HRV]-返回:" + hrvOriginDataList.size();
        Logger.t("BleModule").i(msg);

        JSONArray data_array = new JSONArray();
        for (int i = 0; i < hrvOriginDataList.size(); i++) {

          JSONObject data = new JSONObject();
          //年月日
          data.put("date", hrvOriginDataList.get(i).getDate());
          //HH:mm
          data.put("mTime", hrvOriginDataList.get(i).getmTime());
          //当前包数
          data.put("currentPackNumber", hrvOriginDataList.get(i).getCurrentPackNumber());
          //总包数
          data.put("allCurrentPackNumber", hrvOriginDataList.get(i).getAllCurrentPackNumber());
          //心率
          data.put("rate", hrvOriginDataList.get(i).getRate());
          //HRV
          data.put("hrvValue", hrvOriginDataList.get(i).getHrvValue());
          //温度
          data.put("tempOne", hrvOriginDataList.get(i).getTempOne());
          //hrv测试类型
          data.put("hrvType", hrvOriginDataList.get(i).getHrvType());

          data_array.add(data);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data_array);
        sendMsg(callback, "健康数据[HRV]返回", jsonObject.toJSONString(), 3);
      }

      @Override
      public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> spo2hOriginDataList) {
        //[request]读取睡眠血氧原始数据
        String msg = "健康数据[Spo2h]-返回:" + spo2hOriginDataList.size();
        Logger.t("BleModule").i(msg);
        JSONArray data_array = new JSONArray();
        for (int i = 0; i < spo2hOriginDataList.size(); i++) {

          JSONObject data = new JSONObject();
          //年月日
          data.put("date", spo2hOriginDataList.get(i).getDate());
          //HH:mm数据时间点分钟数
          data.put("mTime", spo2hOriginDataList.get(i).getmTime());
          //心率
          data.put("heartValue", spo2hOriginDataList.get(i).getHeartValue());
          //运动强度
          data.put("sportValue", spo2hOriginDataList.get(i).getSportValue());
          //氧饱和度
          data.put("oxygenValue", spo2hOriginDataList.get(i).getOxygenValue());
          //呼吸暂停结果
          data.put("apneaResult", spo2hOriginDataList.get(i).getApneaResult());
          //是否低氧状态
          data.put("isHypoxia", spo2hOriginDataList.get(i).getIsHypoxia());
          //低氧时长
          data.put("hypoxiaTime", spo2hOriginDataList.get(i).getHypoxiaTime());
          //低通气
          data.put("hypopnea", spo2hOriginDataList.get(i).getHypopnea());
          //心脏负荷
          data.put("cardiacLoad", spo2hOriginDataList.get(i).getCardiacLoad());
          //心率变异
          data.put("hRVariation", spo2hOriginDataList.get(i).gethRVariation());
          //计步
          data.put("stepValue", spo2hOriginDataList.get(i).getStepValue());
          //呼吸率
          data.put("respirationRate", spo2hOriginDataList.get(i).getRespirationRate());
          //体温
          data.put("temp1", spo2hOriginDataList.get(i).getTemp1());
          //总包数
          data.put("allPackNumner", spo2hOriginDataList.get(i).getAllPackNumner());
          //当前包数
          data.put("currentPackNumber", spo2hOriginDataList.get(i).getCurrentPackNumber());
          data_array.add(data);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data_array);
        sendMsg(callback, "健康数据[Spo2h]返回", jsonObject.toJSONString(), 4);
      }

      @Override
      public void onReadOriginProgress(float progress) {
        //[request]读取原始数据，进度
        String msg = "健康数据[5分钟]-读取进度:" + progress;
        Logger.t("BleModule").i(msg);
      }

      @Override
      public void onReadOriginComplete() {
        //[request]读取原始数据，结束
        String msg = "健康数据读取结束";
        Logger.t("BleModule").i(msg);

        sendMsg(callback, "健康数据读取结束", null, 200);
      }

      @Override
      public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {
        //[request]读取原始数据，进度详情
      }
    };

    // 最终采用的回调
    IOriginProgressListener listener;
    // Only a value of exactly 3 picks the version-3 listener. Any other value, including 0 when
    // the field was never set, falls back to the older IOriginDataListener, so a device reporting
    // a new version still gets the legacy parsing.
    if (originProtcolVersion == 3) {
      listener = bleDataListener3;
    } else {
      listener = bleDataListener;
    }

    // The start notice uses code 200, the same code as the end notice, so JS can tell start from
    // end only by the message text. It is sent before the read call so it always arrives ahead of
    // any data.
    sendMsg(callback, "健康数据读取开始", null, 200);

    // The one JS callback is called many times during a single read: start (200), then any number
    // of data batches (codes 1 to 4), then end (200).
    VPOperateManager
      .getMangerInstance(mUniSDKInstance.getContext())
      .readOriginDataFromDay(
        writeResponse,//写指令回调
        listener,//监听
        fromDay,//起始日期
        position,//起始包数位置
        watchDataDay
      );
  }

}
