/*
 * Reads stored records and watch state through the harness and checks the code order, message
 * texts and values that come back. Several tests set the module's public fields isSleepPrecision,
 * watchDataDay, originProtcolVersion and isNewSportCalc directly before a call, to show how each
 * read branches on them. Record reads usually open and close with 200. After clearDeviceData they
 * return nothing between those two codes.
 */
package com.tallarex.wss_blemanager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;

/** Records, steps, battery and the other reads from the sample watch. */
public class RecordsTest extends ModuleHarness {

    @Test
    public void sleepReadsTakePreciseRecordsOnlyWithTheFlag() throws Exception {
        // With the precise flag on, the three-day sleep read mixes precise and plain records, each
        // under its own text, between the opening and closing texts.
        module.isSleepPrecision = true;
        List<JSONObject> all = call("readHealthSleep");
        assertEquals(asList(200, 1, 1, 1, 200), codes(all));
        assertEquals(asList("睡眠数据读取开始", "精准睡眠数据返回", "普通睡眠数据返回", "精准睡眠数据返回", "睡眠数据读取结束"), texts(all));
        // The first record holds the precise fields, such as deepScore, and the plain one keys its
        // day as Date.
        assertEquals(85, data(all.get(1)).getJSONObject("data2").getIntValue("deepScore"));
        assertEquals("2024-05-13", data(all.get(2)).getJSONObject("data2").getString("Date"));
        // The from-day read names its plain record with a text of its own, and its precise record
        // keys the day as date.
        List<JSONObject> from = call("readSleepDataFromDay", "fromDay", 1);
        assertEquals(asList("睡眠数据读取开始", "普通睡眠数据-返回", "精准睡眠数据返回", "睡眠数据读取结束"), texts(from));
        assertEquals("2024-05-12", data(from.get(2)).getJSONObject("data2").getString("date"));
        // A single-day read returns exactly one record between the 200s.
        List<JSONObject> single = call("readSleepDataSingleDay", "day", 0);
        assertEquals(asList(200, 1, 200), codes(single));
        assertEquals(420, data(single.get(1)).getJSONObject("data2").getIntValue("allSleepTime"));

        // With the flag off, every record comes back under the plain text, including those that
        // were precise with the flag on.
        module.isSleepPrecision = false;
        assertEquals(asList("睡眠数据读取开始", "普通睡眠数据返回", "普通睡眠数据返回", "普通睡眠数据返回", "睡眠数据读取结束"),
                texts(call("readHealthSleep")));
        List<JSONObject> plain = call("readSleepDataFromDay", "fromDay", 2);
        assertEquals(asList("睡眠数据读取开始", "普通睡眠数据-返回", "睡眠数据读取结束"), texts(plain));
        // This message's data is the model's toString text rather than bare JSON, so only its
        // prefix is compared.
        assertTrue(plain.get(1).getString("data").startsWith("SleepPrecisionData{"));
        // The single-day read uses the from-day read's text when the flag is off.
        assertEquals("普通睡眠数据-返回", call("readSleepDataSingleDay", "day", 0).get(1).getString("message"));

        // watchDataDay caps the days read: at 2 the sleep read returns two records, and day 2 gets
        // no record at all.
        module.watchDataDay = 2;
        assertEquals(asList(200, 1, 1, 200), codes(call("readHealthSleep")));
        assertEquals(asList(200, 200), codes(call("readSleepDataSingleDay", "day", 2)));
    }

    @Test
    public void healthReadsFollowProtocolDaysAndPosition() throws Exception {
        // At protocol version 3 the read sends a list under code 1, two code-2 messages, the
        // second holding allStep, and lists under codes 3 and 4.
        module.originProtcolVersion = 3;
        List<JSONObject> lists = call("readOriginData");
        assertEquals(asList(200, 1, 2, 2, 3, 4, 200), codes(lists));
        assertEquals(4, data(lists.get(1)).getJSONArray("data2").size());
        assertEquals(7316, data(lists.get(3)).getJSONObject("data2").getIntValue("allStep"));
        assertEquals(4, data(lists.get(4)).getJSONArray("data2").size());
        assertEquals(3, data(lists.get(5)).getJSONArray("data2").size());
        // The single-day read with position 2 sends one message per code. Its first entry carries
        // ppgs as a list of readings.
        List<JSONObject> day = call("readOriginDataSingleDay", "day", 1, "position", 2);
        assertEquals(asList(200, 1, 2, 3, 4, 200), codes(day));
        JSONObject fiveMinutes = data(day.get(1)).getJSONArray("data2").getJSONObject(0);
        assertEquals("[56, 56, 55, 57, 59]", fiveMinutes.getString("ppgs"));

        // At protocol version 2 the read sends one record per day under code 1, newest first, each
        // with packageNumber equal to the position asked, and then one code 2.
        module.originProtcolVersion = 2;
        List<JSONObject> records = call("readOriginDataFromDay", "fromDay", 1, "position", 2);
        assertEquals(asList(200, 1, 1, 2, 200), codes(records));
        JSONObject first = data(records.get(1)).getJSONObject("data2");
        assertEquals("2024-05-13", first.getString("date"));
        assertEquals(2, first.getIntValue("packageNumber"));
        assertEquals("2024-05-12", data(records.get(2)).getJSONObject("data2").getString("date"));

        // With watchDataDay at 1, the full read returns three code-1 records and day 1 returns
        // nothing between the 200s.
        module.watchDataDay = 1;
        assertEquals(asList(200, 1, 1, 1, 2, 200), codes(call("readOriginData")));
        assertEquals(asList(200, 200), codes(call("readOriginDataSingleDay", "day", 1)));
    }

