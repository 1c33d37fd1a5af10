package vpno.nordicsemi.android.dfu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Nordic DFU library's DfuServiceListenerHelper, written from this module's
 * calls: keeps the progress listeners (process-wide) that DfuBaseService reports to, until they
 * are unregistered. A listener registered twice is kept once, so it hears each event once.
 */
public final class DfuServiceListenerHelper {
    private static final List<DfuProgressListener> LISTENERS = new ArrayList<DfuProgressListener>();

    private DfuServiceListenerHelper() {
    }

    /**
     * The context is ignored, where the library registers a broadcast receiver with it, through
     * which the service's events reach the listener.
     */
    public static void registerProgressListener(Context context, DfuProgressListener listener) {
        synchronized (LISTENERS) {
            if (listener != null && !LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    public static void unregisterProgressListener(Context context, DfuProgressListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    /** A snapshot of the registered listeners, for DfuBaseService. */
    static List<DfuProgressListener> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<DfuProgressListener>(LISTENERS);
        }
    }
}
