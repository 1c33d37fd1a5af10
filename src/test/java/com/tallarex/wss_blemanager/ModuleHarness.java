/*
 * Base class for the module tests. Before each test it builds a fresh Activity and BleModule and
 * sets the manager directly, without init. Every message sent to the one callback collects in
 * messages, and call returns only the slice a single invocation added, so tests can read codes,
 * texts and data per call.
 */
package com.tallarex.wss_blemanager;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veepoo.protocol.VPOperateManager;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The module as the host holds it, behind init's package-name check, with the sample watch. */
@RunWith(RobolectricTestRunner.class)
public abstract class ModuleHarness {
    protected Activity activity;
    protected BleModule module;
    /** Every message that reached JS, in order. */
    protected final List<Object> messages = new ArrayList<>();
    /**
     * A method reference that appends each message to messages. JUnit makes a new instance for
     * every test, so the list starts empty each time.
     */
    protected final UniJSCallback callback = messages::add;

    @Before
    public void setUpModule() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        module = new BleModule();
        module.mUniSDKInstance = module.mWXSDKInstance = new AbsSDKInstance(activity);
        // Set here because init's package-name check refuses this process and would leave the
        // manager null.
        module.mVpoperateManager = VPOperateManager.getMangerInstance(activity);
    }

    /** Calls a JS method with options given as key, value pairs; returns the messages it sent. */
    protected List<JSONObject> call(String method, Object... keysAndValues) throws Exception {
        JSONObject options = new JSONObject();
        // Keys and values alternate: an odd count throws ArrayIndexOutOfBoundsException on the
        // last key, and a key that isn't a String throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            options.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // The mark where this call's messages begin; only messages added while invoke runs are
        // returned.
        int from = messages.size();
        BleModule.class.getMethod(method, JSONObject.class, UniJSCallback.class).invoke(module, options, callback);
        List<JSONObject> sent = new ArrayList<>();
        for (Object message : messages.subList(from, messages.size())) {
            // Every message must be a JSONObject, or the cast throws.
            sent.add((JSONObject) message);
        }
        return sent;
    }

    /** The data of a message, parsed. */
    protected static JSONObject data(JSONObject message) {
        // A message without data gives null from getString, and parsing that gives null.
        return JSON.parseObject(message.getString("data"));
    }

    /** The texts of the given messages, in order. */
    protected static List<String> texts(List<JSONObject> sent) {
        List<String> texts = new ArrayList<>();
        for (JSONObject message : sent) {
            texts.add(message.getString("message"));
        }
        return texts;
    }

    /** The codes of the given messages, in order. */
    protected static List<Integer> codes(List<JSONObject> sent) {
        List<Integer> codes = new ArrayList<>();
        for (JSONObject message : sent) {
            // getInteger yields null for a message that has no code, so that null goes into the
            // list.
            codes.add(message.getInteger("code"));
        }
        return codes;
    }
}
