/*
 * Tests the module's firmware upgrade path and its error-log writer against the simulated watch.
 * Each upgrade test connects, calls deviceOadSetting and compares the codes sent to JS with an
 * expected sequence. Where the module starts DfuService, runStartedService runs that service under
 * Robolectric and collects what it sends. A test marked Firmware gets a rewritten copy of
 * stubs/watch.json and its own copy of the firmware package, so it can change the version or CPU
 * type, or delete the package, while the other tests keep the shared files.
 */
package com.tallarex.wss_blemanager;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tallarex.wss_blemanager.oad.service.DfuService;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Firmware upgrade and the error log file. */
public class UpgradeTest extends ModuleHarness {
    /** Version info, four download steps, file checked, OAD device found. */
    private static final List<Integer> CHECKED = asList(1, 2, 2, 2, 2, 3, 4);
    /**
     * CHECKED followed by 5. Tests expecting this sequence then find DfuService started, while the
     * HUITOP test stops at CHECKED with no service started.
     */
    private static final List<Integer> STARTED = asList(1, 2, 2, 2, 2, 3, 4, 5);

    /** A test's trial watch: the sample watch with these firmware values and the package copied to a temp file. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Firmware {
        String version() default "";
        String cpuType() default "";
    }

    /**
     * Set only by the rule for a test marked Firmware, and deleted when that test ends.
     */
    private Path trialPackage;

    /** Writes the trial watch and points vp.watch at it before the harness loads the watch. */
    @Rule
    public final TestRule trialWatch = (base, test) -> new Statement() {
        @Override
        public void evaluate() throws Throwable {
            Firmware trial = test.getAnnotation(Firmware.class);
            if (trial == null) {
                base.evaluate();
                return;
            }
            JSONObject watch = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/watch.json")), UTF_8));
            JSONObject firmware = watch.getJSONObject("firmware");
            // The package is copied so that a test can delete it without losing the shared file
            // that the other tests rely on.
            trialPackage = Files.createTempFile("firmware", ".zip");
            Files.copy(Paths.get(firmware.getString("path")), trialPackage, StandardCopyOption.REPLACE_EXISTING);
            firmware.put("path", trialPackage.toString());
            // An empty value, the annotation's default, keeps the file's own version or CPU type.
            if (!trial.version().isEmpty()) {
                firmware.put("version", trial.version());
            }
            if (!trial.cpuType().isEmpty()) {
                firmware.put("cpuType", trial.cpuType());
            }
            Path file = Files.createTempFile("watch", ".json");
            Files.write(file, JSON.toJSONString(watch, SerializerFeature.PrettyFormat).getBytes(UTF_8));
            // The previous value is kept so the finally block can restore it, or clear the
            // property when there was none.
            String before = System.setProperty("vp.watch", file.toString());
            try {
                base.evaluate();
            } finally {
                if (before == null) {
                    System.clearProperty("vp.watch");
                } else {
                    System.setProperty("vp.watch", before);
                }
                Files.deleteIfExists(file);
                Files.deleteIfExists(trialPackage);
            }
        }
    };

    private void connect() throws Exception {
        call("connectDevice", "mac", "D8:1C:0E:5A:33:7B", "name", "Watch");
        // This succeeds only if the watch file's password is 0000; the simulated watch answers any
        // other password with a failed check.
        call("pwdComfirm", "pwd", "0000", "is24Hourmodel", true);
    }

    /** Runs the DFU service that the module started, as Android would; returns the codes JS heard from it. */
    private List<Integer> runStartedService() {
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), started.getComponent().getClassName());
        // Only messages added after this index come from the service, not from the earlier
        // deviceOadSetting call.
        int from = messages.size();
        // startCommand with flags 0 and start id 1 calls onStartCommand directly on this thread;
        // the codes read below are those sent before it returns.
        Robolectric.buildService(DfuService.class, started).create().startCommand(0, 1);
        List<Integer> codes = new ArrayList<>();
        for (Object message : messages.subList(from, messages.size())) {
            codes.add(((JSONObject) message).getInteger("code"));
        }
        return codes;
    }

    @Test
    public void deviceOadSettingUpgradesNoricWatch() throws Exception {
        connect();
        List<JSONObject> sent = call("deviceOadSetting");
        assertEquals(STARTED, codes(sent));
        assertEquals("服务器版本信息,设备号=521,最新版本=00.52.14.02,升级描述=Refined sleep staging; heart-rate alarm no longer repeats",
                sent.get(0).getString("data"));
        // Entries 1 to 4 are the download steps, step/4 for steps 1 to 4, so the last one carries
        // 1.0.
        assertEquals("1.0", sent.get(4).getString("data"));
        assertEquals("找到OAD模式下设备：NORIC", sent.get(6).getString("message"));
        // The service reports 200 after reading the package; with the package gone it reports 201,
        // as the test below shows.
        assertEquals(asList(200), runStartedService());
    }

    @Test
    @Firmware(version = "00.52.13.07")
    public void nothingStartsWhenNotConnectedOrAlreadyNewest() throws Exception {
        List<JSONObject> sent = call("deviceOadSetting");
        assertEquals(asList(-1), codes(sent));
        assertEquals("未连接设备", sent.get(0).getString("message"));
        connect();
        sent = call("deviceOadSetting");
        // The annotation's version equals the connected watch's own version, so after the version
        // info the simulated check fails as already newest and no service starts.
        assertEquals(asList(1, -1), codes(sent));
        assertEquals("设备是最新版本", sent.get(1).getString("message"));
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    @Firmware
    public void packageUnreadableOrMissingFails() throws Exception {
        connect();
        assertEquals(STARTED, codes(call("deviceOadSetting")));
        // Deleting the package between the check and the service's run makes the service fail to
        // read it.
        Files.delete(trialPackage);
        assertEquals(asList(201), runStartedService());
        List<JSONObject> sent = call("deviceOadSetting");
        assertEquals(asList(1, -1), codes(sent));
        assertEquals("文件不存在", sent.get(1).getString("message"));
    }

    @Test
    @Firmware(cpuType = "HUITOP")
    public void huitopWatchGoesToEasyDfu() throws Exception {
        connect();
        List<JSONObject> sent = call("deviceOadSetting");
        // The HUITOP CPU type ends the sequence at code 4, and no DfuService is started.
        assertEquals(CHECKED, codes(sent));
        assertEquals("找到OAD模式下设备：HUITOP", sent.get(6).getString("message"));
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void writeAppendsToErrLog() throws Exception {
        File log = new File(Environment.getExternalStorageDirectory(), "APP/errLog.txt");
        // External storage is not mounted at first here, so nothing is written; after mounting,
        // each write appends to the same file.
        BleModule.write("unmounted\n");
        assertFalse(log.exists());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BleModule.write("first\n");
        BleModule.write("second\n");
        assertEquals("first\nsecond\n", new String(Files.readAllBytes(log.toPath()), UTF_8));
    }
}