    @Test
    public void allHealthDataSendsSleepAsCode3() throws Exception {
        List<JSONObject> sent = call("readAllHealthData");
        // The read sends six code-1 readings and two code-2 messages, then a 200, then three sleep
        // records as code 3 whose data are the models' toString texts.
        assertEquals(asList(200, 1, 1, 1, 1, 1, 1, 2, 2, 200, 3, 3, 3), codes(sent));
        assertEquals(72, data(sent.get(1)).getJSONObject("data2").getIntValue("rateValue"));
        // Index 10 is the first code-3 record, and index 11 is the plain sleep record with its day
        // under Date.
        assertTrue(sent.get(10).getString("data").startsWith("SleepPrecisionData{"));
        assertTrue(sent.get(11).getString("data").startsWith("SleepData{"));
        assertTrue(sent.get(11).getString("data").contains("\"Date\":\"2024-05-13\""));
    }

    @Test
    public void readDrinkData() throws Exception {
        List<JSONObject> sent = call("readDrinkData");
        // Two code-1 messages follow the 200; the second carries drinkLevel 1 with the allergy
        // flag set.
        assertEquals(asList(200, 1, 1, 200), codes(sent));
        JSONObject drink = data(sent.get(2)).getJSONObject("data2");
        assertEquals(1, drink.getIntValue("drinkLevel"));
        assertTrue(drink.getBooleanValue("isDrinkAllergy"));
    }

    @Test
    public void readHRVOrigin() throws Exception {
        List<JSONObject> sent = call("readHRVOrigin");
        // Four pairs come between the 200s: a code-2 detail with date and currentPackage, followed
        // by a code-1 message whose data holds the values.
        assertEquals(asList(200, 2, 1, 2, 1, 2, 1, 2, 1, 200), codes(sent));
        JSONObject detail = data(sent.get(3));
        assertEquals("2024-05-14", detail.getString("date"));
        assertEquals(2, detail.getIntValue("currentPackage"));
        assertTrue(sent.get(4).getString("data").contains("\"hrvValue\":49"));
    }

    @Test
    public void readSportStep() throws Exception {
        List<JSONObject> sent = call("readSportStep");
        // The 200 is followed by one code-1 message whose data2 holds the step count.
        assertEquals(asList(200, 1), codes(sent));
        assertEquals(6352, data(sent.get(1)).getJSONObject("data2").getIntValue("step"));
    }

    @Test
    public void stepTargetKcalFollowsTheNewSportCalculation() throws Exception {
        // With the old calculation, sex man, height 175 and weight 70 give targets of 10000 steps,
        // distance 7.26 and 526.5 calories. With isNewSportCalc set, the calories for the same
        // input drop to 381.2.
        JSONObject old = data(call("aimSportCalc", "sex", "man", "height", 175, "weight", 70).get(1));
        assertEquals(10000, old.getIntValue("目标步数"));
        assertEquals(7.26, old.getDoubleValue("目标距离"), 0.001);
        assertEquals(526.5, old.getDoubleValue("目标卡路里"), 0.001);
        module.isNewSportCalc = true;
        assertEquals(381.2, data(call("aimSportCalc", "sex", "man", "height", 175, "weight", 70).get(1)).getDoubleValue("目标卡路里"), 0.001);
    }

    @Test
    public void sportModeStatesAndRecords() throws Exception {
        // The sport state starts off. startMultSportModel turns it on with the given type,
        // stopSportModel turns it off, and startSportModel turns it on with type 0.
        assertFalse(data(call("readSportModelState").get(1)).getJSONObject("data2").getBooleanValue("running"));
        assertEquals(asList("开启多运动模式"), texts(call("startMultSportModel", "sportType", 3)));
        JSONObject state = data(call("readSportModelState").get(1)).getJSONObject("data2");
        assertTrue(state.getBooleanValue("running"));
        assertEquals(3, state.getIntValue("sportType"));
        assertEquals(asList("关闭运动模式"), texts(call("stopSportModel")));
        assertFalse(data(call("readSportModelState").get(1)).getJSONObject("data2").getBooleanValue("running"));
        assertEquals(asList("开启运动模式"), texts(call("startSportModel")));
        assertEquals(0, data(call("readSportModelState").get(1)).getJSONObject("data2").getIntValue("sportType"));

        List<JSONObject> origin = call("readSportModelOrigin");
        // The records come as two code-2 headers, each followed by its code-3 entries. The headers
        // carry stepCount and the entries carry rate.
        assertEquals(asList(200, 2, 3, 3, 2, 3, 200), codes(origin));
        assertEquals(318, data(origin.get(1)).getJSONObject("data2").getIntValue("stepCount"));
        assertEquals(124, data(origin.get(3)).getJSONObject("data2").getIntValue("rate"));
    }

