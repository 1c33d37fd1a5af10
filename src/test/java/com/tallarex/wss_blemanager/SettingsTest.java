/*
 * Writes each watch setting through the harness, reads it back, and checks that the stored values
 * follow what was written. Most writes answer a single 200, and most reads answer 200 then a
 * code-1 message whose JSON data holds the setting under data2; the private helpers assert those
 * shapes before they return. line joins chosen fields into one string so that a whole setting is
 * compared in one assertion, and fields parses the JSON out of a model's toString text.
 */
package com.tallarex.wss_blemanager;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Settings kept on the watch: each setting stored, then read back. */
public class SettingsTest extends ModuleHarness {

    @Test
    public void wearDetection() throws Exception {
        // Wear checks answer only with code 1, and their data is a toString text rather than JSON.
        List<JSONObject> sent = call("checkWearSettingClose");
        assertEquals(Arrays.asList(1), codes(sent));
        assertEquals(false, fields(sent.get(0).getString("data")).getBoolean("isOpen"));
        assertEquals(true, fields(call("checkWearSettingOpen").get(0).getString("data")).getBoolean("isOpen"));
    }

    @Test
    public void heartRateAlarm() throws Exception {
        // The heart-warning read keeps its values under data1, not data2.
        assertEquals("115 50 true", line(readData("readHeartWarning").getJSONObject("data1"), "heartHigh", "heartLow", "isOpen"));
        // The open write answers with code 1 rather than 200. The close write's codes are not
        // checked, but the read shows its limits with isOpen false.
        assertEquals(Arrays.asList(1), codes(call("HeartWaringSettingOpen", "heartHigh", 130, "heartLow", 45)));
        call("HeartWaringSettingClose", "heartHigh", 125, "heartLow", 40);
        assertEquals("125 40 false", line(readData("readHeartWarning").getJSONObject("data1"), "heartHigh", "heartLow", "isOpen"));
    }

    @Test
    public void bloodPressureMode() throws Exception {
        String[] keys = {"model", "highPressure", "lowPressure", "isAngioAdjuster"};
        assertEquals("DETECT_MODEL_PUBLIC 128 82 false", line(read("readDetectBP"), keys));
        // settingDetectBP takes the pair as heartHigh and heartLow, stores them as the pressures,
        // and switches to the private model.
        assertEquals(Arrays.asList(1), codes(call("settingDetectBP", "heartHigh", 135, "heartLow", 85)));
        assertEquals("DETECT_MODEL_PRIVATE 135 85 false", line(read("readDetectBP"), keys));
        set("settingDetectBPAdjuste", "heartHigh", 140, "heartLow", 90);
        assertEquals("DETECT_MODEL_PUBLIC 140 90 true", line(read("readDetectBP"), keys));
        set("cancelAngioAdjust", "heartHigh", 140, "heartLow", 90);
        assertEquals("DETECT_MODEL_PUBLIC 140 90 false", line(read("readDetectBP"), keys));
    }

    @Test
    public void spo2hNightAutoDetect() throws Exception {
        String[] keys = {"startHour", "startMinute", "endHour", "endMinute", "isOpen"};
        // isOpen reads as 1 or 0 here, not a boolean. The close write stores the hours with it 0,
        // and the open write stores the same hours with it 1.
        assertEquals("23 0 7 0 1", line(read("readSpo2hAutoDetect"), keys));
        set("settingSpo2hAutoDetectClose", "startHour", 22, "startMinute", 30, "endHour", 6, "endMinute", 0);
        assertEquals("22 30 6 0 0", line(read("readSpo2hAutoDetect"), keys));
        set("settingSpo2hAutoDetectOpen", "startHour", 22, "startMinute", 30, "endHour", 6, "endMinute", 0);
        assertEquals("22 30 6 0 1", line(read("readSpo2hAutoDetect"), keys));
    }

    @Test
    public void alarms() throws Exception {
        // The watch starts with three alarms in the list.
        assertEquals(3, fields(readText("readAlarm")).getJSONArray("alarmSettingList").size());
        // The list read back must equal the written list exactly, so the write replaces the whole
        // list rather than merging it.
        JSONArray given = JSON.parseArray("[{\"hour\":6,\"minute\":0,\"isOpen\":true},{\"hour\":21,\"minute\":15,\"isOpen\":false}]");
        set("settingAlarm", "alarms", given);
        assertEquals(given, fields(readText("readAlarm")).getJSONArray("alarmSettingList"));
    }

