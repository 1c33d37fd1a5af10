package com.tallarex.wss_blemanager;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSONObject;
import com.goodix.ble.gr.toolbox.app.libfastdfu.EasyDfu2;
import com.tallarex.wss_blemanager.oad.service.DfuService;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.base.IABluetoothStateListener;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.oad.OnUpdateCheckListener;
import com.veepoo.protocol.model.enums.ECpuType;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.ESocailMsg;
import com.veepoo.protocol.model.enums.EWomenStatus;
import com.veepoo.protocol.model.settings.OadSetting;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.List;

import vpno.nordicsemi.android.dfu.DfuProgressListener;
import vpno.nordicsemi.android.dfu.DfuServiceInitiator;
import vpno.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class BleModule extends UniModule {
    private String deviceAddress;
    private String deviceVersion;
    private String deviceTestVersion;
    private UniJSCallback jsCallback;
    private BluetoothAdapter mBAdapter;
    private BluetoothManager mBManager;
    private BluetoothLeScanner mBScanner;
    private String mOadFileName;
    private String mOadAddress;
    VPOperateManager mVpoperateManager;
    private int deviceNumber;
    boolean isOadModel;
    private final DfuProgressListener mDfuProgressListener;
    private final IABluetoothStateListener mBluetoothStateListener;

    @UniJSMethod(uiThread = true)
    public void deviceOadSetting(JSONObject options, UniJSCallback callback) {
        // deviceAddress is the only connection check; the OAD setting below also reads
        // deviceVersion, deviceTestVersion, deviceNumber and isOadModel as they stand.
        if (TextUtils.isEmpty(deviceAddress)) {
            sendMsg(callback, "未连接设备", null, -1);
            return;
        }
        // Kept so that oadSuccess and oadFail can report the result to the same JS caller after
        // this method has returned.
        jsCallback = callback;

        // The progress listener is registered before the check starts, so it is already in place
        // when a Nordic DFU run is launched from findOadDevice.
        DfuServiceListenerHelper.registerProgressListener(mUniSDKInstance.getContext(), mDfuProgressListener);
        OadSetting oadSetting = new OadSetting(deviceAddress, deviceVersion, deviceTestVersion, deviceNumber, isOadModel);
        VPOperateManager mangerInstance = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        // Codes sent to JS by this flow: 1 version info, 2 download progress, 3 file checked, 4
        // OAD device found, 5 update starting, -1 any failure. 200 and 201 come later from
        // oadSuccess and oadFail.
        mangerInstance.checkVersionAndFile(oadSetting, new OnUpdateCheckListener() {  //检查升级文件
            @Override
            public void onNetVersionInfo(int deviceId, String newVersion, String description) {
                Logger.t("BleModule").i("服务器版本信息,设备号=" + deviceId + ",最新版本=" + newVersion + ",升级描述=" + description);
                JSONObject data = new JSONObject();
                sendMsg(callback, "获取最新版本信息", "服务器版本信息,设备号=" + deviceId + ",最新版本=" + newVersion + ",升级描述=" + description, 1);
            }

            @Override
            public void onDownLoadOadFile(float progress) {
                Logger.t("BleModule").i("从服务器下载文件,进度=" + progress);
                sendMsg(callback, "从服务器下载文件进度", progress + "", 2);
            }

            @Override
            public void onCheckSuccess(String oadFileAbsPath) {
                Logger.t("BleModule").i("版本确认无误，文件确认无误");
                sendMsg(callback, "版本确认无误，文件确认无误", null, 3);
                // startOad and startDfu both read this path. Until this callback has run,
                // mOadFileName is empty or still holds an earlier path.
                mOadFileName = oadFileAbsPath;

            }

            @Override
            public void onCheckFail(int reason) {
                // Reasons other than 11 to 16 are neither logged nor sent to JS, so the caller
                // gets no reply for them.
                switch (reason) {
                    case 11:
                        Logger.t("BleModule").i("网络出错");
                        sendMsg(callback, "网络出错", null, -1);
                        break;
                    case 12:
                        Logger.t("BleModule").i("服务器连接不上");
                        sendMsg(callback, "服务器连接不上", null, -1);
                        break;
                    case 13:
                        Logger.t("BleModule").i("服务器无此版本");
                        sendMsg(callback, "服务器无此版本", null, -1);
                        break;
                    case 14:
                        Logger.t("BleModule").i("设备是最新版本");
                        sendMsg(callback, "设备是最新版本", null, -1);
                        break;
                    case 15:
                        Logger.t("BleModule").i("文件不存在");
                        sendMsg(callback, "文件不存在", null, -1);
                        break;
                    case 16:
                        Logger.t("BleModule").i("文件md5不一致");
                        sendMsg(callback, "文件md5不一致", null, -1);
                        break;
                }
            }

            @Override
            public void findOadDevice(String address, ECpuType cupType) {
                Logger.t("BleModule").i("找到OAD模式下的设备了:" + cupType);
                sendMsg(callback, "找到OAD模式下设备：" + cupType, null, 4);
                mOadAddress = address;
                // An empty address stops the flow after code 4, and no update is started.
                if (!TextUtils.isEmpty(mOadAddress)) {
                    selectOad(cupType, callback);
                }
            }

            @Override
            public void unKnowCpu() {
                Logger.t("BleModule").i("不知道设备的CPU是什么类型");
                sendMsg(callback, "不知道设备的CPU是什么类型", null, -1);
            }
        });
    }

    private void selectOad(ECpuType cpuType, UniJSCallback callback) {
        // NORIC goes through the Nordic DFU service and HUITOP through EasyDfu2. Any other CPU
        // type does nothing and sends no further message.
        switch (cpuType) {
            case NORIC:
                startOad(callback);
                break;
            case HUITOP:
                enoadHuiDing();
                break;
            default:
                break;
        }
    }

    /**
     * 开始oad升级
     */
    private void startOad(UniJSCallback callback) {
        Logger.t("BleModule").i("执行升级程序");
        sendMsg(callback, "执行升级程序", null, 5);
        // The bond is not kept after the update. The DFU service takes the firmware from the file
        // path set below.
        DfuServiceInitiator starter = new DfuServiceInitiator(mOadAddress)
                .setDeviceName("veepoo")
                .setKeepBond(false);
        //传入升级文件
        starter.setZip(null, mOadFileName);
        starter.start(mUniSDKInstance.getContext(), DfuService.class);
    }


    private void enoadHuiDing() {
        // The module context is cast to Activity here, so this needs an Activity-backed instance.
        BluetoothManager manager = (BluetoothManager) ((Activity) mUniSDKInstance.getContext()).getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            BluetoothDevice device = manager.getAdapter().getRemoteDevice(mOadAddress);
            startDfu(device);
        }
    }

    private void startDfu(BluetoothDevice bluetoothDevice) {
        EasyDfu2 easyDfu2 = new EasyDfu2();  //OTA工具
        // No listener is set on EasyDfu2, so this path reports no progress, success or failure
        // back to JS.
        easyDfu2.setListener(null);
        easyDfu2.setLogger(null);
        //选择升级文件
        File file = new File(mOadFileName);
        Logger.t("BleModule").i("fileName:" + mOadFileName);
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
            easyDfu2.startDfu(mUniSDKInstance.getContext(), bluetoothDevice, inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void oadSuccess() {
        // Uses the callback saved by the last deviceOadSetting call.
        sendMsg(jsCallback, "升级成功", null, 200);
    }

    private void oadFail() {
        sendMsg(jsCallback, "升级失败", null, 201);
    }

    private EWomenStatus getEWomenStatus(String statu) {
        // Any unmatched string returns NONE. A null string throws NullPointerException, because
        // switch on a String dereferences it.
        EWomenStatus status = EWomenStatus.NONE;
        switch (statu) {
            case "MAMAMI":
                status = EWomenStatus.MAMAMI;
                break;
            case "PREING":
                status = EWomenStatus.PREING;
                break;
            case "PREREADY":
                status = EWomenStatus.PREREADY;
                break;
            case "MENES":
                status = EWomenStatus.MENES;
                break;
        }
        return status;
    }

    private ESocailMsg getESocailMsg(String message) {
        // Any unmatched string falls back to PHONE, not OTHER.
        ESocailMsg socailMsg = ESocailMsg.PHONE;
        switch (message) {
            case "PHONE":
                socailMsg = ESocailMsg.PHONE;
                break;
            case "SMS":
                socailMsg = ESocailMsg.SMS;
                break;
            case "WECHAT":
                socailMsg = ESocailMsg.WECHAT;
                break;
            case "QQ":
                socailMsg = ESocailMsg.QQ;
                break;
            case "FACEBOOK":
                socailMsg = ESocailMsg.FACEBOOK;
                break;
            case "TWITTER":
                socailMsg = ESocailMsg.TWITTER;
                break;
            case "SKYPE":
                socailMsg = ESocailMsg.SKYPE;
                break;
            case "WHATS":
                socailMsg = ESocailMsg.WHATS;
                break;
            case "LINKIN":
                socailMsg = ESocailMsg.LINKIN;
                break;
            case "INSTAGRAM":
                socailMsg = ESocailMsg.INSTAGRAM;
                break;
            case "LINE":
                socailMsg = ESocailMsg.LINE;
                break;
            case "MESSENGER":
                socailMsg = ESocailMsg.MESSENGER;
                break;
            case "GMAIL":
                socailMsg = ESocailMsg.GMAIL;
                break;
            case "SINA":
                socailMsg = ESocailMsg.SINA;
                break;
            case "SNAPCHAT":
                socailMsg = ESocailMsg.SNAPCHAT;
                break;
            case "TELEGRAM":
                socailMsg = ESocailMsg.TELEGRAM;
                break;
            case "DINGDING":
                socailMsg = ESocailMsg.DINGDING;
                break;
            case "FLICKR":
                socailMsg = ESocailMsg.FLICKR;
                break;
            case "TIKTOK":
                socailMsg = ESocailMsg.TIKTOK;
                break;
            case "CONNECTED2_ME":
                socailMsg = ESocailMsg.CONNECTED2_ME;
                break;
            case "WXWORK":
                socailMsg = ESocailMsg.WXWORK;
                break;
            case "OTHER":
                socailMsg = ESocailMsg.OTHER;
                break;
        }
        return socailMsg;
    }

    private EFunctionStatus getEFunctionStatus(String status) {
        // Any unmatched string returns UNSUPPORT. "UNKONW" must be spelled this way to match the
        // enum constant.
        EFunctionStatus s = EFunctionStatus.UNSUPPORT;

        switch (status) {
            case "UNSUPPORT":
                s = EFunctionStatus.UNSUPPORT;
                break;
            case "SUPPORT":
                s = EFunctionStatus.SUPPORT;
                break;
            case "UNKONW":
                s = EFunctionStatus.UNKONW;
                break;
            case "SUPPORT_OPEN":
                s = EFunctionStatus.SUPPORT_OPEN;
                break;
            case "SUPPORT_CLOSE":
                s = EFunctionStatus.SUPPORT_CLOSE;
                break;
        }
        return s;
    }

    private void checkPermission() {
        Logger.t("BleModule").i("Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT);
        // API 22 and below grant permissions at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT <= 22) {
            initBLE();
        } else {
            int state = ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (state == PackageManager.PERMISSION_GRANTED) {
                Logger.t("BleModule").i("checkPermission,PERMISSION_GRANTED");
                initBLE();
            } else if (state == PackageManager.PERMISSION_DENIED) {
                requestPermission();
                Logger.t("BleModule").i("checkPermission,PERMISSION_DENIED");
            }
        }
    }

    private void requestPermission() {
        int result = ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, no request is made and BLE stays uninitialised
            // until checkPermission runs again.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mUniSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Logger.t("BleModule").i("requestPermission,shouldShowRequestPermissionRationale");
            } else {
                Logger.t("BleModule").i("requestPermission,shouldShowRequestPermissionRationale else");
                // Request code 85 must match the case in onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) mUniSDKInstance.getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 85);
            }
        } else {
            Logger.t("BleModule").i("requestPermission,shouldShowRequestPermissionRationale hehe");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 85:
                // If request is cancelled, the result arrays are empty.
                Logger.t("BleModule").i("onRequestPermissionsResult,MY_PERMISSIONS_REQUEST_BLUETOOTH ");
                // Only one permission is requested, so only the first result is checked.
                if ((grantResults.length > 0) &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    initBLE();
                }
                break;
        }
    }

    private void initBLE() {
        mBManager = (BluetoothManager) mUniSDKInstance.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBManager != null) {
            mBAdapter = mBManager.getAdapter();
        }
        // BluetoothLeScanner exists from API 21 onward, so below that mBScanner stays null.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBScanner = mBAdapter.getBluetoothLeScanner();
        }
        checkBLE();
    }

    private boolean checkBLE() {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            final Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) mUniSDKInstance.getContext()).startActivityForResult(enableBTIntent, 1);
            return false;
        }
        return true;
    }

    private void registerBluetoothStateListener() {
        mVpoperateManager.registerBluetoothStateListener(mBluetoothStateListener);
    }

    private void sendMsg(UniJSCallback callback, String msg, String data, int code) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("message", msg);
        result.put("data", data);
        // invokeAndKeepAlive keeps the callback usable, because one call to deviceOadSetting
        // reports several times (progress, then success or failure). data may be null.
        callback.invokeAndKeepAlive(result);
    }

    public String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Returns "" when no running process matches this pid.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    public static void write(String content) {
        try {
            //1. 判斷是否有SDCard
            if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                // 2. 獲取 LOG文件路徑
                File sdcardDir = Environment.getExternalStorageDirectory();
                //3.创建LOG文件夹路径
                File path = new File(sdcardDir + "/APP/");
                if (!path.exists()) {
                    path.mkdirs();//创建文件夹
                }
                //LOG文件
                File logPath = new File(sdcardDir.getCanonicalPath() + "/APP/errLog.txt");
                RandomAccessFile raf = new RandomAccessFile(logPath, "rw");//读写模式
                // Seeking to the current length makes each write append instead of overwrite.
                raf.seek(logPath.length());//跳到文件末尾
                raf.write(content.getBytes());
                raf.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UniJSMethod(uiThread = true)
    public void institution(JSONObject options, UniJSCallback callback) {
    }


    /**
     * 统一回调 指令执行无结果
     */
    class WriteResponse implements IBleWriteResponse {
        /**
         * Only logs the status code. Callers get no result back through this class.
         */
        @Override
        public void onResponse(int code) {
            Logger.t("BleModule").i("write cmd status:" + code);
        }
    }

}
