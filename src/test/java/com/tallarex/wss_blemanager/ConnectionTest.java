/*
 * Drives a harness-built module through permissions, scanning, connection, the password check,
 * personal info and a password change, and checks the codes each JS call sends. Each test starts
 * from a fresh module that already has its manager, so a changed password or the flags set by the
 * check carry only into later calls of the same test. Connection status sends no message to JS, so
 * logged checks it through the module's info log instead.
 */
package com.tallarex.wss_blemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.AbsSDKInstance;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Start, scan, connect, password check, personal info, password change. */
public class ConnectionTest extends ModuleHarness {
    private static final String MAC = "D8:1C:0E:5A:33:7B";

    @Test
    public void initIsRefusedOutsideTheBoundPackages() throws Exception {
        // Built here rather than by the harness, so init runs its own package-name check. In this
        // process the check fails, the refusal text is the only message, and no manager is set.
        BleModule fresh = new BleModule();
        fresh.mUniSDKInstance = fresh.mWXSDKInstance = new AbsSDKInstance(activity);
        fresh.init(new JSONObject(), callback);
        assertEquals(Arrays.asList((Object) "绑定的包名不正确，请检查后重试!"), messages);
        assertNull(fresh.mVpoperateManager);
    }

    @Test
    public void grantedPermissionAsksToTurnBluetoothOn() {
        // Only a grant under request code 85 asks for anything: a denial under 85 and a grant
        // under 1 both start no activity.
        module.onRequestPermissionsResult(85, new String[0], new int[] {PackageManager.PERMISSION_DENIED});
        module.onRequestPermissionsResult(1, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        module.onRequestPermissionsResult(85, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());

        // With the adapter already on, the same grant starts nothing, so the enable request
        // appears only while Bluetooth is off.
        BluetoothAdapter.getDefaultAdapter().enable();
        module.onRequestPermissionsResult(85, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scanReportsTheWatchOnlyWithBluetoothOn() throws Exception {
        // With the adapter off, the scan answers with a single -1.
        assertEquals(Arrays.asList(-1), codes(call("scanDevice")));

        BluetoothAdapter.getDefaultAdapter().enable();
        List<JSONObject> sent = call("scanDevice");
        // The device arrives as code 1, between 2 and 3. Its data is a JSON string holding mac,
        // name and rssi.
        assertEquals(Arrays.asList(2, 1, 3), codes(sent));
        JSONObject device = JSONObject.parseObject(sent.get(1).getString("data"));
        assertEquals(MAC, device.getString("mac"));
        assertEquals("B5 Watch", device.getString("name"));
        assertEquals(-62, device.getIntValue("rssi"));
    }

    @Test
    public void connectsOnlyToTheWatchsMacAndDisconnects() throws Exception {
        // Any address but the watch's gets -1, and the watch's gets 1 then 2. Disconnecting sends
        // no message, so both status changes are checked in the log.
        assertEquals(Arrays.asList(-1), codes(call("connectDevice", "mac", "00:11:22:33:44:55", "name", "x")));
        assertEquals(Arrays.asList(1, 2), codes(call("connectDevice", "mac", MAC, "name", "B5 Watch")));
        assertEquals(Arrays.asList(), codes(call("disconnectDevice")));
        assertTrue(logged("STATUS_CONNECTED"));
        assertTrue(logged("STATUS_DISCONNECTED"));
    }

    @Test
    public void passwordCheckReportsTheWatchAndSetsTheFlags() throws Exception {
        // A wrong password gives only code 1 with the failure text, and the protocol version stays
        // at 0.
        List<JSONObject> wrong = call("pwdComfirm", "pwd", "9999");
        assertEquals(Arrays.asList(1), codes(wrong));
        assertTrue(wrong.get(0).getString("data").contains("CHECK_FAIL"));
        assertEquals("0", call("getOriginProtcolVersion").get(0).getString("data"));

        // The right password adds codes 2 to 4; the fourth shows is24Hour true after is24Hourmodel
        // true was passed. The call also fills the module's public fields from the watch's answer.
        List<JSONObject> sent = call("pwdComfirm", "pwd", "0000", "is24Hourmodel", true);
        assertEquals(Arrays.asList(1, 2, 3, 4), codes(sent));
        assertTrue(sent.get(0).getString("data").contains("CHECK_SUCCESS"));
        assertTrue(sent.get(3).getString("data").contains("\"is24Hour\":true"));
        assertEquals("3", call("getOriginProtcolVersion").get(0).getString("data"));
        assertEquals(3, module.watchDataDay);
        assertTrue(module.isSleepPrecision);
        assertTrue(module.isNewSportCalc);
        assertTrue(module.isAngioAdjuste);
        assertEquals(20, module.contactMsgLength);
        assertEquals(64, module.allMsgLenght);
    }

    @Test
    public void personInfoIsSynced() throws Exception {
        assertEquals(Arrays.asList(200), codes(call("syncPersonInfo", "sex", "women", "height", 165, "weight", 55, "age", 28, "stepAim", 9000)));
        assertTrue(logged("同步个人信息:\nSUCCESS"));
    }

    @Test
    public void changedPasswordIsTheOneTheWatchChecks() throws Exception {
        // After the change, the old password gets only the single failure message and the new one
        // gets the full four-message answer.
        assertEquals(Arrays.asList(200), codes(call("modifyDevicePwd", "pwd", "1234")));
        assertEquals(Arrays.asList(1), codes(call("pwdComfirm", "pwd", "0000")));
        assertEquals(Arrays.asList(1, 2, 3, 4), codes(call("pwdComfirm", "pwd", "1234")));
    }

    /**
     * Matches only info-level entries under the BleModule tag whose text equals the given one
     * exactly; other levels and partial text don't count.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BleModule")) {
            if (item.type == Log.INFO && item.msg.equals(text)) {
                return true;
            }
        }
        return false;
    }
}