    @Test
    public void newKindAlarmsAreAddedChangedAndDeletedById() throws Exception {
        // Each alarm reads as id, hour, minute and isOpen.
        assertEquals(Arrays.asList("1 7 0 true", "2 9 30 false"), alarms2());
        set("addAlarm2", "hour", 6, "minute", 20, "isOpen", true, "repestStr", "0000011");
        set("modifyAlarm2", "alarmId", 1, "hour", 7, "minute", 15, "repestStr", "1111100");
        set("deleteAlarm2", "alarmId", 2);
        set("addAlarm2", "hour", 22, "minute", 0, "isOpen", true);
        // The result traces the four calls. The add takes id 3, and modifying id 1 changes its
        // time and turns it off because no isOpen was given. Deleting 2 frees that id, and the
        // last add reuses it and goes to the end of the list.
        assertEquals(Arrays.asList("1 7 15 false", "3 6 20 true", "2 22 0 true"), alarms2());
    }

    @Test
    public void sedentaryReminder() throws Exception {
        String[] keys = {"startHour", "startMinute", "endHour", "endMinute", "threshold", "isOpen"};
        // Same pattern as the night SpO2 setting, with a threshold added and isOpen as a boolean.
        assertEquals("9 0 18 0 60 true", line(read("readLongSeat"), keys));
        set("settingLongSeatClose", "startHour", 8, "startMinute", 30, "endHour", 17, "endMinute", 30, "threshold", 45);
        assertEquals("8 30 17 30 45 false", line(read("readLongSeat"), keys));
        set("settingLongSeatOpen", "startHour", 8, "startMinute", 30, "endHour", 17, "endMinute", 30, "threshold", 45);
        assertEquals("8 30 17 30 45 true", line(read("readLongSeat"), keys));
    }

    @Test
    public void language() throws Exception {
        // Each language write answers with a single 200 whose text names the language set.
        assertEquals("语言设置英文", set("settingDeviceLanguageEN").getString("message"));
        assertEquals("语言设置中文", set("settingDeviceLanguageCN").getString("message"));
    }

    @Test
    public void countdownForwardsSnapshotsAndEndWhileReadForwardsEveryAnswer() throws Exception {
        // A three-second watch countdown sends one snapshot per second left. Index i holds 4 - i
        // seconds, so i = 1 shows 3 and i = 3 shows 1, each with COUNT_ING and isCountDownByWatch
        // true.
        List<JSONObject> sent = call("settingCountDownWatch", "second", 3);
        assertEquals(Arrays.asList(200, 1, 1, 1, 200), codes(sent));
        for (int i = 1; i <= 3; i++) {
            JSONObject snapshot = JSON.parseObject(sent.get(i).getString("data")).getJSONObject("data2");
            assertEquals("COUNT_ING " + (4 - i) + " true", line(snapshot, "status", "countDownSecondWatch", "isCountDownByWatch"));
        }
        // Once the countdown has run, the read shows COUNT_END and 0 seconds.
        assertEquals("COUNT_END 0", line(read("readCountDown"), "status", "countDownSecondWatch"));
        // A two-second app countdown sends two messages; the first shows 2 app seconds with
        // isCountDownByWatch false.
        sent = call("settingCountDownApp", "second", 2);
        assertEquals(Arrays.asList(200, 1, 1, 200), codes(sent));
        assertEquals("2 false", line(JSON.parseObject(sent.get(1).getString("data")).getJSONObject("data2"), "countDownSecondApp", "isCountDownByWatch"));
    }

