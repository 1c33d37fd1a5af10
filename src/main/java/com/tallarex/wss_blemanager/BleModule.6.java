package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.listener.data.ICheckWearDataListener;
import com.veepoo.protocol.listener.data.IDrinkDataListener;
import com.veepoo.protocol.listener.data.IECGDetectListener;
import com.veepoo.protocol.listener.data.IHRVOriginDataListener;
import com.veepoo.protocol.listener.data.IHeartDataListener;
import com.veepoo.protocol.listener.data.IHeartWaringDataListener;
import com.veepoo.protocol.listener.data.ISportDataListener;
import com.veepoo.protocol.listener.data.ISportModelStateListener;
import com.veepoo.protocol.model.datas.BatteryData;
import com.veepoo.protocol.model.datas.CheckWearData;
import com.veepoo.protocol.model.datas.DrinkData;
import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;
import com.veepoo.protocol.model.datas.HRVOriginData;
import com.veepoo.protocol.model.datas.HeartData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.SportData;
import com.veepoo.protocol.model.datas.SportModelStateData;
import com.veepoo.protocol.model.enums.ESex;
import com.veepoo.protocol.model.settings.CheckWearSetting;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.SportModelSetting;
import com.veepoo.protocol.util.SportUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.Arrays;

/**
 * Bridge exposing VPOperateManager watch operations to uni-app JavaScript. Every method fetches
 * the manager from the module's context and reports through sendMsg with a numeric code: 200 marks
 * start, end or acknowledgement messages, 1 marks a data record, and the ECG and HRV readers add
 * codes 2, 3 and 4 for their extra streams.
 */
