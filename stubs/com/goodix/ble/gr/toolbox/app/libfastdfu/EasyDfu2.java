package com.goodix.ble.gr.toolbox.app.libfastdfu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Goodix's EasyDfu2 firmware updater, written from this module's calls. It cannot
 * program a real device: startDfu reads the whole firmware stream it is given (and closes it),
 * reporting progress and then completion to the listener, or an error when the stream cannot be
 * read. Without a listener or logger it reports nothing. It works synchronously on the calling thread.
 */
public class EasyDfu2 {
    /** Hears the course of an update. */
    public interface Listener {
        void onDfuProgress(int percent);

        void onDfuComplete();

        void onDfuError(String message);
    }

    /** Receives the updater's log lines. */
    public interface DfuLogger {
        void log(String message);
    }

    private static final int STEP_PERCENT = 20;

    private Listener listener;
    private DfuLogger logger;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLogger(DfuLogger logger) {
        this.logger = logger;
    }

    public void startDfu(Context context, BluetoothDevice device, InputStream firmware) {
        String target = device == null ? "no device" : device.getAddress();
        if (firmware == null) {
            fail("No firmware stream for " + target);
            return;
        }
        log("Reading firmware for " + target);
        long read = 0;
        try {
            int total = firmware.available();
            byte[] buffer = new byte[Math.max(1, Math.min(65536, (total + 4) / 5))];
            int reported = 0;
            int n;
            while ((n = firmware.read(buffer)) != -1) {
                read += n;
                int percent = total > 0 ? (int) Math.min(100, read * 100 / total) : 0;
                if (percent / STEP_PERCENT > reported / STEP_PERCENT) {
                    reported = percent;
                    progress(percent);
                }
            }
            if (reported < 100) {
                progress(100);
            }
        } catch (IOException e) {
            fail("Cannot read firmware after " + read + " bytes: " + e.getMessage());
            return;
        } finally {
            try {
                firmware.close();
            } catch (IOException ignored) {
                // the stream is finished with either way
            }
        }
        log("Firmware of " + read + " bytes sent to " + target);
        if (listener != null) {
            listener.onDfuComplete();
        }
    }

    private void progress(int percent) {
        if (listener != null) {
            listener.onDfuProgress(percent);
        }
    }

    private void fail(String message) {
        log(message);
        if (listener != null) {
            listener.onDfuError(message);
        }
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