    @Test
    public void screenBrightnessStyleAndLightTime() throws Exception {
        String[] keys = {"startHour", "startMinute", "endHour", "endMinute", "level", "otherLeverl", "auto"};
        // level, otherLeverl and auto come back exactly as written, with auto as 0 or 1.
        assertEquals("22 0 7 0 2 4 0", line(read("readScreenLight"), keys));
        set("settingScreenLight", "startHour", 21, "startMinute", 0, "endHour", 6, "endMinute", 30, "level", 1, "otherLeverl", 3, "auto", 1);
        assertEquals("21 0 6 30 1 3 1", line(read("readScreenLight"), keys));
        // The style write takes the lower-case key screenstyle, while the read reports
        // screenStyle.
        assertEquals(2, read("readScreenStyle").getIntValue("screenStyle"));
        set("settingScreenStyle", "screenstyle", 4);
        assertEquals(4, read("readScreenStyle").getIntValue("screenStyle"));
        // The light time starts at 8 and follows the write.
        assertEquals(8, read("readScreenLightTime").getIntValue("time"));
        set("setScreenLightTime", "time", 15);
        assertEquals(15, read("readScreenLightTime").getIntValue("time"));
    }

    @Test
    public void nightWristTurnTimesAsTheModuleFormatsThem() throws Exception {
        String[] keys = {"startTime", "endTime", "nightTureWirsteStatusOpen", "level"};
        // Times are formatted as hour:minute with no zero padding, so minute 0 shows as :0 and
        // minute 5 as :5.
        assertEquals("22:0 8:0 true 5", line(read("readNightTurnWriste"), keys));
        set("settingNightTurnWristeClose");
        // The close and open writes change only the status, leaving the times and level alone.
        assertEquals("22:0 8:0 false 5", line(read("readNightTurnWriste"), keys));
        set("settingNightTurnWristeOpen");
        assertEquals("22:0 8:0 true 5", line(read("readNightTurnWriste"), keys));
        set("settingNightTurnWristeClose");
        set("settingNightTurnWristeTime", "startHour", 23, "startMinute", 5, "endHour", 7, "endMinute", 0);
        // Writing the times also turns the feature back on after the close above, and the level
        // stays 5.
        assertEquals("23:5 7:0 true 5", line(read("readNightTurnWriste"), keys));
        set("settingNightTurnWristeTimeAndLevel", "startHour", 21, "startMinute", 30, "endHour", 6, "endMinute", 45, "level", 3);
        // The combined write changes the times and the level together.
        assertEquals("21:30 6:45 true 3", line(read("readNightTurnWriste"), keys));
    }

    @Test
    public void personalSettingsKeepTheWatchValueOfAFieldLeftOutOrNamedOtherwise() throws Exception {
        // The watch's current settings serve as the baseline; the expected object below changes
        // only the fields the write is meant to affect.
        JSONObject expected = read("readCustomSetting");
        // Two of the switches use SUPPORT values and isOpenAutoHeartDetect is a boolean.
        assertEquals("SUPPORT_OPEN SUPPORT_CLOSE SUPPORT_OPEN true", line(expected, "sportOverRemain", "voiceBpHeart", "findPhoneUi", "isOpenAutoHeartDetect"));
        set("changeCustomSetting", "isHaveMetricSystem", true, "isMetric", false, "is24Hour", true, "isOpenAutoBpDetect", true,
                "isOpenSportRemain", "SUPPORT_CLOSE", "isOpenVoiceBpHeart", "SUPPORT_OPEN", "isOpenFindPhoneUI", "on");
        // isMetric, the BP detection and the two SUPPORT switches take the written values.
        // isOpenAutoHeartDetect was not passed and still becomes false. The find-phone field keeps
        // its value after "on".
        expected.fluentPut("isMetric", false).fluentPut("isOpenAutoBpDetect", true).fluentPut("isOpenAutoHeartDetect", false)
                .fluentPut("sportOverRemain", "SUPPORT_CLOSE").fluentPut("voiceBpHeart", "SUPPORT_OPEN");
        assertEquals(expected, read("readCustomSetting"));
    }

    @Test
    public void antiLost() throws Exception {
        // Anti-lost starts off and follows each write.
        assertEquals(false, read("readFindDevice").getBoolean("open"));
        set("settingFindDeviceOpen");
        assertEquals(true, read("readFindDevice").getBoolean("open"));
        set("settingFindDeviceClose");
        assertEquals(false, read("readFindDevice").getBoolean("open"));
    }

