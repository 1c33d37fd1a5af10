/*
 * Starts each measurement or watch action through the harness, then checks the order of codes the
 * module sends and the values they carry. Most start calls answer 200 first and then stream
 * messages whose data is a JSON string with the reading under data2. Waveform messages instead
 * carry the raw sample list as text. Forwarded social messages leave no trace in the module, so
 * that test reads the receivedMessages list out of the manager's private watch field.
 */
package com.tallarex.wss_blemanager;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veepoo.protocol.VPOperateManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Measurements and what the wearer does on the watch, against the sample watch's readings and actions. */
public class MeasurementTest extends ModuleHarness {

    /**
     * Parses the message's data string and returns its data2 object, where most streamed messages
     * put their reading; a message without data2 gives null.
     */
    private static JSONObject data2(JSONObject message) {
        return data(message).getJSONObject("data2");
    }

    @Test
    public void ecgSendsInfoWaveformStateAndResult() throws Exception {
        List<JSONObject> sent = call("startDetectECG");
        // ECG order: 200, then info (1), then two rounds of waveform (2) and state (3), then the
        // result (4). The state at index 5 is the last round, at progress 100.
        assertEquals(Arrays.asList(200, 1, 2, 3, 2, 3, 4), codes(sent));
        assertEquals(250, data2(sent.get(1)).getIntValue("frequency"));
        assertEquals("[512, 518, 604, 871, 560, 497, 505, 511]", sent.get(2).getString("data"));
        assertEquals(100, data2(sent.get(5)).getIntValue("progress"));
        assertEquals(72, data2(sent.get(6)).getIntValue("aveHeart"));
        assertEquals(2024, data2(sent.get(6)).getJSONObject("timeBean").getIntValue("year"));
        assertEquals(Arrays.asList(200), codes(call("stopDetectECG")));
    }

    @Test
    public void heartSendsOneMessagePerReading() throws Exception {
        List<JSONObject> sent = call("startDetectHeart");
        // Each reading is its own code-1 message, four after the 200, so index 3 is the third
        // reading.
        assertEquals(Arrays.asList(200, 1, 1, 1, 1), codes(sent));
        assertEquals(76, data2(sent.get(3)).getIntValue("data"));
        assertEquals(Arrays.asList(200), codes(call("stopDetectHeart")));
    }

    @Test
    public void bloodPressureStopsItselfAtProgress100AndNotBefore() throws Exception {
        List<JSONObject> sent = call("startDetectBP", "model", "public");
        // With the public model the module itself sends the closing 200 after the reading at
        // progress 100. Progress 25, 50 and 75 each send one message without ending the run, and
        // the fourth reading ends it.
        assertEquals(Arrays.asList(200, 1, 1, 1, 1, 200), codes(sent));
        assertEquals(Arrays.asList(25, 50, 75, 100), Arrays.asList(data(sent.get(1)).getIntValue("progress"),
                data(sent.get(2)).getIntValue("progress"), data(sent.get(3)).getIntValue("progress"), data(sent.get(4)).getIntValue("progress")));
        assertEquals(118, data(sent.get(4)).getIntValue("highPressure"));
        assertEquals("测量血压结束", sent.get(5).getString("message"));
        // The private model reaches the watch, which answers with that model's readings.
        sent = call("startDetectBP", "model", "private");
        // The private model gives three readings before the closing 200, and the last one carries
        // both pressures.
        assertEquals(Arrays.asList(200, 1, 1, 1, 200), codes(sent));
        assertEquals(126, data(sent.get(3)).getIntValue("highPressure"));
        assertEquals(83, data(sent.get(3)).getIntValue("lowPressure"));
        assertEquals(Arrays.asList(200), codes(call("stopDetectBP", "model", "private")));
    }

    @Test
    public void spo2hSendsReadingsAndLightSignal() throws Exception {
        List<JSONObject> sent = call("startDetectSPO2H");
        // Readings (1) alternate with light-signal messages (2). The latter's data is the sample
        // list as text, not JSON with data2.
        assertEquals(Arrays.asList(200, 1, 2, 1, 2, 1, 2), codes(sent));
        assertEquals("[20431, 20518, 20662, 20497, 20389]", sent.get(2).getString("data"));
        assertEquals(97, data2(sent.get(5)).getIntValue("value"));
        assertEquals(false, data2(sent.get(5)).getBooleanValue("isChecking"));
        assertEquals(Arrays.asList(200), codes(call("stopDetectSPO2H")));
    }

