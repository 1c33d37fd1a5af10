package com.tallarex.wss_blemanager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.ICountDownListener;
import com.veepoo.protocol.listener.data.ILanguageDataListener;
import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.listener.data.IScreenLightListener;
import com.veepoo.protocol.listener.data.IScreenLightTimeListener;
import com.veepoo.protocol.listener.data.IScreenStyleListener;
import com.veepoo.protocol.model.datas.CountDownData;
import com.veepoo.protocol.model.datas.LanguageData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.datas.ScreenLightData;
import com.veepoo.protocol.model.datas.ScreenLightTimeData;
import com.veepoo.protocol.model.datas.ScreenStyleData;
import com.veepoo.protocol.model.enums.ECountDownStatus;
import com.veepoo.protocol.model.enums.ELanguage;
import com.veepoo.protocol.model.settings.CountDownSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;
import com.veepoo.protocol.model.settings.ScreenSetting;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Uni-app module that exposes watch settings from VPOperateManager to JavaScript. Each method
 * answers only through its UniJSCallback, via sendMsg. Plain acknowledgements pass a null payload
 * with 200, and replies that carry a JSON payload pass 1.
 */
public class BleModule extends UniModule {

    /**
     * Every VPOperateManager request below receives this same field as its write-response
     * argument.
     */
    WriteResponse writeResponse;

    /**
     * The annotation has uniapp invoke this method on the UI thread. The reply comes later, from
     * the listener, not from this method's return.
     */
    @UniJSMethod(uiThread = true)
    public void settingLongSeatOpen(JSONObject options, UniJSCallback callback) {

        // fastjson's getIntValue yields 0 for a missing key, so an omitted time field sends 0
        // rather than failing. A null options object throws here instead.
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        int threshold = options.getIntValue("threshold");
        // The only difference from settingLongSeatClose is the final flag. The window and
        // threshold are sent either way.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLongSeat(writeResponse, new LongSeatSetting(startHour,startMinute,endHour,endMinute,threshold,true), new ILongSeatDataListener() {
            @Override
            public void onLongSeatDataChange(LongSeatData longSeatData) {
                String content = "设置久坐-打开:\n" + longSeatData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "久坐打开", null, 200);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingLongSeatClose(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        int threshold = options.getIntValue("threshold");
        // Closing still sends a full window and threshold, because LongSeatSetting is built from
        // all of them. Missing keys go out as 0.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLongSeat(writeResponse, new LongSeatSetting(startHour,startMinute,endHour,endMinute,threshold,false), new ILongSeatDataListener() {
            @Override
            public void onLongSeatDataChange(LongSeatData longSeatData) {
                String content = "设置久坐-关闭:\n" + longSeatData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "久坐关闭", null, 200);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readLongSeat(JSONObject options, UniJSCallback callback) {

        // This message goes to the callback before the request is sent, so JavaScript gets at
        // least one message even if the device never answers.
        sendMsg(callback, "久坐数据读取开始", null, 200);

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readLongSeat(writeResponse, new ILongSeatDataListener() {
            @Override
            public void onLongSeatDataChange(LongSeatData longSeatData) {
                String content = "设置久坐-读取:\n" + longSeatData.toString();
                Logger.t("BleModule").i(content);

                JSONObject jsonObj = new JSONObject();

                jsonObj.put("ELongSeatStatus",longSeatData.getStatus());
                jsonObj.put("startHour",longSeatData.getStartHour());
                jsonObj.put("startMinute",longSeatData.getStartMinute());
                jsonObj.put("endHour",longSeatData.getEndHour());
                jsonObj.put("endMinute",longSeatData.getEndMinute());
                jsonObj.put("threshold",longSeatData.getThreshold());
                jsonObj.put("isOpen",longSeatData.isOpen());

                JSONObject result = new JSONObject();
                result.put("data1",longSeatData.toString());
                // Here data2 is a JSON string nested inside the outer JSON, unlike the countdown
                // and screen handlers, which nest an object. The client must parse it a second
                // time.
                result.put("data2",jsonObj.toJSONString());

                sendMsg(callback, "久坐数据返回", result.toJSONString(), 1);
            }
        });
    }

    /**
     * The options argument is ignored, and the language is fixed by which of the two methods is
     * called.
     */
    @UniJSMethod(uiThread = true)
    public void settingDeviceLanguageCN(JSONObject options, UniJSCallback callback) {

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDeviceLanguage(writeResponse, new ILanguageDataListener() {
            @Override
            public void onLanguageDataChange(LanguageData languageData) {
                String content = "设置语言(中文):\n" + languageData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "语言设置中文", null, 200);
            }
        }, ELanguage.CHINA);
    }

    @UniJSMethod(uiThread = true)
    public void settingDeviceLanguageEN(JSONObject options, UniJSCallback callback) {
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDeviceLanguage(writeResponse, new ILanguageDataListener() {
            @Override
            public void onLanguageDataChange(LanguageData languageData) {
                String content = "设置语言(英文):\n" + languageData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "语言设置英文", null, 200);
            }
        }, ELanguage.ENGLISH);
    }