public class BleModule extends UniModule {
    int watchDataDay;
    boolean isNewSportCalc;
    WriteResponse writeResponse;
    /*
     * 饮酒数据读取
     * */
    @UniJSMethod(uiThread = true)
    public void readDrinkData(JSONObject opt,UniJSCallback callback) {
        String data1 = "饮酒数据读取开始";
        sendMsg(callback,data1,null,200);
        // The listener may fire once per record. Each record becomes its own code-1 message on the
        // same callback, and the code-200 message from onReadDrinkComplete marks the end of the
        // read.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readDrinkData(writeResponse, new IDrinkDataListener() {
            @Override
            public void onDrinkDataChange(int flag, DrinkData drinkData) {
                String data1 = "饮酒数据-返回:" + drinkData.toString();
                Logger.t("BleModule").i(data1);
                JSONObject json = new JSONObject();
                json.put("drinkStartTime",drinkData.getDrinkStartTime());
                json.put("drinkWakeupTime",drinkData.getDrinkWakeupTime());
                json.put("drinkLevel",drinkData.getDrinkLevel());
                json.put("isDrinkAllergy",drinkData.isDrinkAllergy());

           JSONObject res = new JSONObject();
                res.put("data1",drinkData.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "饮酒数据返回",data2,1);

            }

            @Override
            public void onReadDrinkComplete() {
                String data1 = "饮酒数据读取结束";
                Logger.t("BleModule").i(data1);
                sendMsg(callback,data1,null,200);
            }
        });
    }
    /*
     * ECG 测量
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startDetectECG(JSONObject opt,UniJSCallback callback) {
        String data1 = "开始测量ECG";
        sendMsg(callback,data1,null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectECG(writeResponse, true, new IECGDetectListener() {
            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {
                String data1 = "ecgDetectInfo-1:" + ecgDetectInfo.toString();
                Logger.t("BleModule").i(data1);
                JSONObject json = new JSONObject();
                json.put("frequency",ecgDetectInfo.getFrequency());
                json.put("drawFrequency",ecgDetectInfo.getDrawFrequency());

                JSONObject res = new JSONObject();
                res.put("data1",ecgDetectInfo.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "ECG测量基础信息数据返回",data2,1);
            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {
                String data1 = "ecgDetectState-2:" + ecgDetectState.toString();
                Logger.t("BleModule").i(data1);
                JSONObject json = new JSONObject();
                json.put("ecgType",ecgDetectState.getEcgType());
                json.put("con",ecgDetectState.getCon());
                json.put("dataType",ecgDetectState.getDataType());
                json.put("hr1",ecgDetectState.getHr1());
                json.put("hr2",ecgDetectState.getHr2());
                json.put("hrv",ecgDetectState.getHrv());
                json.put("rr1",ecgDetectState.getRr1());
                json.put("rr2",ecgDetectState.getRr2());
                json.put("br1",ecgDetectState.getBr1());
                json.put("br2",ecgDetectState.getBr2());
                json.put("wear",ecgDetectState.getWear());
                json.put("mid",ecgDetectState.getMid());
                json.put("qtc",ecgDetectState.getQtc());
                json.put("progress",ecgDetectState.getProgress());
                json.put("deviceState",ecgDetectState.getDeviceState());


                JSONObject res = new JSONObject();
                res.put("data1",ecgDetectState.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                // State updates use code 3 and the final result uses code 4, so the frontend can
                // tell progress updates from the finished measurement on the single callback.
                sendMsg(callback, "ECG测量数据以及测量进度数据返回",data2,3);
            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {
                String data1 = "ecgDetectResult-3:" + ecgDetectResult.toString();
                Logger.t("BleModule").i(data1);
                JSONObject json = new JSONObject();
                json.put("isSuccess",ecgDetectResult.isSuccess());
                json.put("type",ecgDetectResult.getType());
                json.put("timeBean",ecgDetectResult.getTimeBean());
                json.put("frequency",ecgDetectResult.getFrequency());
                json.put("drawfrequency",ecgDetectResult.getDrawfrequency());
                json.put("duration",ecgDetectResult.getDuration());
                json.put("leadSign",ecgDetectResult.getLeadSign());
                // Arrays are sent as Arrays.toString text such as "[1, 2, 3]" rather than as JSON
                // arrays, so the frontend has to parse them. A null array becomes the text "null".
                json.put("originSign",Arrays.toString(ecgDetectResult.getOriginSign()));
                json.put("filterSignals",Arrays.toString(ecgDetectResult.getFilterSignals()));
                json.put("result8",Arrays.toString(ecgDetectResult.getResult8()));
                json.put("diseaseResult",Arrays.toString(ecgDetectResult.getDiseaseResult()));
                json.put("aveHeart",ecgDetectResult.getAveHeart());
                json.put("aveResRate",ecgDetectResult.getAveResRate());
                json.put("aveHrv",ecgDetectResult.getAveHrv());
                json.put("aveQT",ecgDetectResult.getAveQT());
                json.put("progress",ecgDetectResult.getProgress());


                JSONObject res = new JSONObject();
                res.put("data1",ecgDetectResult.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "ECG最终结果数据返回",data2,4);
            }

            @Override
            public void onEcgADCChange(int[] ints) {
                String data1 = "ecgDetectADC-0:" + Arrays.toString(ints);
                Logger.t("BleModule").i(data1);
                // The waveform samples are sent as plain Arrays.toString text under code 2,
                // without the data1/data2 wrapper used by the other ECG callbacks.
                sendMsg(callback, "ECG波形数据返回",Arrays.toString(ints),2);
            }
        });

    }
    @UniJSMethod(uiThread = true)
    public void stopDetectECG(JSONObject opt,UniJSCallback callback) {
        // The end message is sent as soon as the stop command is issued, without waiting for any
        // confirmation from the device, because no listener is passed.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectECG(writeResponse, true, null);
        String data1 = "结束测量ECG" ;
        sendMsg(callback,data1,null,200);
    }

    /*
     * HRV 原始数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readHRVOrigin(JSONObject opt,UniJSCallback callback) {

        String data1 = "HRV数据读取开始";
        sendMsg(callback,data1,null,200);
        // watchDataDay is passed as the last argument of readHRVOrigin, after the listener.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readHRVOrigin(writeResponse, new IHRVOriginDataListener() {
            @Override
            public void onReadOriginProgress(float progress) {

                // Overall progress is only logged. The frontend receives progress through the
                // per-package detail callback below.
                Logger.t("BleModule").i("onReadOriginProgress=" + progress);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int packageAllSize, int currentPackageIndex) {
                //将读取进度返回给前端
                Logger.t("BleModule").i(
                        "onReadOriginProgressDetail,day=" + day +",date="+date+
                                ",allPackage=" + packageAllSize +
                                ",currentPackage=" + currentPackageIndex);

                // Progress details use code 2, the same code the ECG reader uses for waveform
                // data. The meaning of a code depends on which method owns the callback.
                JSONObject json = new JSONObject();
                json.put("day",day);
                json.put("date",date);
                json.put("allPackage",packageAllSize);
                json.put("currentPackage",currentPackageIndex);
                sendMsg(callback, "HRV详情数据返回数据",json.toJSONString(),2);
            }

            @Override
            public void onHRVOriginListener(HRVOriginData hrvOriginData) {
                String data1 = "数据[HRV]-返回:" + hrvOriginData.toString();
                Logger.t("BleModule").i(data1);
                // The HRV record is forwarded only as its toString text, with no structured
                // fields.
                sendMsg(callback, "HRV数据返回",hrvOriginData.toString(),1);
            }

            @Override
            public void onDayHrvScore(int day, String date, int score) {
                //每日HRV评分不做处理
            }

            @Override
            public void onReadOriginComplete() {
                String data1 = "onReadOriginComplete";
                Logger.t("BleModule").i(data1);
                sendMsg(callback,"HRV数据读取结束",null,200);
            }
        }, watchDataDay);

    }
//########################## 步数 ##################################################

    /*
     * 当前计步数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readSportStep(JSONObject opt,UniJSCallback callback) {

        String data1 = "当前计步数据读取开始";
        sendMsg(callback,data1,null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSportStep(writeResponse, new ISportDataListener() {

            @Override
            public void onSportDataChange(SportData sportData) {
                String data1 = "当前计步:\n" + sportData.toString();
                Logger.t("BleModule").i(data1);
                JSONObject json = new JSONObject();
                json.put("step", sportData.getStep());
                json.put("dis",sportData.getDis());
                json.put("kcal",sportData.getKcal());
                json.put("calcType",sportData.getCalcType());
                json.put("triaxialX",sportData.getTriaxialX());
                json.put("triaxialY",sportData.getTriaxialY());
                json.put("triaxialZ",sportData.getTriaxialZ());

                JSONObject res = new JSONObject();
                res.put("data1",sportData.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "当前计步数据返回",data2,1);
            }
        });
    }
    /*
     * 目标步数计算
     * */
    @UniJSMethod(uiThread = true)
    public void aimSportCalc(JSONObject opt,UniJSCallback callback) {
        String data1 = "目标步数计算开始" ;
        sendMsg(callback,data1,null,200);

        ESex esex = ESex.MAN ;
        double height1 ;
        double weight1 ;
       // Only the exact strings "man" and "women" are matched. Any other value keeps the MAN
       // default set above. The "sex" key must be present, because equals is called on its value.
       if( opt.getString("sex").equals("man") ){
           esex = ESex.MAN ;
       }
       else if( opt.getString("sex").equals("women") ){

           esex = ESex.WOMEN ;

       }
        height1 = opt.getDouble("height") ;
        weight1 = opt.getDouble("weight") ;

        // SportUtil takes weight before height, the reverse of the order in which they are read
        // above.
        int aimcount = SportUtil.getAimSportCount(esex, weight1, height1);
        double aimDistance = SportUtil.getAimDistance(esex, weight1, height1);
        // isNewSportCalc is passed only to the calorie calculation, so it changes the target
        // calories but not the step count or distance.
        double aimCal = SportUtil.getAimKcal(esex, weight1, height1, isNewSportCalc);

        JSONObject res = new JSONObject();
        // The reply keys are Chinese labels rather than the English keys used by the other
        // methods, so the frontend must look them up by these exact strings.
        res.put("目标步数",aimcount);
        res.put("目标距离",aimDistance);
        res.put("目标卡路里",aimCal) ;
        sendMsg(callback, "目标步数计算数据返回",res.toJSONString(),1);
    }

