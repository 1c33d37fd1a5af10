/*
 * Firmware-update service built on DfuBaseService; its notifications open the bare Activity class
 * rather than a specific app screen.
 */
package com.tallarex.wss_blemanager.oad.service;

import android.app.Activity;

import vpno.nordicsemi.android.dfu.DfuBaseService;

/** The module's Nordic DFU service, started by BleModule to update the watch's firmware. */
public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return Activity.class;
    }
}