    @UniJSMethod(uiThread = true)
    public void settingCountDownWatch(JSONObject options, UniJSCallback callback) {
        // A missing "second" key becomes 0.
        int second = options.getIntValue("second");
        sendMsg(callback, "倒计时开始", null, 200);
        // This differs from settingCountDownApp only in the second constructor flag.
        CountDownSetting setting = new CountDownSetting(second,false,false);
        // This listener can fire several times for one countdown. Only COUNT_ING and COUNT_END
        // reach the callback, and every other status is only logged.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingCountDown(writeResponse, setting,new ICountDownListener() {
            @Override
            public void OnCountDownDataChange(CountDownData countDownData) {
                String content = "倒计时-watch:\n" + countDownData.toString();
                Logger.t("BleModule").i(content);
                // Each COUNT_ING event sends a full snapshot, so one call can produce a stream of
                // "倒计时数据返回" messages before "倒计时结束".
                if (countDownData.getStatus() == ECountDownStatus.COUNT_ING) {

                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("isOprateSuccess",countDownData.isOprateSuccess());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownSecondWatch",countDownData.getCountDownSecondWatch());
                    jsonObj.put("countDownSecondApp",countDownData.getCountDownSecondApp());
                    jsonObj.put("isOpenWatchUI",countDownData.isOpenWatchUI());
                    jsonObj.put("isCountDownByWatch",countDownData.isCountDownByWatch());
                    jsonObj.put("status",countDownData.getStatus());

                    JSONObject result = new JSONObject();
                    result.put("data1",countDownData.toString());
                    // A JSONObject is nested here, so it serialises as an object inside the outer
                    // string, not as a second string.
                    result.put("data2",jsonObj);

                    sendMsg(callback, "倒计时数据返回", result.toJSONString(), 1);
                } else if (countDownData.getStatus() == ECountDownStatus.COUNT_END) {
                    sendMsg(callback, "倒计时结束", null, 200);
                }
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingCountDownApp(JSONObject options, UniJSCallback callback) {
        int second = options.getIntValue("second");

        // The acknowledgement below is sent after the setting is built, which does not matter
        // because both come before the request.
        CountDownSetting setting = new CountDownSetting(second,true,false);
        sendMsg(callback, "倒计时开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingCountDown(writeResponse, setting, new ICountDownListener() {
            @Override
            public void OnCountDownDataChange(CountDownData countDownData) {
                String content = "倒计时-App:\n" + countDownData.toString();
                Logger.t("BleModule").i(content);
                if (countDownData.getStatus() == ECountDownStatus.COUNT_ING) {

                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("isOprateSuccess",countDownData.isOprateSuccess());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownSecondWatch",countDownData.getCountDownSecondWatch());
                    jsonObj.put("countDownSecondApp",countDownData.getCountDownSecondApp());
                    jsonObj.put("isOpenWatchUI",countDownData.isOpenWatchUI());
                    jsonObj.put("isCountDownByWatch",countDownData.isCountDownByWatch());
                    jsonObj.put("status",countDownData.getStatus());

                    JSONObject result = new JSONObject();
                    result.put("data1",countDownData.toString());
                    result.put("data2",jsonObj);

                    sendMsg(callback, "倒计时数据返回", result.toJSONString(), 1);
                } else if (countDownData.getStatus() == ECountDownStatus.COUNT_END) {
                    sendMsg(callback, "倒计时结束", null, 200);
                }
            }
        });
    }

    /**
     * Unlike the two setters, this answers every listener event regardless of status.
     */
    @UniJSMethod(uiThread = true)
    public void readCountDown(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "倒计时数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readCountDown(writeResponse, new ICountDownListener() {
            @Override
            public void OnCountDownDataChange(CountDownData countDownData) {
                String content = "倒计时-读取:\n" + countDownData.toString();
                Logger.t("BleModule").i(content);

                JSONObject jsonObj = new JSONObject();

                jsonObj.put("isOprateSuccess",countDownData.isOprateSuccess());
                jsonObj.put("countDownID",countDownData.getCountDownID());
                jsonObj.put("countDownID",countDownData.getCountDownID());
                jsonObj.put("countDownSecondWatch",countDownData.getCountDownSecondWatch());
                jsonObj.put("countDownSecondApp",countDownData.getCountDownSecondApp());
                jsonObj.put("isOpenWatchUI",countDownData.isOpenWatchUI());
                jsonObj.put("isCountDownByWatch",countDownData.isCountDownByWatch());
                jsonObj.put("status",countDownData.getStatus());

                JSONObject result = new JSONObject();
                result.put("data1",countDownData.toString());
                result.put("data2",jsonObj);

                sendMsg(callback, "倒计时数据返回", result.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingScreenLight(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        int level = options.getIntValue("level");
        // The key is read exactly as "otherLeverl". A client sending any other spelling gets 0 for
        // this field.
        int otherLeverl = options.getIntValue("otherLeverl");
        // auto travels as an int, not a boolean, and is passed straight to ScreenSetting.
        int auto = options.getIntValue("auto");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingScreenLight(writeResponse, new IScreenLightListener() {
            @Override
            public void onScreenLightDataChange(ScreenLightData screenLightData) {
                String content = "屏幕调节数据-设置:" + screenLightData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "设置屏幕调节", null, 200);
            }
        }, new ScreenSetting(startHour, startMinute, endHour, endMinute, level, otherLeverl, auto));
    }

    @UniJSMethod(uiThread = true)
    public void readScreenLight(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "屏幕调节数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readScreenLight(writeResponse, new IScreenLightListener() {
            @Override
            public void onScreenLightDataChange(ScreenLightData screenLightData) {
                String content = "屏幕调节数据-读取:" + screenLightData.toString();
                // Only the nested ScreenSetting is returned, not the whole ScreenLightData, so
                // fields outside it never reach JavaScript.
                String result_data1 = screenLightData.getScreenSetting().toString();
                Logger.t("BleModule").i(content);

                // JSONArray.toJSON turns the bean into a fastjson object through its getters, so
                // the keys in data2 follow the getter names of ScreenSetting.
                Object json = JSONArray.toJSON(screenLightData.getScreenSetting());

                JSONObject result = new JSONObject();
                result.put("data1",result_data1);
                result.put("data2",json);

                sendMsg(callback, "屏幕调节数据返回", result.toJSONString(), 1);
            }
        });
    }


    @UniJSMethod(uiThread = true)
    public void readScreenStyle(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "屏幕样式数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readScreenStyle(writeResponse, new IScreenStyleListener() {
            @Override
            public void onScreenStyleDataChange(ScreenStyleData screenStyleData) {
                String content = "屏幕样式-读取:" + screenStyleData.toString();
                Logger.t("BleModule").i(content);

                JSONObject jsonObj = new JSONObject();

                jsonObj.put("status",screenStyleData.getStatus());
                jsonObj.put("screenStyle",screenStyleData.getscreenStyle());

                JSONObject result = new JSONObject();
                result.put("data1",screenStyleData.toString());
                result.put("data2",jsonObj);

                sendMsg(callback, "屏幕样式数据返回", result.toJSONString(), 1);
            }
        });

    }

    @UniJSMethod(uiThread = true)
    public void settingScreenStyle(JSONObject options, UniJSCallback callback) {
        // The key is the lowercase "screenstyle", although readScreenStyle reports it back as
        // "screenStyle". Lookups are case sensitive, and a mismatch sends 0.
        int screenStyle = options.getIntValue("screenstyle");
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingScreenStyle(writeResponse, new IScreenStyleListener() {
            @Override
            public void onScreenStyleDataChange(ScreenStyleData screenStyleData) {
                String content = "屏幕样式-设置:" + screenStyleData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "设置屏幕样式", null, 200);
            }
        }, screenStyle);
    }

    @UniJSMethod(uiThread = true)
    public void readScreenLightTime(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "屏幕亮度时长数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readScreenLightTime(writeResponse, new IScreenLightTimeListener() {
            @Override
            public void onScreenLightTimeDataChange(ScreenLightTimeData screenLightTimeData) {
                String content = "屏幕亮度时长-读取:" + screenLightTimeData.toString();
                Logger.t("BleModule").i(content);

                // The whole ScreenLightTimeData bean is converted through its getters, so data2
                // carries every readable property.
                Object json = JSONArray.toJSON(screenLightTimeData);

                JSONObject result = new JSONObject();
                result.put("data1",screenLightTimeData.toString());
                result.put("data2",json);

                sendMsg(callback, "屏幕亮度时长数据返回", result.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setScreenLightTime(JSONObject options, UniJSCallback callback) {
        // A missing "time" key becomes 0, and that 0 is written to the device.
        int time = options.getIntValue("time");
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setScreenLightTime(writeResponse, new IScreenLightTimeListener() {
            @Override
            public void onScreenLightTimeDataChange(ScreenLightTimeData screenLightTimeData) {
                String content = "屏幕亮度时长-设置:" + screenLightTimeData.toString();
                Logger.t("BleModule").i(content);
                sendMsg(callback, "设置屏幕亮度时长", null, 200);

            }
        }, time);
    }

    /**
     * This call is synchronous. The string comes straight from the manager and exactly one message
     * is sent, with no listener and no start message.
     */
    @UniJSMethod(uiThread = true)
    public void traversalShareperence(JSONObject options, UniJSCallback callback) {
        String s1 = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).traversalShareperence();
        sendMsg(callback, "sp数据返回", s1, 1);
    }

}