//############################ 运动模式 #################################################

    /*
     * 运动模式设置开启
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startSportModel(JSONObject opt,UniJSCallback callback) {
        // No start message is sent up front. The "开启运动模式" reply comes only from the state
        // listener, once for each state change the watch reports.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startSportModel(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data1 = "运动模式状态：" + sportModelStateData.toString();
                Logger.t("BleModule").i(data1);
                sendMsg(callback, "开启运动模式",null,200);
            }
        });

    }
    /*
     * 多运动模式设置开启
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startMultSportModel(JSONObject opt,UniJSCallback callback) {
        int sportType ;
        // A missing sportType becomes 0 through getIntValue.
        sportType = opt.getIntValue("sportType");
        SportModelSetting sportModelSetting = new SportModelSetting(sportType);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startMultSportModel(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data1 = "运动模式状态：" + sportModelStateData.toString();
                Logger.t("BleModule").i(data1);
                sendMsg(callback, "开启多运动模式",null,200);
            }
        }, sportModelSetting);

    }

    /*
     * 关闭运动模式
     *
     * */
    @UniJSMethod(uiThread = true)
    public void stopSportModel(JSONObject opt,UniJSCallback callback) {
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopSportModel(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data1 = "运动模式状态:" + sportModelStateData.toString();
                Logger.t("BleModule").i(data1);
                sendMsg(callback, "关闭运动模式",null,200);

            }
        });
    }
