package vpno.nordicsemi.android.dfu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the Nordic DFU library's DfuServiceInitiator, written from this module's calls:
 * collects the target device and the firmware package, then starts the DFU service with them.
 */
public class DfuServiceInitiator {
    private final String deviceAddress;
    private String deviceName;
    private boolean keepBond;
    private String filePath;

    public DfuServiceInitiator(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public DfuServiceInitiator setDeviceName(String name) {
        this.deviceName = name;
        return this;
    }

    public DfuServiceInitiator setKeepBond(boolean keepBond) {
        this.keepBond = keepBond;
        return this;
    }

    /** The package is read from path; the uri is used only when path is null. */
    public DfuServiceInitiator setZip(Uri uri, String path) {
        this.filePath = path != null ? path : (uri != null ? uri.getPath() : null);
        return this;
    }

    /** Starts the given service with the device and package as extras; returns what startService returns. */
    public ComponentName start(Context context, Class<? extends DfuBaseService> service) {
        // Returns startService's ComponentName, where the library's start returns a
        // DfuServiceController for pausing or aborting the update.
        Intent intent = new Intent(context, service);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(DfuBaseService.EXTRA_KEEP_BOND, keepBond);
        intent.putExtra(DfuBaseService.EXTRA_FILE_PATH, filePath);
        return context.startService(intent);
    }
}