    @Test
    public void batteryLevelAsPercentage() throws Exception {
        // The battery text gives both the level and the percentage, with level 3 shown as 75%.
        assertEquals("电池等级:3电量:75%", call("readBattery").get(1).getString("data"));
    }

    @Test
    public void storedPreferencesFollowTheWatch() throws Exception {
        // The preferences dump holds the connected watch's address and function flags from the
        // start; personInfo appears only once syncPersonInfo has stored it.
        JSONObject before = data(call("traversalShareperence").get(0));
        assertEquals("D8:1C:0E:5A:33:7B", before.getString("mac"));
        assertEquals(3, before.getJSONObject("functionSupport").getIntValue("originProtcolVersion"));
        assertFalse(before.containsKey("personInfo"));
        call("syncPersonInfo", "sex", "women", "height", 162, "weight", 55, "age", 28, "stepAim", 9000);
        // The stored height follows the latest sync.
        assertEquals(162, data(call("traversalShareperence").get(0)).getJSONObject("personInfo").getIntValue("height"));
    }

    @Test
    public void readSpo2hOrigin() throws Exception {
        List<JSONObject> sent = call("readSpo2hOrigin");
        assertEquals(asList(200, 1, 1, 1, 200), codes(sent));
        assertTrue(sent.get(2).getString("data").contains("\"oxygenValue\":93"));
    }

    @Test
    public void recordsGoneAfterClearDeviceData() throws Exception {
        // After clearing, each record read returns only its opening and closing 200.
        assertEquals(asList(200), codes(call("clearDeviceData")));
        for (String read : new String[] {"readHealthSleep", "readOriginData", "readAllHealthData", "readDrinkData",
                "readHRVOrigin", "readSpo2hOrigin", "readSportModelOrigin"}) {
            assertEquals(read, asList(200, 200), codes(call(read)));
        }
        // Version 3 takes another path through readOriginData, so that path is checked separately.
        module.originProtcolVersion = 3;
        assertEquals(asList(200, 200), codes(call("readOriginData")));
        // The S22 read returns an empty list, not nothing, so its code-1 message still arrives
        // with data2 as an empty array.
        assertEquals("[]", data(call("readAutoDetectOriginDataFromS22", "year", 2024).get(1)).getString("data2"));
    }

    @Test
    public void lowPowerStoredAndReadBack() throws Exception {
        // Low power starts off, and each write answers with its own text and is reflected by the
        // next read.
        assertFalse(data(call("readLowPower").get(1)).getJSONObject("data2").getBooleanValue("open"));
        assertEquals(asList("打开低功耗"), texts(call("settingLowpowerOpen")));
        assertTrue(data(call("readLowPower").get(1)).getJSONObject("data2").getBooleanValue("open"));
        assertEquals(asList("关闭低功耗"), texts(call("settingLowpowerClose")));
        assertFalse(data(call("readLowPower").get(1)).getJSONObject("data2").getBooleanValue("open"));
    }

    @Test
    public void s22StateStoredAndRecordsFromTheTimeAsked() throws Exception {
        // The state read returns the model's toString text, so the whole text is compared after
        // the expected value is filled in.
        String state = "AutoDetectStateData{\"spo2h24Hour\":\"%s\"}";
        assertEquals(String.format(state, "SUPPORT_CLOSE"), call("readAutoDetectStateFromS22").get(1).getString("data"));
        assertEquals(asList("打开S22"), texts(call("setAutoDetectStateToS22Open")));
        assertEquals(String.format(state, "SUPPORT_OPEN"), call("readAutoDetectStateFromS22").get(1).getString("data"));
        assertEquals(asList("关闭S22"), texts(call("setAutoDetectStateToS22Close")));
        assertEquals(String.format(state, "SUPPORT_CLOSE"), call("readAutoDetectStateFromS22").get(1).getString("data"));

        // Asking with a full time returns two S22 records in a single code-1 message; the first
        // carries heartValue 81.
        List<JSONObject> sent = call("readAutoDetectOriginDataFromS22", "year", 2024, "month", 5, "day", 14, "hour", 11);
        assertEquals(asList(200, 1), codes(sent));
        assertEquals(2, data(sent.get(1)).getJSONArray("data2").size());
        assertEquals(81, data(sent.get(1)).getJSONArray("data2").getJSONObject(0).getIntValue("heartValue"));
    }
}