    @Test
    public void socialSwitchesKeepTheWatchValueOfAnAppLeftOutOrNamedOtherwise() throws Exception {
        JSONObject expected = read("readSocialMsg");
        // Keys match as written: QQ and Wechat update qq and wechat, while Whats with "yes" leaves
        // whats unchanged.
        assertEquals("SUPPORT_CLOSE SUPPORT_OPEN SUPPORT_OPEN", line(expected, "qq", "wechat", "whats"));
        set("settingSocialMsg", "QQ", "SUPPORT_OPEN", "Wechat", "SUPPORT_CLOSE", "Whats", "yes");
        expected.fluentPut("qq", "SUPPORT_OPEN").fluentPut("wechat", "SUPPORT_CLOSE");
        assertEquals(expected, read("readSocialMsg"));
    }

    @Test
    public void eachWomenStatusBuildsItsOwnSetting() throws Exception {
        // Each line reads status, length, interval, begin date, end date and sex. The menstrual
        // statuses leave the end date and sex null, PREING reads 0 for the length and interval it
        // wasn't given and takes the second date as its end, and MAMAMI uses both dates and the
        // sex.
        assertEquals("MENES 5 28 2024-5-20 null null", women());
        set("settingWomenState", "status", "MENES", "menseLength", 6, "menesInterval", 30, "year", 2025, "month", 3, "day", 2);
        assertEquals("MENES 6 30 2025-3-2 null null", women());
        set("settingWomenState", "status", "PREREADY", "menseLength", 4, "menesInterval", 27, "year", 2025, "month", 8, "day", 3);
        assertEquals("PREREADY 4 27 2025-8-3 null null", women());
        set("settingWomenState", "status", "PREING", "year", 2024, "month", 9, "day", 1, "year2", 2025, "month2", 6, "day2", 8);
        assertEquals("PREING 0 0 2024-9-1 2025-6-8 null", women());
        set("settingWomenState", "status", "MAMAMI", "menseLength", 6, "menesInterval", 30, "year", 2025, "month", 6, "day", 8,
                "sex", "WOMEN", "year2", 2025, "month2", 7, "day2", 1);
        assertEquals("MAMAMI 6 30 2025-6-8 2025-7-1 WOMEN", women());
    }

    private JSONObject set(String method, Object... keysAndValues) throws Exception {
        // Asserts the write answered with exactly one 200 and returns that message for its text.
        List<JSONObject> sent = call(method, keysAndValues);
        assertEquals(Arrays.asList(200), codes(sent));
        return sent.get(0);
    }

    private String readText(String method) throws Exception {
        // Asserts the read answered 200 then one message, and returns that message's data string.
        List<JSONObject> sent = call(method);
        assertEquals(Arrays.asList(200, 1), codes(sent));
        return sent.get(1).getString("data");
    }

    private JSONObject readData(String method) throws Exception {
        return JSON.parseObject(readText(method));
    }

    /**
     * The setting itself, under data2 of the parsed data; a read without data2 gives null.
     */
    private JSONObject read(String method) throws Exception {
        return readData(method).getJSONObject("data2");
    }

    /** The JSON in a model's toString text. */
    private static JSONObject fields(String text) {
        // Cuts from the first brace, dropping the model name before it. Text without a brace gives
        // -1, and substring then throws.
        return JSON.parseObject(text.substring(text.indexOf('{')));
    }

    private static String line(JSONObject object, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            // String.valueOf turns a missing key into "null", so absent fields still take their
            // place in the line.
            values.add(String.valueOf(object.get(key)));
        }
        return String.join(" ", values);
    }

    private List<String> alarms2() throws Exception {
        List<String> alarms = new ArrayList<>();
        for (Object alarm : readData("readAlarm2").getJSONArray("data2")) {
            alarms.add(line((JSONObject) alarm, "alarmId", "alarmHour", "alarmMinute", "isOpen"));
        }
        return alarms;
    }

    private String women() throws Exception {
        JSONObject state = read("readWomenState");
        return line(state, "status", "menseLength", "menesInterval") + " " + date(state.getJSONObject("menseBeginTime")) + " "
                + date(state.getJSONObject("menseEndTime")) + " " + state.get("sex");
    }

    private static String date(JSONObject time) {
        // Null when the date object is absent, which women writes as the word null. Month and day
        // are not padded.
        return time == null ? null : time.get("year") + "-" + time.get("month") + "-" + time.get("day");
    }
}