//###################################### 电池 ###############################################
    /*
     * 电池状态数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readBattery(JSONObject opt,UniJSCallback callback) {
        String data1 = "电池状态数据读取开始";
        sendMsg(callback,data1,null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readBattery(writeResponse, new IBatteryDataListener() {
            @Override
            public void onDataChange(BatteryData batteryData) {
                //电池每一个等级按25%的电量计算
                String data1 = "电池等级:\n" + batteryData.getBatteryLevel() + "\n电量:" + (batteryData.getBatteryLevel() * 25) + "%";
                Logger.t("BleModule").i(data1);
                // Example: level 3 is reported as 75% and level 4 as 100%. The log line above
                // carries the same figures with line breaks; this single-line form is the one that
                // reaches the frontend.
                data1 = "电池等级:" + batteryData.getBatteryLevel() + "电量:" + (batteryData.getBatteryLevel() * 25) + "%";
                sendMsg(callback, "电池状态数据返回",data1,1);
            }
        });

    }
//########################## 佩戴检测 #####################################################
    /*
     * 打开佩戴检测
     *
     * */
    @UniJSMethod(uiThread = true)
    public void checkWearSettingOpen(JSONObject opt,UniJSCallback callback) {
        CheckWearSetting checkWearSetting = new CheckWearSetting();
        checkWearSetting.setOpen(true);
        // The SDK method really is spelled setttingCheckWear with three t's.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setttingCheckWear(writeResponse, new ICheckWearDataListener() {
            @Override
            public void onCheckWearDataChange(CheckWearData checkWearData) {
                String data1 = "佩戴检测状态:" + checkWearData.toString();
                Logger.t("BleModule").i(data1);

                // The open and close variants differ only in the setOpen flag and the message
                // text. Both return the device's toString text under code 1.
                sendMsg(callback, "打开佩戴检测",data1, 1);
            }
        }, checkWearSetting);
    }
    /*
     * 关闭佩戴检测
     *
     * */
    @UniJSMethod(uiThread = true)
    public void checkWearSettingClose(JSONObject opt,UniJSCallback callback) {
        CheckWearSetting checkWearSetting = new CheckWearSetting();
        checkWearSetting.setOpen(false);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setttingCheckWear(writeResponse, new ICheckWearDataListener() {
            @Override
            public void onCheckWearDataChange(CheckWearData checkWearData) {
                String data1 = "佩戴检测状态:" + checkWearData.toString();
                Logger.t("BleModule").i(data1);

                sendMsg(callback, "关闭佩戴检测",data1, 1);
            }
        }, checkWearSetting);
    }
