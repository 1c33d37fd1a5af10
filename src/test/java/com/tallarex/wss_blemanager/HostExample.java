/*
 * Acts as the host for a hand-run session. It builds an Activity and a module, reads a JSON array
 * of calls from the file named by the calls property, and invokes each call by reflection,
 * printing the call and every message sent back. Services that the module starts during a call are
 * created and started before the next call, so their work finishes in order.
 */
package com.tallarex.wss_blemanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veepoo.protocol.VPOperateManager;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as the uni-app runtime plays it: creates the module in an Activity and calls its
 * methods by name from a calls file, printing every callback message on its own line.
 * Run: mvn -q test -Dtest=HostExample -Dcalls=FILE [-Dvp.watch=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Switched on first, since the module's scan answers -1 while the adapter is off.
        BluetoothAdapter.getDefaultAdapter().enable();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BleModule module = new BleModule();
        module.mUniSDKInstance = module.mWXSDKInstance = new AbsSDKInstance(activity);
        // The package-name check in init refuses this process; the example goes on behind it with
        // the manager that init would have set.
        module.mVpoperateManager = VPOperateManager.getMangerInstance(activity);
        Application app = RuntimeEnvironment.getApplication();
        String calls = new String(Files.readAllBytes(Paths.get(System.getProperty("calls"))), StandardCharsets.UTF_8);
        // Each entry's method must name a public BleModule method that takes JSONObject and
        // UniJSCallback, or getMethod throws and ends the run. An entry without options gets an
        // empty object.
        for (Object item : JSON.parseArray(calls)) {
            JSONObject call = (JSONObject) item;
            String method = call.getString("method");
            JSONObject options = call.containsKey("options") ? call.getJSONObject("options") : new JSONObject();
            System.out.println("> " + method + " " + options);
            UniJSCallback callback = System.out::println;
            BleModule.class.getMethod(method, JSONObject.class, UniJSCallback.class).invoke(module, options, callback);
            // A service that the module started runs as Android would run it.
            Intent started;
            // Polls until no start is left in the queue, so a service that starts another one is
            // run as well; each service gets flags 0 and start ID 1.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(service, started).create().startCommand(0, 1);
            }
        }
    }
}
