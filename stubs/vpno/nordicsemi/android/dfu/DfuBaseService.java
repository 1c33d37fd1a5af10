package vpno.nordicsemi.android.dfu;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/**
 * Stand-in for the Nordic DFU library's base DFU service, written from this module's uses: the
 * service that DfuServiceInitiator starts. It cannot program a real device; it reads the firmware
 * package named in its intent and reports the course of an update to the listeners registered with
 * DfuServiceListenerHelper: connect, start, progress in steps up to 100 while it reads, validation,
 * disconnect and completion, or only onError when the package cannot be read.
 * The work is done synchronously in onStartCommand, on the thread that starts the service.
 */
public abstract class DfuBaseService extends Service {
    static final String EXTRA_DEVICE_ADDRESS = "vpno.nordicsemi.android.dfu.extra.DEVICE_ADDRESS";
    static final String EXTRA_DEVICE_NAME = "vpno.nordicsemi.android.dfu.extra.DEVICE_NAME";
    static final String EXTRA_KEEP_BOND = "vpno.nordicsemi.android.dfu.extra.KEEP_BOND";
    static final String EXTRA_FILE_PATH = "vpno.nordicsemi.android.dfu.extra.FILE_PATH";

    /** The onError code when the package cannot be read, and its error type. */
    private static final int ERROR_FILE_READ = 1;
    private static final int ERROR_TYPE_OTHER = 0;
    private static final int STEP_PERCENT = 20;

    /** The Activity that the update's notification would open. */
    protected abstract Class<? extends Activity> getNotificationTarget();

    /**
     * The library's service is an IntentService that runs the update over Bluetooth LE on a worker
     * thread, whereas here each start is handled and finished before this method returns.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            onHandleIntent(intent);
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void onHandleIntent(Intent intent) {
        // Only the address and path extras are read, so the device name and keep-bond flag set by
        // DfuServiceInitiator are ignored, and onDfuAborted is never sent.
        String address = intent == null ? null : intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        String path = intent == null ? null : intent.getStringExtra(EXTRA_FILE_PATH);
        if (path == null) {
            error(address, "No firmware package given");
            return;
        }
        InputStream in;
        long total;
        try {
            in = new FileInputStream(path);
            total = new File(path).length();
        } catch (IOException e) {
            error(address, "Cannot read firmware package " + path + ": " + e.getMessage());
            return;
        }
        try {
            each(l -> l.onDeviceConnecting(address));
            each(l -> l.onDeviceConnected(address));
            each(l -> l.onDfuProcessStarting(address));
            each(l -> l.onDfuProcessStarted(address));
            each(l -> l.onEnablingDfuMode(address));
            sendPackage(address, in, total);
        } catch (IOException e) {
            error(address, "Cannot read firmware package " + path + ": " + e.getMessage());
            return;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing more to do with the package
            }
        }
        each(l -> l.onFirmwareValidating(address));
        each(l -> l.onDeviceDisconnecting(address));
        each(l -> l.onDeviceDisconnected(address));
        each(l -> l.onDfuCompleted(address));
    }

    /**
     * Reads the whole package in about 100 / STEP_PERCENT pieces, reporting progress each time
     * another STEP_PERCENT is read, and 100 at the end.
     */
    private void sendPackage(String address, InputStream in, long total) throws IOException {
        long piece = (total + 100 / STEP_PERCENT - 1) / (100 / STEP_PERCENT);
        byte[] buffer = new byte[(int) Math.max(1L, Math.min(65536L, piece))];
        long start = System.currentTimeMillis();
        long stepStart = start;
        long read = 0;
        long stepRead = 0;
        int reported = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            read += n;
            stepRead += n;
            int percent = total > 0 ? (int) Math.min(100, read * 100 / total) : 0;
            if (percent / STEP_PERCENT > reported / STEP_PERCENT) {
                long now = System.currentTimeMillis();
                progress(address, percent, speed(stepRead, now - stepStart), speed(read, now - start));
                reported = percent;
                stepStart = now;
                stepRead = 0;
            }
        }
        if (reported < 100) {
            long now = System.currentTimeMillis();
            progress(address, 100, speed(stepRead, now - stepStart), speed(read, now - start));
        }
    }

    /** Bytes per millisecond. */
    private static float speed(long bytes, long millis) {
        return (float) bytes / Math.max(1L, millis);
    }

    private void progress(String address, int percent, float speed, float avgSpeed) {
        // Always reports part 1 of 1, where the library counts the parts of a multi-part package.
        each(l -> l.onProgressChanged(address, percent, speed, avgSpeed, 1, 1));
    }

    private void error(String address, String message) {
        each(l -> l.onError(address, ERROR_FILE_READ, ERROR_TYPE_OTHER, message));
    }

    private static void each(Consumer<DfuProgressListener> event) {
        for (DfuProgressListener l : DfuServiceListenerHelper.listeners()) {
            event.accept(l);
        }
    }
}