//########################################### 心率 ##########################################
    /*
     * 测量心率开始
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startDetectHeart(JSONObject opt,UniJSCallback callback) {
        sendMsg(callback, "测量心率开始",null, 200);
        // The start message is sent before the command is issued. Each heart reading that follows
        // arrives as a separate code-1 message.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectHeart(writeResponse, new IHeartDataListener() {
            @Override
            public void onDataChange(HeartData heartData) {
                String data1 = "heart:\n" + heartData.toString();
                Logger.t("BleModule").i(data1);

                JSONObject json = new JSONObject();
                json.put("heartStatus", heartData.getHeartStatus());
                json.put("data", heartData.getData());

                JSONObject res = new JSONObject();
                res.put("data1",heartData.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "心率数据返回",data2, 1);
            }
        });
    }
    /*
     * 测量心率结束
     *
     * */
    @UniJSMethod(uiThread = true)
    public void stopDetectHeart(JSONObject opt,UniJSCallback callback) {
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectHeart(writeResponse);
        // As with ECG, the end message follows the stop call directly and does not wait for the
        // device.
        sendMsg(callback, "测量心率结束",null, 200);
    }

    /*
     * 心率报警数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readHeartWarning(JSONObject opt,UniJSCallback callback) {
        String data1 = "心率报警数据读取开始" ;
        sendMsg(callback,data1,null,200);

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {

                String data1 = "心率报警-读取:\n" + heartWaringData.toString();
                Logger.t("BleModule").i(data1);

                // JSONArray.toJSON on a String gives back that same string, so data2 holds the
                // toString text. data1 holds the object itself, which fastjson serializes through
                // its getters. This is the reverse of the other readers, where data1 is the text
                // and data2 the structured fields, so the frontend must read this reply the other
                // way round.
                Object json = JSONArray.toJSON(heartWaringData.toString());
                JSONObject res = new JSONObject();
                res.put("data1",heartWaringData);
                res.put("data2",json);

                sendMsg(callback,"心率报警数据返回",res.toJSONString(),1);
            }
        });
    }
    /*
     * 设置心率报警数据开启
     *
     * */
    @UniJSMethod(uiThread = true)
    public void HeartWaringSettingOpen(JSONObject opt,UniJSCallback callback) {

        int heartHigh ;
        int heartLow ;


        // getIntValue returns 0 when a key is missing, so an absent threshold is sent to the watch
        // as 0.
        heartHigh =opt.getIntValue("heartHigh");
        heartLow =opt.getIntValue("heartLow");


        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {
                String data1 = "心率报警状态:" + heartWaringData.toString();
                Logger.t("BleModule").i(data1);

                sendMsg(callback, "打开心率报警",data1,1);
            }
        }, new HeartWaringSetting(heartHigh, heartLow, true));
    }

    /*
     * 设置心率报警数据关闭
     *
     * */
    @UniJSMethod(uiThread = true)
    public void HeartWaringSettingClose(JSONObject opt,UniJSCallback callback) {

        int heartHigh ;
        int heartLow ;


        // The thresholds are still read and sent when closing, because HeartWaringSetting takes
        // them together with the open flag. Missing keys become 0 here too.
        heartHigh =opt.getIntValue("heartHigh");
        heartLow =opt.getIntValue("heartLow");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {
                String data1 = "心率报警状态:" + heartWaringData.toString();
                Logger.t("BleModule").i(data1);

                sendMsg(callback, "关闭心率报警",data1,1);
            }
        }, new HeartWaringSetting(heartHigh, heartLow, false));
    }
}