    @Test
    public void pttModeFromTheWatchAndSignData() throws Exception {
        // The listener answers only with the watch's enter and leave texts, in that order.
        assertEquals(Arrays.asList("进入ptt模式", "退出ptt模式"), texts(call("settingPttModelListener")));
        List<JSONObject> sent = call("startReadPttSignData");
        // PTT sign data has the same shape as ECG: 200, info, two waveform and state pairs, then
        // the result at index 6.
        assertEquals(Arrays.asList(200, 1, 2, 3, 2, 3, 4), codes(sent));
        assertEquals("[498, 507, 590, 842, 547, 488, 496, 502]", sent.get(2).getString("data"));
        assertEquals(69, data2(sent.get(6)).getIntValue("aveHeart"));
        assertEquals(Arrays.asList(200), codes(call("stopReadPttSignData")));
    }

    @Test
    public void cameraModeStartsAndStops() throws Exception {
        // Each camera call answers with just its own text.
        assertEquals(Arrays.asList("开始拍照模式"), texts(call("startCamera")));
        assertEquals(Arrays.asList("停止拍照模式"), texts(call("stopCamera")));
    }

    @Test
    public void watchAskingForThePhoneReachesJs() throws Exception {
        List<JSONObject> sent = call("settingFindPhone");
        // The 200 confirms the listener is set; the code-1 message is the watch asking for the
        // phone.
        assertEquals(Arrays.asList(200, 1), codes(sent));
        assertEquals("已监听到手环要查找手机", sent.get(1).getString("message"));
    }

    @Test
    public void forwardedWatchActionsReachJsAndTheOthersSendNothing() throws Exception {
        List<JSONObject> sent = call("settingDeviceControlPhone");
        // Ten forwarded actions arrive in the order the watch sends them, each with its own text
        // and code 200. The tap reminder appears twice with different counts.
        assertEquals(Arrays.asList("挂断来电", "来电静音", "敲击提醒：1", "敲击提醒：2", "sos", "暂停和播放", "下一曲", "上一曲",
                "手表进入ptt模式", "手表退出ptt模式"), texts(sent));
        assertEquals(Collections.nCopies(10, 200), codes(sent));
        // Answering a call goes through offhookOrIdlePhone instead and gives only its own text.
        assertEquals(Arrays.asList("接听来电"), texts(call("offhookOrIdlePhone")));
    }

    @Test
    public void watchKeepsEachMessageTypeWithOrWithoutAName() throws Exception {
        // Type 1 reaches the watch as PHONE and type 2 as SMS with content. Type 3 uses the app
        // named in eSocailMsg, with content stored as detail.
        call("sendSocialMsgContent", "type", 1, "phoneNumber", "13800138000", "name", "Li Wei");
        call("sendSocialMsgContent", "type", 1, "phoneNumber", "13800138000");
        call("sendSocialMsgContent", "type", 2, "phoneNumber", "13800138000", "name", "Li Wei", "content", "See you");
        call("sendSocialMsgContent", "type", 2, "phoneNumber", "13800138000", "content", "See you");
        call("sendSocialMsgContent", "type", 3, "eSocailMsg", "WECHAT", "title", "Zhang", "content", "Lunch?");
        List<JSONObject> sent = call("sendSocialMsgContent", "type", 3, "eSocailMsg", "MYSPACE", "title", "Zhang", "content", "Hi");
        // Only the last call's codes are checked; the first five are judged solely by what the
        // watch kept.
        assertEquals(Arrays.asList(200), codes(sent));
        // Nothing the module can see holds what the watch got: the test reads the watch's state.
        Field watch = VPOperateManager.class.getDeclaredField("watch");
        watch.setAccessible(true);
        JSONArray received = ((JSONObject) watch.get(module.mVpoperateManager)).getJSONArray("receivedMessages");
        // A name left out is absent rather than null, and the MYSPACE call is expected back as
        // PHONE with its title and detail.
        assertEquals(JSON.parseArray("[{eSocailMsg:'PHONE',name:'Li Wei',phoneNumber:'13800138000'},"
                + "{eSocailMsg:'PHONE',phoneNumber:'13800138000'},"
                + "{eSocailMsg:'SMS',name:'Li Wei',phoneNumber:'13800138000',content:'See you'},"
                + "{eSocailMsg:'SMS',phoneNumber:'13800138000',content:'See you'},"
                + "{eSocailMsg:'WECHAT',title:'Zhang',detail:'Lunch?'},"
                + "{eSocailMsg:'PHONE',title:'Zhang',detail:'Hi'}]"), received);
    }

    @Test
    public void fatigueReadingsThenTheWatchAnswersTheStop() throws Exception {
        // Two fatigue readings follow the 200, the second carrying value 2; stopping gets a 200 of
        // its own.
        List<JSONObject> sent = call("startDetectFatigue");
        assertEquals(Arrays.asList(200, 1, 1), codes(sent));
        assertEquals(2, data2(sent.get(2)).getIntValue("value"));
        assertEquals(Arrays.asList(200), codes(call("stopDetectFatigue")));
    }
}
