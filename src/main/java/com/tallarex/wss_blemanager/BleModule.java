/*
 * Exposes a Bluetooth LE smart-watch SDK (VPOperateManager) to uni-app JavaScript. Each
 * @UniJSMethod reads its arguments from a fastjson JSONObject, issues one SDK command, and turns
 * the SDK's listener callbacks into {code, message, data} objects through sendMsg, on a callback
 * that stays usable for repeated calls. The expected order is init, scanDevice, connectDevice,
 * then pwdComfirm, because pwdComfirm stores device facts (watchDataDay, originProtcolVersion,
 * isSleepPrecision, versions, deviceNumber) that later reads, listener choices and the firmware
 * upgrade rely on. The upgrade runs deviceOadSetting, then the SDK's version and file check, then
 * a Nordic DFU or EasyDfu2 transfer whose outcome reaches the stored jsCallback.
 */
package com.tallarex.wss_blemanager;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.goodix.ble.gr.toolbox.app.libfastdfu.EasyDfu2;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.orhanobut.logger.Logger;
import com.tallarex.wss_blemanager.oad.service.DfuService;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;
import com.veepoo.protocol.listener.base.IABluetoothStateListener;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.IAlarm2DataListListener;
import com.veepoo.protocol.listener.data.IAlarmDataListener;
import com.veepoo.protocol.listener.data.IAllHealthDataListener;
import com.veepoo.protocol.listener.data.IAllSetDataListener;
import com.veepoo.protocol.listener.data.IAutoDetectOriginDataListener;
import com.veepoo.protocol.listener.data.IBPDetectDataListener;
import com.veepoo.protocol.listener.data.IBPSettingDataListener;
import com.veepoo.protocol.listener.data.IBatteryDataListener;
import com.veepoo.protocol.listener.data.ICameraDataListener;
import com.veepoo.protocol.listener.data.ICheckWearDataListener;
import com.veepoo.protocol.listener.data.ICountDownListener;
import com.veepoo.protocol.listener.data.ICustomProtocolStateListener;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IDeviceControlPhoneModelState;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.listener.data.IDrinkDataListener;
import com.veepoo.protocol.listener.data.IECGDetectListener;
import com.veepoo.protocol.listener.data.IFatigueDataListener;
import com.veepoo.protocol.listener.data.IFindDeviceDatalistener;
import com.veepoo.protocol.listener.data.IFindPhonelistener;
import com.veepoo.protocol.listener.data.IHRVOriginDataListener;
import com.veepoo.protocol.listener.data.IHeartDataListener;
import com.veepoo.protocol.listener.data.IHeartWaringDataListener;
import com.veepoo.protocol.listener.data.ILanguageDataListener;
import com.veepoo.protocol.listener.data.ILightDataCallBack;
import com.veepoo.protocol.listener.data.ILongSeatDataListener;
import com.veepoo.protocol.listener.data.ILowPowerListener;
import com.veepoo.protocol.listener.data.INightTurnWristeDataListener;
import com.veepoo.protocol.listener.data.IOriginData3Listener;
import com.veepoo.protocol.listener.data.IOriginDataListener;
import com.veepoo.protocol.listener.data.IOriginProgressListener;
import com.veepoo.protocol.listener.data.IPersonInfoDataListener;
import com.veepoo.protocol.listener.data.IPttDetectListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.listener.data.IScreenLightListener;
import com.veepoo.protocol.listener.data.IScreenLightTimeListener;
import com.veepoo.protocol.listener.data.IScreenStyleListener;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.listener.data.ISpo2hDataListener;
import com.veepoo.protocol.listener.data.ISpo2hOriginDataListener;
import com.veepoo.protocol.listener.data.ISportDataListener;
import com.veepoo.protocol.listener.data.ISportModelOriginListener;
import com.veepoo.protocol.listener.data.ISportModelStateListener;
import com.veepoo.protocol.listener.data.IWomenDataListener;
import com.veepoo.protocol.listener.oad.OnUpdateCheckListener;
import com.veepoo.protocol.model.datas.AlarmData2;
import com.veepoo.protocol.model.datas.AlarmData;
import com.veepoo.protocol.model.datas.AllSetData;
import com.veepoo.protocol.model.datas.AutoDetectOriginData;
import com.veepoo.protocol.model.datas.AutoDetectStateData;
import com.veepoo.protocol.model.datas.BatteryData;
import com.veepoo.protocol.model.datas.BpData;
import com.veepoo.protocol.model.datas.BpSettingData;
import com.veepoo.protocol.model.datas.CheckWearData;
import com.veepoo.protocol.model.datas.CountDownData;
import com.veepoo.protocol.model.datas.DrinkData;
import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;
import com.veepoo.protocol.model.datas.FatigueData;
import com.veepoo.protocol.model.datas.FindDeviceData;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.HRVOriginData;
import com.veepoo.protocol.model.datas.HalfHourBpData;
import com.veepoo.protocol.model.datas.HalfHourRateData;
import com.veepoo.protocol.model.datas.HalfHourSportData;
import com.veepoo.protocol.model.datas.HeartData;
import com.veepoo.protocol.model.datas.HeartWaringData;
import com.veepoo.protocol.model.datas.LanguageData;
import com.veepoo.protocol.model.datas.LongSeatData;
import com.veepoo.protocol.model.datas.LowPowerData;
import com.veepoo.protocol.model.datas.NightTurnWristeData;
import com.veepoo.protocol.model.datas.OriginData3;
import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.PersonInfoData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.ScreenLightData;
import com.veepoo.protocol.model.datas.ScreenLightTimeData;
import com.veepoo.protocol.model.datas.ScreenStyleData;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.datas.SleepPrecisionData;
import com.veepoo.protocol.model.datas.Spo2hData;
import com.veepoo.protocol.model.datas.Spo2hOriginData;
import com.veepoo.protocol.model.datas.SportData;
import com.veepoo.protocol.model.datas.SportModelOriginHeadData;
import com.veepoo.protocol.model.datas.SportModelOriginItemData;
import com.veepoo.protocol.model.datas.SportModelStateData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.datas.WomenData;
import com.veepoo.protocol.model.enums.EAllSetType;
import com.veepoo.protocol.model.enums.EBPDetectModel;
import com.veepoo.protocol.model.enums.ECameraStatus;
import com.veepoo.protocol.model.enums.ECountDownStatus;
import com.veepoo.protocol.model.enums.ECpuType;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.ELanguage;
import com.veepoo.protocol.model.enums.EOprateStauts;
import com.veepoo.protocol.model.enums.ESex;
import com.veepoo.protocol.model.enums.ESocailMsg;
import com.veepoo.protocol.model.enums.EWomenStatus;
import com.veepoo.protocol.model.settings.Alarm2Setting;
import com.veepoo.protocol.model.settings.AlarmSetting;
import com.veepoo.protocol.model.settings.AllSetSetting;
import com.veepoo.protocol.model.settings.AutoDetectStateSetting;
import com.veepoo.protocol.model.settings.BpSetting;
import com.veepoo.protocol.model.settings.CheckWearSetting;
import com.veepoo.protocol.model.settings.ContentPhoneSetting;
import com.veepoo.protocol.model.settings.ContentSetting;
import com.veepoo.protocol.model.settings.ContentSmsSetting;
import com.veepoo.protocol.model.settings.ContentSocailSetting;
import com.veepoo.protocol.model.settings.CountDownSetting;
import com.veepoo.protocol.model.settings.CustomSetting;
import com.veepoo.protocol.model.settings.CustomSettingData;
import com.veepoo.protocol.model.settings.HeartWaringSetting;
import com.veepoo.protocol.model.settings.LongSeatSetting;
import com.veepoo.protocol.model.settings.NightTurnWristSetting;
import com.veepoo.protocol.model.settings.OadSetting;
import com.veepoo.protocol.model.settings.ScreenSetting;
import com.veepoo.protocol.model.settings.SportModelSetting;
import com.veepoo.protocol.model.settings.WomenSetting;
import com.veepoo.protocol.util.SportUtil;
import com.veepoo.protocol.util.VPLogger;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vpno.nordicsemi.android.dfu.DfuProgressListener;
import vpno.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import vpno.nordicsemi.android.dfu.DfuServiceInitiator;
import vpno.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class BleModule extends UniModule  {

    /**
     * Request code handed to ActivityCompat.requestPermissions in requestPermission and matched
     * again in onRequestPermissionsResult. Both places must use this same value, or a granted
     * permission would never lead to initBLE.
     */
    static final int MY_PERMISSIONS_REQUEST_BLUETOOTH = 85;
    /**
     * Request code for the system "enable Bluetooth" activity that checkBLE starts when the
     * adapter is off.
     */
    private final int REQUEST_CODE = 1;
    /**
     * Adapter, manager and scanner are filled in by initBLE once location permission is confirmed.
     * Scanning itself goes through the SDK's startScanDevice, not through these fields.
     */
    private BluetoothAdapter mBAdapter;
    private BluetoothManager mBManager;
    private BluetoothLeScanner mBScanner;
    /**
     * Stays -1 until pwdComfirm receives PwdData from the watch; deviceOadSetting copies it into
     * the OadSetting used for the firmware check, so an upgrade started before pwdComfirm sends
     * -1.
     */
    private int deviceNumber = -1;

    /**
     * 第一步 初始化
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void init(JSONObject options,UniJSCallback callback){
        // getAppProcessName returns an empty string when no running process matches this pid, and
        // an empty name fails both comparisons below, so init then rejects the call.
        String processName = getAppProcessName(mWXSDKInstance.getContext());
        // isBn is true unless the host process name equals one of the two accepted names, and in
        // that case init stops before any SDK setup.
        boolean isBn = !processName.equals("uni.UNI24B8FA7")&&!processName.equals("com.tallarex.ble");
        if (isBn) {
            // Unlike every other reply, this one passes a bare string rather than the {code,
            // message, data} envelope built by sendMsg, so JavaScript has to accept both shapes
            // from init.
            callback.invokeAndKeepAlive("绑定的包名不正确，请检查后重试!");
            return;
        }


        // The manager is created only on the first init and kept in the field; later init calls
        // reuse it. scanDevice, connectDevice and registerBluetoothStateListener read this field
        // and need init to have run first.
        if(mVpoperateManager ==null){
            mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        }
        // Turns off the SDK's own debug logging; this module logs through Logger with its TAG.
        VPLogger.setDebug(false);
        // checkPermission may call initBLE straight away or only start a permission request; in
        // the request case initBLE runs later from onRequestPermissionsResult. The success message
        // below is sent without waiting for either the permission answer or the Bluetooth-enable
        // activity.
        checkPermission();
        registerBluetoothStateListener();
        sendMsg(callback, "初始化成功", null,200);
    }
    /**
     * Shared callback for scan events and for firmware-upgrade results. scanDevice and
     * deviceOadSetting both overwrite it, so the callback from the last of these calls is the one
     * that receives later scan or upgrade messages.
     */
    private UniJSCallback jsCallback;
    /**
     * Set only by init; null until then.
     */
    VPOperateManager mVpoperateManager;
    /**
     * 开始扫描设备
     * @param options
     * @param callback 每发现一台设备返回一台设备信息
     */
    @UniJSMethod(uiThread = true)
    public void scanDevice(JSONObject options,UniJSCallback callback) {
        // With Bluetooth off the scan is not started and JavaScript gets code -1.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            Logger.t(TAG).i("蓝牙没有开启");
            sendMsg( callback,"蓝牙没有开启",null,-1);
            return;
        }
        // mSearchResponse is a single field shared by every scan, so it cannot capture a per-call
        // callback; it reports through this field instead, which is why the assignment must come
        // before startScanDevice.
        this.jsCallback = callback;
        mVpoperateManager.startScanDevice(mSearchResponse);
    }
    /**
     * 搜索手表广播回调
     */
    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            Logger.t(TAG).i("onSearchStarted");
            sendMsg( jsCallback,"扫描开始",null,2);
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            Logger.t(TAG).i(String.format("device for %s-%s-%d", device.getName(), device.getAddress(), device.rssi));

            // The device is packed as {"name", "mac", "rssi"} and then serialized with
            // toJSONString, so the data field of the reply carries this JSON as a string that
            // JavaScript must parse again.
            JSONObject obj =   new JSONObject();
            obj.put("name",device.getName());
            obj.put("mac",device.getAddress());
            obj.put("rssi",device.rssi);
            sendMsg( jsCallback,"扫描到设备",obj.toJSONString(),1);
        }
        @Override
        public void onSearchStopped() {
            Logger.t(TAG).i("onSearchStopped");
            sendMsg( jsCallback,"扫描结束",null,3);
        }

        @Override
        public void onSearchCanceled() {
            Logger.t(TAG).i("onSearchCanceled");
        }
    };
    /**
     * MAC of the connected watch, set only after notifications are enabled in connectDevice;
     * deviceOadSetting refuses to start when it is empty.
     */
    private String deviceAddress;
    /**
     * 连接手表
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void connectDevice(JSONObject options, UniJSCallback callback) {
        // The JavaScript caller supplies the MAC under "mac" and the name under "name"; both go
        // straight to the SDK.
        String address = options.getString("mac");
        String name = options.getString("name");
        // The status listener is registered for this address before connecting, so connect and
        // disconnect transitions of this device reach mBleConnectStatusListener, which only logs
        // them.
        mVpoperateManager.registerConnectStatusListener(address, mBleConnectStatusListener);
        // Two separate replies can reach the same callback: connectState sends 1 on success or -1
        // on failure, and notifyState then sends 2 when notifications are ready or -2 when
        // enabling them failed.
        mVpoperateManager.connectDevice(address, name, new IConnectResponse() {
            @Override
            public void connectState(int code, BleGattProfile profile, boolean isoadModel) {
                // 0 表示成功
                if (code == 0) {
                    Logger.t(TAG).i("连接成功");
                    sendMsg( callback,"连接成功",null,1);
                    // Keeps the SDK's flag from the connect result; deviceOadSetting later passes
                    // it to OadSetting.
                    isOadModel = isoadModel;
                } else {
                    Logger.t(TAG).i("连接失败");
                    sendMsg( callback,"连接失败",null,-1);
                }
            }
        }, new INotifyResponse() {
            @Override
            public void notifyState(int state) {
                if (state == 0) {
                    Logger.t(TAG).i("监听成功-可进行其他操作");
                    sendMsg( callback,"监听成功",null,2);
                    // Only a fully ready link updates deviceAddress; a connect whose notification
                    // setup fails leaves the previous value in place.
                    deviceAddress = address;
                } else {
                    Logger.t(TAG).i("监听失败，重新连接");
                    sendMsg( callback,"监听失败",null,-2);
                }
            }
        });
    }
    /**
     * Logs connection changes only; nothing from here is forwarded to JavaScript.
     */
    private final IABleConnectStatusListener mBleConnectStatusListener = new IABleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 16: 已连接, 32: 已断开
            if (status == 16) {
                Logger.t(TAG).i("STATUS_CONNECTED");
            } else if (status == 32) {
                Logger.t(TAG).i("STATUS_DISCONNECTED");
            }
        }
    };
    /**
     * 断开设备
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void disconnectDevice( JSONObject options,UniJSCallback callback){
        // Takes the SDK singleton locally instead of the field. The disconnect result only goes to
        // writeResponse, which logs it, and the JavaScript callback is never invoked by this
        // method.
        Context mContext = mUniSDKInstance.getContext();
        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mContext);
        mVpoperateManager.disconnectWatch(writeResponse);
    }
    /**
     * Registered by registerBluetoothStateListener during init; its empty body means adapter
     * on/off changes are received but not acted on.
     */
    private final IABluetoothStateListener mBluetoothStateListener = new IABluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
        }
    };

    /**
     * Filled from FunctionDeviceSupportData in pwdComfirm and 0 before that. readOriginData,
     * readOriginDataFromDay and readOriginDataSingleDay pick the list-based IOriginData3Listener
     * only when it equals 3.
     */
    int originProtcolVersion;
    @UniJSMethod(uiThread = true)
    public  void getOriginProtcolVersion(JSONObject options,UniJSCallback callback){
        // Sent as text: a protocol version of 3 arrives in data as "3", and 0 if pwdComfirm has
        // not run yet.
        sendMsg(callback,"协议版本数据返回",originProtcolVersion+"",1);
    }

    /**
     * True only when the watch reports precise sleep as SUPPORT; the sleep readers use it,
     * together with the object's runtime type, to choose between the detailed and the plain JSON
     * form.
     */
    boolean isSleepPrecision;
    /**
     * Number of days of data requested from the watch. It starts at 3 and pwdComfirm replaces it
     * with the value the watch reports, and every history read passes it to the SDK.
     */
    int watchDataDay = 3;
    /**
     * 密码校验
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void pwdComfirm(JSONObject options,UniJSCallback callback){

        // getBooleanValue yields false when the key is missing, so the 24-hour flag defaults to
        // 12-hour mode.
        boolean is24Hourmodel = options.getBooleanValue("is24Hourmodel");
        String pwd = options.getString("pwd");
        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        // The password check drives four listeners that all reply on the same callback, told apart
        // by code: 1 password data, 2 supported functions, 3 message-app support, 4 custom
        // settings.
        mVpoperateManager.confirmDevicePwd(writeResponse, new IPwdDataListener() {
                    @Override
                    public void onPwdDataChange(PwdData pwdData) {
                        String data = "PwdData:\n" + pwdData.toString();
                        Logger.t(TAG).i(data);
                        sendMsg(callback,"密码操作数据返回",pwdData.toString(),1);
                        // Device number and both version strings are kept for deviceOadSetting,
                        // which builds its OadSetting from them.
                        deviceNumber = pwdData.getDeviceNumber();
                        deviceVersion = pwdData.getDeviceVersion();
                        deviceTestVersion = pwdData.getDeviceTestVersion();
                    }

                }, new IDeviceFuctionDataListener() {

                    @Override
                    public void onFunctionSupportDataChange(FunctionDeviceSupportData functionDeviceSupportData) {
                        String data = "FunctionDeviceSupportData:\n" + functionDeviceSupportData.toString();
                        Logger.t(TAG).i(data);
                        sendMsg(callback,"设备功能数据返回",functionDeviceSupportData.toString(),2);

                        // Only an explicit SUPPORT turns the new calorie formula on; null or any
                        // other status leaves isNewSportCalc false, which aimSportCalc passes to
                        // SportUtil.getAimKcal.
                        EFunctionStatus newCalcSport = functionDeviceSupportData.getNewCalcSport();
                        if (newCalcSport != null && newCalcSport.equals(EFunctionStatus.SUPPORT)) {
                            isNewSportCalc = true;
                        } else {
                            isNewSportCalc = false;
                        }

                        // From here the stored defaults are overwritten with what the watch
                        // reports: data-retention days, message lengths and the raw-data protocol
                        // version used to pick origin listeners.
                        watchDataDay = functionDeviceSupportData.getWathcDay();
                        contactMsgLength = functionDeviceSupportData.getContactMsgLength();
                        allMsgLenght = functionDeviceSupportData.getAllMsgLength();
                        originProtcolVersion = functionDeviceSupportData.getOriginProtcolVersion();
                        // Precise sleep counts as available only for SUPPORT, while the
                        // angio-adjust flag on the next line needs SUPPORT_OPEN.
                        isSleepPrecision = functionDeviceSupportData.getPrecisionSleep() == EFunctionStatus.SUPPORT;
                        isAngioAdjuste = functionDeviceSupportData.getAngioAdjuster() == EFunctionStatus.SUPPORT_OPEN;

                    }
                }, new ISocialMsgDataListener() {
                    @Override
                    public void onSocialMsgSupportDataChange(FunctionSocailMsgData functionSocailMsgData) {
                        String data = "FunctionSocailMsgData:\n" + functionSocailMsgData.toString();
                        Logger.t(TAG).i(data);
                        sendMsg(callback,"软件消息数据返回",functionSocailMsgData.toString(),3);
                    }

                    // The second social-message notification is ignored here.
                    @Override
                    public void onSocialMsgSupportDataChange2(FunctionSocailMsgData functionSocailMsgData) {
                    }
                }, new ICustomSettingDataListener() {
                    @Override
                    public void OnSettingDataChange(CustomSettingData customSettingData) {
                        String data = "FunctionCustomSettingData:\n" + customSettingData.toString();
                        Logger.t(TAG).i(data);
                        sendMsg(callback,"个性化数据返回",customSettingData.toString(),4);
                    }
                }
                , pwd, is24Hourmodel);
    }







    /**
     * The single write-status sink handed to most SDK commands; it only logs the status code, so a
     * failed write reaches JavaScript only if the command's own data listener reports it.
     */
    class WriteResponse implements IBleWriteResponse {
        @Override
        public void onResponse(int code) {
            Logger.t(TAG).i("write cmd status:" + code);
        }
    }
    WriteResponse writeResponse = new WriteResponse();
    private final String TAG = "BleModule";
    /**
     * 同步个人信息
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void syncPersonInfo(JSONObject options,UniJSCallback callback) {
        // MAN is the default: "women" selects WOMEN, any other string leaves MAN, and a missing
        // "sex" key makes sex null, so equals throws NullPointerException.
        ESex mSex = ESex.MAN;
        String sex = options.getString("sex");
        if (sex.equals("man")) {
            mSex = ESex.MAN;
        } else if (sex.equals("women")) {
            mSex = ESex.WOMEN;
        }
        // getIntValue returns 0 for a missing key, so an omitted height, weight, age or step goal
        // is sent to the watch as 0.
        int mHeight = options.getIntValue("height");
        int mWeight = options.getIntValue("weight");
        int mAge = options.getIntValue("age");
        int mStepAim = options.getIntValue("stepAim");

        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        mVpoperateManager.syncPersonInfo(writeResponse, new IPersonInfoDataListener() {
            @Override
            public void OnPersoninfoDataChange(EOprateStauts eOprateStauts) {
                String data = "同步个人信息:\n" + eOprateStauts.toString();
                Logger.t(TAG).i(data);
                // Code 200 and the success message are sent whatever EOprateStauts value came
                // back; the status itself only goes to the log.
                sendMsg(callback,"同步个人信息成功",null,200);
            }

        }, new PersonInfoData(mSex, mHeight, mWeight, mAge, mStepAim));
    }

    boolean isInPttModel = false;
    boolean isAngioAdjuste;
    /**
     * Defaults before pwdComfirm overwrites them with the watch's reported message lengths.
     */
    int contactMsgLength = 0, allMsgLenght = 4;
    private String deviceVersion, deviceTestVersion;
    boolean isNewSportCalc = false;
    boolean isOadModel = false;
    /**
     * 读取离线睡眠数据
     * watchDataDay 数据在手表上可保留时长
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void  readHealthSleep(JSONObject options,UniJSCallback callback){
        // The reply sequence is 200 at start, 1 for each day of sleep data, and 200 again when
        // reading completes.
        sendMsg(callback,"睡眠数据读取开始",null,200);
        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        mVpoperateManager.readSleepData(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String data = "";
                // The detailed form needs both the SleepPrecisionData subtype and the device's
                // precise-sleep support; a SleepPrecisionData from a watch without that support
                // falls through to the plain branch.
                if (sleepData instanceof SleepPrecisionData && isSleepPrecision) {
                    SleepPrecisionData sleepPrecisionData = (SleepPrecisionData) sleepData;
                    data = "精准睡眠数据-返回:" + sleepPrecisionData.toString();
                     // The precise reply carries data1 (the toString text) and data2 (fields). The
                     // plain branch below sends only data2 and names the date "Date" instead of
                     // "date", so JavaScript must handle both spellings.
                     JSONObject val = new JSONObject();
                    val.put("data1",sleepPrecisionData.toString());
                     JSONObject data2 = new JSONObject();
                    data2.put("date",sleepPrecisionData.Date);
                    data2.put("deepSleepTime",sleepPrecisionData.deepSleepTime);
                    data2.put("lowSleepTime",sleepPrecisionData.lowSleepTime);
                    data2.put("allSleepTime",sleepPrecisionData.allSleepTime);
                    data2.put("sleepDown",sleepPrecisionData.sleepDown);
                    data2.put("sleepUp",sleepPrecisionData.sleepUp);
                    data2.put("wakeCount",sleepPrecisionData.wakeCount);
                    data2.put("sleepQulity",sleepPrecisionData.sleepQulity);
                    data2.put("cali_flag",sleepPrecisionData.cali_flag);
                    data2.put("deepScore",sleepPrecisionData.getDeepScore());
                    data2.put("getUpScore",sleepPrecisionData.getGetUpScore());
                    data2.put("sleepTag",sleepPrecisionData.getSleepTag());
                    data2.put("sleepEfficiencyScore",sleepPrecisionData.getSleepEfficiencyScore());
                    data2.put("fallAsleepScore",sleepPrecisionData.getFallAsleepScore());
                    data2.put("sleepTimeScore",sleepPrecisionData.getSleepTimeScore());
                    data2.put("exitSleepMode",sleepPrecisionData.getExitSleepMode());
                    data2.put("deepAndLightMode",sleepPrecisionData.getDeepAndLightMode());
                    data2.put("otherDuration",sleepPrecisionData.getOtherDuration());
                    data2.put("firstDeepDuration",sleepPrecisionData.getFirstDeepDuration());
                    data2.put("getUpDuration",sleepPrecisionData.getGetUpDuration());
                    data2.put("getUpToDeepAve",sleepPrecisionData.getGetUpToDeepAve());
                    data2.put("onePointDuration",sleepPrecisionData.getOnePointDuration());
                    data2.put("accurateType",sleepPrecisionData.getAccurateType());
                    data2.put("insomniaTag",sleepPrecisionData.getInsomniaTag());
                    data2.put("insomniaScore",sleepPrecisionData.getInsomniaScore());
                    data2.put("insomniaTimes",sleepPrecisionData.getInsomniaTimes());
                    data2.put("insomniaLength",sleepPrecisionData.getInsomniaLength());
                    data2.put("insomniaBeanList",sleepPrecisionData.getInsomniaBeanList());
                    data2.put("startInsomniaTime",sleepPrecisionData.startInsomniaTime);
                    data2.put("stopInsomniaTime",sleepPrecisionData.stopInsomniaTime);
                    data2.put("sleepLine",sleepPrecisionData.sleepLine);
                    data2.put("insomniaDuration",sleepPrecisionData.getInsomniaDuration());
                    data2.put("sleepSourceStr",sleepPrecisionData.getSleepSourceStr());
                    data2.put("laster",sleepPrecisionData.getLaster());
                    data2.put("next",sleepPrecisionData.getNext());
                    // sleepLine and insomniaBeanList are placed into JSON as they come from the
                    // SDK object, without a conversion step.
                    val.put("data2",data2);
                    sendMsg(callback,"精准睡眠数据返回",val.toJSONString(),1);
                } else {
                    data = "普通睡眠数据-返回:" + sleepData.toString();
                    JSONObject val = new JSONObject();
                    JSONObject data2 = new JSONObject();
                    data2.put("Date",sleepData.getDate());
                    data2.put("cali_flag",sleepData.getCali_flag());
                    data2.put("sleepQulity",sleepData.getSleepQulity());
                    data2.put("wakeCount",sleepData.getWakeCount());
                    data2.put("deepSleepTime",sleepData.getDeepSleepTime());
                    data2.put("lowSleepTime",sleepData.getLowSleepTime());
                    data2.put("allSleepTime",sleepData.getAllSleepTime());
                    data2.put("sleepLine",sleepData.getSleepLine());
                    data2.put("sleepDown",sleepData.getSleepDown());
                    data2.put("sleepUp",sleepData.getSleepUp());
                    val.put("data2",data2);
                    sendMsg(callback,"普通睡眠数据返回",val.toJSONString(),1);
                }
                Logger.t(TAG).i(data);
            }

            @Override
            public void onSleepProgress(float progress) {
                // Progress values only go to the log; JavaScript gets no progress messages from
                // this reader.
                String data = "睡眠数据-读取进度:progress=" + progress;
                Logger.t(TAG).i(data);
            }

            @Override
            public void onSleepProgressDetail(String day, int packagenumber) {
                String data = "睡眠数据-读取进度:day=" + day + ",packagenumber=" + packagenumber;
                Logger.t(TAG).i(data);
            }

            @Override
            public void onReadSleepComplete() {
                String data = "睡眠数据读取结束";
                Logger.t(TAG).i(data);
                // Final 200 marks the end of the read, after all code-1 messages.
                sendMsg(callback,"睡眠数据读取结束",null,200);
            }
        }, watchDataDay);
    }

    /**
     * oad升级
     */

    private String mOadFileName;
    /**
     * Address of the watch once it is in upgrade mode, set in findOadDevice; the DFU transfer
     * targets this address, not deviceAddress.
     */
    private String mOadAddress;
    /**
     * Receives Nordic DFU events. deviceOadSetting registers it before the check. Only
     * onDfuCompleted and onError report to JavaScript, through oadSuccess and oadFail, and both of
     * those unregister it. An abort only logs and leaves the listener registered.
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Logger.t(TAG).e("onDeviceConnecting");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Logger.t(TAG).e("onDfuProcessStarting");
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Logger.t(TAG).e("onDfuProcessStarted");
            // The adapter callbacks also call super so DfuProgressListenerAdapter's behavior still
            // runs; the overrides here only add logging.
            super.onDfuProcessStarted(deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            Logger.t(TAG).e("onProgressChanged-" + percent);
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
        }


        @Override
        public void onDeviceConnected(String deviceAddress) {
            super.onDeviceConnected(deviceAddress);

        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            super.onEnablingDfuMode(deviceAddress);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            super.onFirmwareValidating(deviceAddress);
            Logger.t(TAG).e("onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            super.onDeviceDisconnecting(deviceAddress);
            Logger.t(TAG).e("onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            Logger.t(TAG).e("onDeviceDisconnected");
        }

        //升级成功
        @Override
        public void onDfuCompleted(String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            Logger.t(TAG).e("onDfuCompleted");
            // The success message and listener removal happen before the notification is closed.
            oadSuccess();
            NotificationManager notificationManager = (NotificationManager) mUniSDKInstance.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // 根据通知id去关闭通知栏通知
            notificationManager.cancel(283);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            Logger.t(TAG).e("onDfuAborted");
            super.onDfuAborted(deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            Logger.t(TAG).e("onError=" + error + ",errorType=" + errorType + ",message=" + message);
            super.onError(deviceAddress, error, errorType, message);
            // Any DFU error, whatever its code or type, ends in oadFail, which reports code 201
            // and unregisters the listener.
            oadFail();
        }
    };





    /**
     * 读取过往睡眠数据，从指定的天开始
     */
    @UniJSMethod(uiThread = true)
    public void readSleepDataFromDay(JSONObject options, UniJSCallback callback) {
        // Day index to start from; 0 when the key is missing.
        int fromDay = options.getIntValue("fromDay");
        // Same sequence as readHealthSleep: 200 to begin, 1 per day of data, 200 at the end.
        sendMsg(callback, "睡眠数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSleepDataFromDay(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String info;
                // The detailed JSON form is built only when the object is a SleepPrecisionData and
                // the watch supports precise sleep.
                if (sleepData instanceof SleepPrecisionData) {
                    if (isSleepPrecision){
                        //精准睡眠
                        SleepPrecisionData sleepData1 = (SleepPrecisionData) sleepData;
                        info = "精准睡眠数据-返回:" + sleepData1.toString();
                        JSONObject json = new JSONObject();
                        json.put("data1", sleepData1.toString());
                        JSONObject json2 = new JSONObject();
                        json2.put("date", sleepData1.Date);
                        json2.put("deepSleepTime", sleepData1.deepSleepTime);
                        json2.put("lowSleepTime", sleepData1.lowSleepTime);
                        json2.put("allSleepTime", sleepData1.allSleepTime);
                        json2.put("sleepDown", sleepData1.sleepDown);
                        json2.put("sleepUp", sleepData1.sleepUp);
                        json2.put("wakeCount", sleepData1.wakeCount);
                        json2.put("sleepQulity", sleepData1.sleepQulity);
                        json2.put("cali_flag", sleepData1.cali_flag);
                        json2.put("deepScore", sleepData1.getDeepScore());
                        json2.put("getUpScore", sleepData1.getGetUpScore());
                        json2.put("sleepTag", sleepData1.getSleepTag());
                        json2.put("sleepEfficiencyScore", sleepData1.getSleepEfficiencyScore());
                        json2.put("fallAsleepScore", sleepData1.getFallAsleepScore());
                        json2.put("sleepTimeScore", sleepData1.getSleepTimeScore());
                        json2.put("exitSleepMode", sleepData1.getExitSleepMode());
                        json2.put("deepAndLightMode", sleepData1.getDeepAndLightMode());
                        json2.put("otherDuration", sleepData1.getOtherDuration());
                        json2.put("firstDeepDuration", sleepData1.getFirstDeepDuration());
                        json2.put("getUpDuration", sleepData1.getGetUpDuration());
                        json2.put("getUpToDeepAve", sleepData1.getGetUpToDeepAve());
                        json2.put("onePointDuration", sleepData1.getOnePointDuration());
                        json2.put("accurateType", sleepData1.getAccurateType());
                        json2.put("insomniaTag", sleepData1.getInsomniaTag());
                        json2.put("insomniaScore", sleepData1.getInsomniaScore());
                        json2.put("insomniaTimes", sleepData1.getInsomniaTimes());
                        json2.put("insomniaLength", sleepData1.getInsomniaLength());
                        json2.put("insomniaBeanList", sleepData1.getInsomniaBeanList());
                        json2.put("startInsomniaTime", sleepData1.startInsomniaTime);
                        json2.put("stopInsomniaTime", sleepData1.stopInsomniaTime);
                        json2.put("sleepLine", sleepData1.sleepLine);
                        json2.put("insomniaDuration", sleepData1.getInsomniaDuration());
                        json2.put("sleepSourceStr", sleepData1.getSleepSourceStr());
                        json2.put("laster", sleepData1.getLaster());
                        json2.put("next", sleepData1.getNext());
                        json.put("data2", json2);
                        sendMsg(callback, "精准睡眠数据返回", json.toJSONString(), 1);
                    }else {
                        //普通睡眠
                        info = "普通睡眠数据-返回:" + sleepData.toString();
                        // The plain branch sends sleepData.toString() as raw text and uses the
                        // message "普通睡眠数据-返回", whereas readHealthSleep sends a JSON object under
                        // the message "普通睡眠数据返回".
                        sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                    }
                } else {
                    //普通睡眠
                    info = "普通睡眠数据-返回:" + sleepData.toString();
                    sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                }
                Logger.t(TAG).i(info);
            }

            @Override
            public void onSleepProgress(float progress) {
                String info = "睡眠数据-读取进度:" + "progress=" + progress;
                Logger.t(TAG).i(info);
            }

            @Override
            public void onSleepProgressDetail(String day, int packagenumber) {
                String info = "睡眠数据-读取进度:" + "day=" + day + ",packagenumber=" + packagenumber;
                Logger.t(TAG).i(info);
            }

            @Override
            public void onReadSleepComplete() {
                Logger.t(TAG).i("睡眠数据读取结束");
                sendMsg(callback, "睡眠数据读取结束", null, 200);
            }
        }, fromDay, watchDataDay);
    }

    /**
     * 读取单天的睡眠数据
     */
    @UniJSMethod(uiThread = true)
    public void readSleepDataSingleDay(JSONObject options, UniJSCallback callback) {
        // Index of the one day to read; 0 if the key is missing.
        int day = options.getIntValue("day");
        sendMsg(callback, "睡眠数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSleepDataSingleDay(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String info;
                // Same two-level test as readSleepDataFromDay: precise JSON only for a
                // SleepPrecisionData with device support, raw toString text otherwise.
                if (sleepData instanceof SleepPrecisionData) {
                    if (isSleepPrecision){
                        //精准睡眠
                        SleepPrecisionData sleepData1 = (SleepPrecisionData) sleepData;
                        info = "精准睡眠数据-返回:" + sleepData1.toString();
                        JSONObject json = new JSONObject();
                        json.put("data1", sleepData1.toString());
                        JSONObject json2 = new JSONObject();
                        json2.put("date", sleepData1.Date);
                        json2.put("deepSleepTime", sleepData1.deepSleepTime);
                        json2.put("lowSleepTime", sleepData1.lowSleepTime);
                        json2.put("allSleepTime", sleepData1.allSleepTime);
                        json2.put("sleepDown", sleepData1.sleepDown);
                        json2.put("sleepUp", sleepData1.sleepUp);
                        json2.put("wakeCount", sleepData1.wakeCount);
                        json2.put("sleepQulity", sleepData1.sleepQulity);
                        json2.put("cali_flag", sleepData1.cali_flag);
                        json2.put("deepScore", sleepData1.getDeepScore());
                        json2.put("getUpScore", sleepData1.getGetUpScore());
                        json2.put("sleepTag", sleepData1.getSleepTag());
                        json2.put("sleepEfficiencyScore", sleepData1.getSleepEfficiencyScore());
                        json2.put("fallAsleepScore", sleepData1.getFallAsleepScore());
                        json2.put("sleepTimeScore", sleepData1.getSleepTimeScore());
                        json2.put("exitSleepMode", sleepData1.getExitSleepMode());
                        json2.put("deepAndLightMode", sleepData1.getDeepAndLightMode());
                        json2.put("otherDuration", sleepData1.getOtherDuration());
                        json2.put("firstDeepDuration", sleepData1.getFirstDeepDuration());
                        json2.put("getUpDuration", sleepData1.getGetUpDuration());
                        json2.put("getUpToDeepAve", sleepData1.getGetUpToDeepAve());
                        json2.put("onePointDuration", sleepData1.getOnePointDuration());
                        json2.put("accurateType", sleepData1.getAccurateType());
                        json2.put("insomniaTag", sleepData1.getInsomniaTag());
                        json2.put("insomniaScore", sleepData1.getInsomniaScore());
                        json2.put("insomniaTimes", sleepData1.getInsomniaTimes());
                        json2.put("insomniaLength", sleepData1.getInsomniaLength());
                        json2.put("insomniaBeanList", sleepData1.getInsomniaBeanList());
                        json2.put("startInsomniaTime", sleepData1.startInsomniaTime);
                        json2.put("stopInsomniaTime", sleepData1.stopInsomniaTime);
                        json2.put("sleepLine", sleepData1.sleepLine);
                        json2.put("insomniaDuration", sleepData1.getInsomniaDuration());
                        json2.put("sleepSourceStr", sleepData1.getSleepSourceStr());
                        json2.put("laster", sleepData1.getLaster());
                        json2.put("next", sleepData1.getNext());
                        json.put("data2", json2);
                        sendMsg(callback, "精准睡眠数据返回", json.toJSONString(), 1);
                    }else {
                        //普通睡眠
                        info = "普通睡眠数据-返回:" + sleepData.toString();
                        sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                    }
                } else {
                    //普通睡眠
                    info = "普通睡眠数据-返回:" + sleepData.toString();
                    sendMsg(callback, "普通睡眠数据-返回", sleepData.toString(), 1);
                }
                Logger.t(TAG).i(info);
            }

            @Override
            public void onSleepProgress(float progress) {
                String info = "睡眠数据-读取进度:" + "progress=" + progress;
                Logger.t(TAG).i(info);
            }

            @Override
            public void onSleepProgressDetail(String day, int packagenumber) {
                String info = "睡眠数据-读取进度:" + "day=" + day + ",packagenumber=" + packagenumber;
                Logger.t(TAG).i(info);
            }

            @Override
            public void onReadSleepComplete() {
                Logger.t(TAG).i("睡眠数据读取结束");
                sendMsg(callback, "睡眠数据读取结束", null, 200);
            }
        }, day, watchDataDay);
    }





    @UniJSMethod(uiThread = true)
    public void readOriginData(JSONObject options, final UniJSCallback callback) {
        // 原始数据协议版本不为3时使用
        IOriginProgressListener originProgressListener = new IOriginDataListener() {
            @Override
            // 读取健康数据的进度
            public void onReadOriginProgress(float progress) {
                String message = "健康数据[5分钟]-读取进度" + ":" + progress;
                Logger.t(TAG).i(message);
            }

            // Detailed progress is accepted but not passed on.
            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {

            }

            @Override
            public void onReadOriginComplete() {
                String message = "健康数据读取结束" ;
                Logger.t(TAG).i(message);
                sendMsg(callback,message,null,200);
            }

            @Override
            public void onOringinFiveMinuteDataChange(OriginData originData) {
                String message = "健康数据[5分钟]-返回:" + originData.toString() + "";
                Logger.t(TAG).i(message);
                // Each five-minute record is sent as its own message, wrapped as {"data2": {...}},
                // so one read produces many code-1 messages.
                JSONObject data1 = new JSONObject();
                data1.put("date",originData.getDate());
                data1.put("allPackage",originData.getAllPackage());
                data1.put("packageNumber",originData.getPackageNumber());
                data1.put("mTime",originData.getmTime());
                data1.put("rateValue",originData.getRateValue());
                data1.put("sportValue",originData.getSportValue());
                data1.put("stepValue",originData.getStepValue());
                data1.put("highValue",originData.getHighValue());
                data1.put("lowValue",originData.getLowValue());
                data1.put("wear",originData.getWear());
                data1.put("tempOne",originData.getTempOne());
                data1.put("tempTwo",originData.getTempTwo());
                data1.put("calValue",originData.getCalValue());
                data1.put("disValue",originData.getDisValue());
                data1.put("calcType",originData.getCalcType());
                data1.put("drinkPartOne",originData.getDrinkPartOne());
                data1.put("drinkPartTwo",originData.getDrinkPartTwo());
                JSONObject data2 = new JSONObject();
                data2.put("data2",data1);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(),1);
            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData originHalfHourData) {
                String message = "健康数据[30分钟]-返回:" + originHalfHourData.toString() + "";
                Logger.t(TAG).i(message);
                JSONObject data1 = new JSONObject();
                // The half-hour record becomes one object with three arrays (heart rate, blood
                // pressure, activity) plus the day's allStep; an empty list becomes an empty
                // array.
                List<HalfHourRateData> halfHourRateDatas = originHalfHourData.getHalfHourRateDatas();
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i< halfHourRateDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourRateDatas.get(i).getDate());
                    data3.put("time",halfHourRateDatas.get(i).getTime());
                    data3.put("rateValue",halfHourRateDatas.get(i).getRateValue());
                    data3.put("ecgCount",halfHourRateDatas.get(i).getEcgCount());
                    data3.put("ppgCount",halfHourRateDatas.get(i).getPpgCount());
                    jsonArray.add(data3);
                }
                data1.put("halfHourRateDatas",jsonArray);

                List<HalfHourBpData> halfHourBps = originHalfHourData.getHalfHourBps();
                JSONArray jsonArray1 = new JSONArray();
                for(int i=0;i<halfHourBps.size();i++){
                    JSONObject data2 = new JSONObject();
                    data2.put("date",halfHourBps.get(i).getDate());
                    data2.put("time",halfHourBps.get(i).getTime());
                    data2.put("highValue",halfHourBps.get(i).getHighValue());
                    data2.put("lowValue",halfHourBps.get(i).getLowValue());
                    jsonArray1.add(data2);
                }
                data1.put("halfHourBps",jsonArray1);

                List<HalfHourSportData> halfHourSportDatas = originHalfHourData.getHalfHourSportDatas();
                JSONArray jsonArray2 = new JSONArray();
                for(int i=0;i<halfHourSportDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourSportDatas.get(i).getDate());
                    data3.put("time",halfHourSportDatas.get(i).getTime());
                    data3.put("stepValue",halfHourSportDatas.get(i).getStepValue());
                    data3.put("sportValue",halfHourSportDatas.get(i).getSportValue());
                    data3.put("disValue",halfHourSportDatas.get(i).getDisValue());
                    data3.put("calValue",halfHourSportDatas.get(i).getCalValue());
                    jsonArray2.add(data3);
                }
                data1.put("halfHourSportDatas",jsonArray2);
                data1.put("allStep",originHalfHourData.getAllStep());
                JSONObject data2 = new JSONObject();
                data2.put("data2",data1);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(),2);
            }
        };

        // 原始数据协议版本为3时使用
        IOriginData3Listener originData3Listener = new IOriginData3Listener() {
            @Override
            public void onReadOriginProgress(float progress) {
                String message = "健康数据[5分钟]-读取进度" + ":" + progress;
                Logger.t(TAG).i(message);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {
            }

            @Override
            public void onReadOriginComplete() {
                String message = "健康数据读取结束" ;
                Logger.t(TAG).i(message);
                sendMsg(callback,message,null,200);
            }

            @Override
            public void onOriginFiveMinuteListDataChange(List<OriginData3> originDataList) {
                String message = "健康数据[5分钟]-返回:" + originDataList.size() + "";
                Logger.t(TAG).i(message);
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<originDataList.size();i++){
                    JSONObject data1 = new JSONObject();
                    // Arrays.toString turns each per-sample array into text such as "[72, 74,
                    // 75]", so JavaScript receives strings that still need to be split, not JSON
                    // arrays.
                    data1.put("gesture",Arrays.toString(originDataList.get(i).getGesture()));
                    data1.put("ppgs",Arrays.toString(originDataList.get(i).getPpgs()));
                    data1.put("ecgs",Arrays.toString(originDataList.get(i).getEcgs()));
                    data1.put("resRates",Arrays.toString(originDataList.get(i).getResRates()));
                    data1.put("sleepStates",Arrays.toString(originDataList.get(i).getSleepStates()));
                    data1.put("oxygens",Arrays.toString(originDataList.get(i).getOxygens()));
                    data1.put("apneaResults",Arrays.toString(originDataList.get(i).getApneaResults()));
                    data1.put("hypoxiaTimes",Arrays.toString(originDataList.get(i).getHypoxiaTimes()));
                    data1.put("cardiacLoads",Arrays.toString(originDataList.get(i).getCardiacLoads()));
                    data1.put("isHypoxias",Arrays.toString(originDataList.get(i).getIsHypoxias()));
                    data1.put("corrects",Arrays.toString(originDataList.get(i).getCorrects()));
                    jsonArray.add(data1);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2",jsonArray);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(),1);
            }

            @Override
            public void onOriginHalfHourDataChange(OriginHalfHourData originHalfHourData) {
                String message = "健康数据[30分钟]-返回:" + originHalfHourData.toString() + "";
                Logger.t(TAG).i(message);
                JSONObject data1 = new JSONObject();
                data1.put("allStep",originHalfHourData.getAllStep());
                JSONArray jsonArray = new JSONArray();
                List<HalfHourRateData> halfHourRateDatas = originHalfHourData.getHalfHourRateDatas();
                for(int i=0;i< halfHourRateDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourRateDatas.get(i).getDate());
                    data3.put("time",halfHourRateDatas.get(i).getTime());
                    data3.put("rateValue",halfHourRateDatas.get(i).getRateValue());
                    data3.put("ecgCount",halfHourRateDatas.get(i).getEcgCount());
                    data3.put("ppgCount",halfHourRateDatas.get(i).getPpgCount());
                    jsonArray.add(data3);
                }
                data1.put("halfHourRateDatas",jsonArray);
                JSONArray jsonArray1 = new JSONArray();
                List<HalfHourBpData> halfHourBps = originHalfHourData.getHalfHourBps();
                for(int i=0;i<halfHourBps.size();i++){
                    JSONObject data2 = new JSONObject();
                    data2.put("date",halfHourBps.get(i).getDate());
                    data2.put("time",halfHourBps.get(i).getTime());
                    data2.put("highValue",halfHourBps.get(i).getHighValue());
                    data2.put("lowValue",halfHourBps.get(i).getLowValue());
                    jsonArray1.add(data2);
                }
                data1.put("halfHourBps",jsonArray1);
                JSONArray jsonArray2 = new JSONArray();
                List<HalfHourSportData> halfHourSportDatas = originHalfHourData.getHalfHourSportDatas();
                for(int i=0;i<halfHourSportDatas.size();i++){
                    JSONObject data3 = new JSONObject();
                    data3.put("date",halfHourSportDatas.get(i).getDate());
                    data3.put("time",halfHourSportDatas.get(i).getTime());
                    data3.put("stepValue",halfHourSportDatas.get(i).getStepValue());
                    data3.put("sportValue",halfHourSportDatas.get(i).getSportValue());
                    data3.put("disValue",halfHourSportDatas.get(i).getDisValue());
                    data3.put("calValue",halfHourSportDatas.get(i).getCalValue());
                    jsonArray2.add(data3);
                }
                data1.put("halfHourSportDatas",jsonArray2);
                JSONObject data2 = new JSONObject();
                data2.put("data2",data1);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(),2);
            }

            @Override
            public void onOriginHRVOriginListDataChange(List<HRVOriginData> originDataList) {
                String message = "健康数据[HRV]-返回:" + originDataList.size() + "";
                Logger.t(TAG).i(message);
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<originDataList.size();i++){
                    JSONObject data1 =new JSONObject();
                    data1.put("date",originDataList.get(i).getDate());
                    data1.put("mTime",originDataList.get(i).getmTime());
                    data1.put("currentPackNumber",originDataList.get(i).getCurrentPackNumber());
                    data1.put("allCurrentPackNumber",originDataList.get(i).getAllCurrentPackNumber());
                    data1.put("rate",originDataList.get(i).getRate());
                    data1.put("hrvValue",originDataList.get(i).getHrvValue());
                    data1.put("tempOne",originDataList.get(i).getTempOne());
                    data1.put("hrvType",originDataList.get(i).getHrvType());
                    jsonArray.add(data1);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2",jsonArray);
                sendMsg(callback, "健康数据[HRV]返回", data2.toJSONString(),3);
            }

            @Override
            public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> originDataList) {
                String message = "健康数据[Spo2h]-返回:" + originDataList.size() + "";
                Logger.t(TAG).i(message);
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<originDataList.size();i++){
                    JSONObject data1 = new JSONObject();
                    data1.put("date",originDataList.get(i).getDate());
                    data1.put("mTime",originDataList.get(i).getmTime());
                    data1.put("heartValue",originDataList.get(i).getHeartValue());
                    data1.put("sportValue",originDataList.get(i).getSportValue());
                    data1.put("oxygenValue",originDataList.get(i).getOxygenValue());
                    data1.put("apneaResult",originDataList.get(i).getApneaResult());
                    data1.put("isHypoxia",originDataList.get(i).getIsHypoxia());
                    data1.put("hypoxiaTime",originDataList.get(i).getHypoxiaTime());
                    data1.put("hypopnea",originDataList.get(i).getHypopnea());
                    data1.put("cardiacLoad",originDataList.get(i).getCardiacLoad());
                    data1.put("hRVariation",originDataList.get(i).gethRVariation());
                    data1.put("stepValue",originDataList.get(i).getStepValue());
                    data1.put("respirationRate",originDataList.get(i).getRespirationRate());
                    data1.put("temp1",originDataList.get(i).getTemp1());
                    data1.put("allPackNumner",originDataList.get(i).getAllPackNumner());
                    data1.put("currentPackNumber",originDataList.get(i).getCurrentPackNumber());
                    jsonArray.add(data1);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2",jsonArray);
                sendMsg(callback, "健康数据[Spo2h]返回", data2.toJSONString(),4);
            }
        };

        // Example: after pwdComfirm reported protocol 3 the list-based listener is used; a version
        // of 0, as before pwdComfirm, or any other value selects the per-record listener.
        IOriginProgressListener currentOriginProgressListener = originProtcolVersion == 3 ? originData3Listener : originProgressListener;

        // The start message goes out before the SDK call, so it always comes ahead of any data
        // message.
        sendMsg(callback, "健康数据读取开始", null,200);
        // Uses the field watchDataDay, so the number of days read follows what pwdComfirm stored.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readOriginData(writeResponse, currentOriginProgressListener,this.watchDataDay);
    }





  @UniJSMethod(uiThread = true)
  public void readOriginDataFromDay(JSONObject options, UniJSCallback callback) {
    int fromDay = options.getIntValue("fromDay");
    int position = options.getIntValue("position");

    IOriginDataListener bleDataListener = new IOriginDataListener() {
      @Override
      public void onOringinFiveMinuteDataChange(OriginData originData) {
        String msg = "健康数据[5分钟]-返回:" + originData.toString();
        Logger.t(TAG).i(msg);
        JSONObject data = new JSONObject();
        data.put("date", originData.getDate());
        data.put("allPackage", originData.getAllPackage());
        data.put("packageNumber", originData.getPackageNumber());
        data.put("mTime", originData.getmTime());
        data.put("rateValue", originData.getRateValue());
        data.put("sportValue", originData.getSportValue());
        data.put("stepValue", originData.getStepValue());
        data.put("highValue", originData.getHighValue());
        data.put("lowValue", originData.getLowValue());
        data.put("wear", originData.getWear());
        data.put("tempOne", originData.getTempOne());
        data.put("tempTwo", originData.getTempTwo());
        data.put("calValue", originData.getCalValue());
        data.put("disValue",originData.getDisValue());
        data.put("calcType",originData.getCalcType());
        data.put("drinkPartOne",originData.getDrinkPartOne());
        data.put("drinkPartTwo",originData.getDrinkPartTwo());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data);

        sendMsg(callback, "健康数据[5分钟]返回", jsonObject.toJSONString(), 1);
      }

      //步数血压每30分钟数据同步
      @Override
      public void onOringinHalfHourDataChange(OriginHalfHourData originData) {
        String msg = "健康数据[30分钟]-返回:" + originData.toString();
        Logger.t(TAG).i(msg);
        JSONObject datas = new JSONObject();
        // HalfHourRateData 心率
        List<HalfHourRateData> halfHourRateDatas = originData.getHalfHourRateDatas();
        JSONArray datas_halfHourRateDatas = new JSONArray();
        for (int i = 0; i < halfHourRateDatas.size(); i++) {
          JSONObject data = new JSONObject();
          data.put("date", halfHourRateDatas.get(i).getDate());
          data.put("time", halfHourRateDatas.get(i).getTime());
          data.put("rateValue", halfHourRateDatas.get(i).getRateValue());
          data.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
          data.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
          datas_halfHourRateDatas.add(data);
        }
        datas.put("halfHourRateDatas", datas_halfHourRateDatas);

        // HalfHourBpData 血压
        List<HalfHourBpData> halfHourBps = originData.getHalfHourBps();
        JSONArray datas_halfHourBps = new JSONArray();
        for (int i = 0; i < halfHourBps.size(); i++) {
          JSONObject data = new JSONObject();
          data.put("date", halfHourBps.get(i).getDate());
          data.put("time", halfHourBps.get(i).getTime());
          data.put("highValue", halfHourBps.get(i).getHighValue());
          data.put("lowValue", halfHourBps.get(i).getLowValue());
          datas_halfHourBps.add(data);
        }
        datas.put("halfHourBps", datas_halfHourBps);

        // HalfHourSportData 运动
        List<HalfHourSportData> halfHourSportDatas = originData.getHalfHourSportDatas();
        JSONArray datas_halfHourSportDatas = new JSONArray();
        for (int i = 0; i < halfHourSportDatas.size(); i++) {
          JSONObject data = new JSONObject();
          data.put("date", halfHourSportDatas.get(i).getDate());
          data.put("time", halfHourSportDatas.get(i).getTime());
          data.put("stepValue", halfHourSportDatas.get(i).getStepValue());
          data.put("sportValue", halfHourSportDatas.get(i).getSportValue());
          data.put("disValue", halfHourSportDatas.get(i).getDisValue());
          data.put("calValue", halfHourSportDatas.get(i).getCalValue());
          datas_halfHourSportDatas.add(data);
        }
        datas.put("halfHourSportDatas", datas_halfHourSportDatas);

        datas.put("allStep", originData.getAllStep());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", datas);
        sendMsg(callback, "健康数据[30分钟]返回", jsonObject.toJSONString(), 2);
      }

      // Progress is logged only.
      @Override
      public void onReadOriginProgress(float v) {
        //[request]读取原始数据，进度
        String msg = "健康数据[5分钟]-读取进度:" + v;
        Logger.t(TAG).i(msg);
      }

      @Override
      public void onReadOriginComplete() {

        String msg = "健康数据读取结束";
        Logger.t(TAG).i(msg);

        sendMsg(callback, "健康数据读取结束", null, 200);
      }

      @Override
      public void onReadOriginProgressDetail(int i, String s, int i1, int i2) {
        //[request]读取原始数据，进度详情
      }
    };

    // Protocol-3 variant: five-minute data arrives as a list and is sent as one code-1 message
    // holding an array; HRV and blood-oxygen lists use codes 3 and 4.
    IOriginData3Listener bleDataListener3 = new IOriginData3Listener() {

      @Override
      public void onOriginFiveMinuteListDataChange(List<OriginData3> originData3List) {
        JSONArray data_array = new JSONArray();
        // Each record is logged separately but all of them go to JavaScript together in one array
        // once the loop ends.
        for (int i = 0; i < originData3List.size(); i++) {
          String msg = "健康数据[5分钟]-返回:" + originData3List.get(i).toString();
          Logger.t(TAG).i(msg);

          JSONObject data = new JSONObject();
          data.put("gesture", Arrays.toString(originData3List.get(i).getGesture()));
          data.put("ppgs", Arrays.toString(originData3List.get(i).getPpgs()));
          data.put("ecgs", Arrays.toString(originData3List.get(i).getEcgs()));
          data.put("resRates", Arrays.toString(originData3List.get(i).getResRates()));
          data.put("sleepStates", Arrays.toString(originData3List.get(i).getSleepStates()));
          data.put("oxygens", Arrays.toString(originData3List.get(i).getOxygens()));
          data.put("apneaResults", Arrays.toString(originData3List.get(i).getApneaResults()));
          data.put("hypoxiaTimes", Arrays.toString(originData3List.get(i).getHypoxiaTimes()));
          data.put("cardiacLoads", Arrays.toString(originData3List.get(i).getCardiacLoads()));
          data.put("isHypoxias", Arrays.toString(originData3List.get(i).getIsHypoxias()));
          data.put("corrects", Arrays.toString(originData3List.get(i).getCorrects()));
          data_array.add(data);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data_array);
        sendMsg(callback, "健康数据[5分钟]返回", jsonObject.toJSONString(), 1);
      }

      @Override
      public void onOriginHalfHourDataChange(OriginHalfHourData originHalfHourData) {
        String msg = "健康数据[30分钟]-返回:" + originHalfHourData.toString();
        Logger.t(TAG).i(msg);

        JSONObject data = new JSONObject();
        data.put("allStep", originHalfHourData.getAllStep());

        JSONArray data_halfHourRateDatas = new JSONArray();
        List<HalfHourRateData> halfHourRateDatas = originHalfHourData.getHalfHourRateDatas();
        for (int i = 0; i < halfHourRateDatas.size(); i++) {
          JSONObject data_halfHourRateDatas_value = new JSONObject();
          data_halfHourRateDatas_value.put("date", halfHourRateDatas.get(i).getDate());
          data_halfHourRateDatas_value.put("time", halfHourRateDatas.get(i).getTime());
          data_halfHourRateDatas_value.put("rateValue", halfHourRateDatas.get(i).getRateValue());
          data_halfHourRateDatas_value.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
          data_halfHourRateDatas_value.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
          data_halfHourRateDatas.add(data_halfHourRateDatas_value);
        }
        data.put("halfHourRateDatas", data_halfHourRateDatas);

        JSONArray data_halfHourBps = new JSONArray();
        List<HalfHourBpData> halfHourBps = originHalfHourData.getHalfHourBps();
        for (int i = 0; i < halfHourBps.size(); i++) {
          JSONObject data_halfHourBps_value = new JSONObject();
          data_halfHourBps_value.put("date", halfHourBps.get(i).getDate());
          data_halfHourBps_value.put("time", halfHourBps.get(i).getTime());
          data_halfHourBps_value.put("highValue", halfHourBps.get(i).getHighValue());
          data_halfHourBps_value.put("lowValue", halfHourBps.get(i).getLowValue());
          data_halfHourBps.add(data_halfHourBps_value);
        }
        data.put("halfHourBps", data_halfHourBps);

        JSONArray data_halfHourSportDatas = new JSONArray();
        List<HalfHourSportData> halfHourSportDatas = originHalfHourData.getHalfHourSportDatas();
        for (int i = 0; i < halfHourSportDatas.size(); i++) {
          JSONObject data_halfHourSportDatas_value = new JSONObject();
          data_halfHourSportDatas_value.put("date", halfHourSportDatas.get(i).getDate());
          data_halfHourSportDatas_value.put("time", halfHourSportDatas.get(i).getTime());
          data_halfHourSportDatas_value.put("stepValue", halfHourSportDatas.get(i).getStepValue());
          data_halfHourSportDatas_value.put("sportValue", halfHourSportDatas.get(i).getSportValue());
          data_halfHourSportDatas_value.put("disValue", halfHourSportDatas.get(i).getDisValue());
          data_halfHourSportDatas_value.put("calValue", halfHourSportDatas.get(i).getCalValue());
          data_halfHourSportDatas.add(data_halfHourSportDatas_value);
        }
        data.put("halfHourSportDatas", data_halfHourSportDatas);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data);
        sendMsg(callback, "健康数据[30分钟]返回", jsonObject.toJSONString(), 2);
      }

      @Override
      public void onOriginHRVOriginListDataChange(List<HRVOriginData> hrvOriginDataList) {
        String msg = "健康数据[HRV]-返回:" + hrvOriginDataList.size();
        Logger.t(TAG).i(msg);

        JSONArray data_array = new JSONArray();
        for (int i = 0; i < hrvOriginDataList.size(); i++) {

          JSONObject data = new JSONObject();
          //年月日
          data.put("date", hrvOriginDataList.get(i).getDate());
          //HH:mm
          data.put("mTime", hrvOriginDataList.get(i).getmTime());
          //当前包数
          data.put("currentPackNumber", hrvOriginDataList.get(i).getCurrentPackNumber());
          //总包数
          data.put("allCurrentPackNumber", hrvOriginDataList.get(i).getAllCurrentPackNumber());
          //心率
          data.put("rate", hrvOriginDataList.get(i).getRate());
          //HRV
          data.put("hrvValue", hrvOriginDataList.get(i).getHrvValue());
          //温度
          data.put("tempOne", hrvOriginDataList.get(i).getTempOne());
          //hrv测试类型
          data.put("hrvType", hrvOriginDataList.get(i).getHrvType());

          data_array.add(data);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data_array);
        sendMsg(callback, "健康数据[HRV]返回", jsonObject.toJSONString(), 3);
      }

      @Override
      public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> spo2hOriginDataList) {
        //[request]读取睡眠血氧原始数据
        String msg = "健康数据[Spo2h]-返回:" + spo2hOriginDataList.size();
        Logger.t(TAG).i(msg);
        JSONArray data_array = new JSONArray();
        for (int i = 0; i < spo2hOriginDataList.size(); i++) {

          JSONObject data = new JSONObject();
          //年月日
          data.put("date", spo2hOriginDataList.get(i).getDate());
          //HH:mm数据时间点分钟数
          data.put("mTime", spo2hOriginDataList.get(i).getmTime());
          //心率
          data.put("heartValue", spo2hOriginDataList.get(i).getHeartValue());
          //运动强度
          data.put("sportValue", spo2hOriginDataList.get(i).getSportValue());
          //氧饱和度
          data.put("oxygenValue", spo2hOriginDataList.get(i).getOxygenValue());
          //呼吸暂停结果
          data.put("apneaResult", spo2hOriginDataList.get(i).getApneaResult());
          //是否低氧状态
          data.put("isHypoxia", spo2hOriginDataList.get(i).getIsHypoxia());
          //低氧时长
          data.put("hypoxiaTime", spo2hOriginDataList.get(i).getHypoxiaTime());
          //低通气
          data.put("hypopnea", spo2hOriginDataList.get(i).getHypopnea());
          //心脏负荷
          data.put("cardiacLoad", spo2hOriginDataList.get(i).getCardiacLoad());
          //心率变异
          data.put("hRVariation", spo2hOriginDataList.get(i).gethRVariation());
          //计步
          data.put("stepValue", spo2hOriginDataList.get(i).getStepValue());
          //呼吸率
          data.put("respirationRate", spo2hOriginDataList.get(i).getRespirationRate());
          //体温
          data.put("temp1", spo2hOriginDataList.get(i).getTemp1());
          //总包数
          data.put("allPackNumner", spo2hOriginDataList.get(i).getAllPackNumner());
          //当前包数
          data.put("currentPackNumber", spo2hOriginDataList.get(i).getCurrentPackNumber());
          data_array.add(data);
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data2", data_array);
        sendMsg(callback, "健康数据[Spo2h]返回", jsonObject.toJSONString(), 4);
      }

      @Override
      public void onReadOriginProgress(float progress) {
        //[request]读取原始数据，进度
        String msg = "健康数据[5分钟]-读取进度:" + progress;
        Logger.t(TAG).i(msg);
      }

      @Override
      public void onReadOriginComplete() {
        //[request]读取原始数据，结束
        String msg = "健康数据读取结束";
        Logger.t(TAG).i(msg);

        sendMsg(callback, "健康数据读取结束", null, 200);
      }

      @Override
      public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {
        //[request]读取原始数据，进度详情
      }
    };

    // 最终采用的回调
    IOriginProgressListener listener;
    // Same rule as readOriginData: protocol 3 uses the list listener, every other value the
    // per-record one.
    if (originProtcolVersion == 3) {
      listener = bleDataListener3;
    } else {
      listener = bleDataListener;
    }

    sendMsg(callback, "健康数据读取开始", null, 200);

    // Arguments in order: write sink, data listener, starting day, starting package position, days
    // kept on the watch.
    VPOperateManager
      .getMangerInstance(mUniSDKInstance.getContext())
      .readOriginDataFromDay(
        writeResponse,//写指令回调
        listener,//监听
        fromDay,//起始日期
        position,//起始包数位置
        watchDataDay
      );
  }







    /**
     * 读取健康数据单天
     */
    @UniJSMethod(uiThread = true)
    public void readOriginDataSingleDay(JSONObject options, UniJSCallback callback) {
        // The option key is "day" even though the local variable is called date.
        int date = options.getIntValue("day");
        // Package offset within that day; 0 starts from the first package.
        int position = options.getIntValue("position");

        // Per-record listener used unless the protocol version is 3; replies follow the same codes
        // and shapes as readOriginData.
        IOriginDataListener mIOriginDataListener = new IOriginDataListener() {
            @Override
            public void onOringinFiveMinuteDataChange(OriginData mOriginData) {
                String originData = "健康数据[5分钟]-返回:" + mOriginData.toString();
                Logger.t(TAG).i(originData);
                JSONObject data = new JSONObject();
                data.put("date", mOriginData.getDate());
                data.put("allPackage", mOriginData.getAllPackage());
                data.put("packageNumber", mOriginData.getPackageNumber());
                data.put("mTime", mOriginData.getmTime());
                data.put("rateValue", mOriginData.getRateValue());
                data.put("sportValue", mOriginData.getSportValue());
                data.put("stepValue", mOriginData.getStepValue());
                data.put("highValue", mOriginData.getHighValue());
                data.put("lowValue", mOriginData.getLowValue());
                data.put("wear", mOriginData.getWear());
                data.put("tempOne", mOriginData.getTempOne());
                data.put("tempTwo", mOriginData.getTempTwo());
                data.put("calValue", mOriginData.getCalValue());
                data.put("disValue", mOriginData.getDisValue());
                data.put("calcType", mOriginData.getCalcType());
                data.put("drinkPartOne", mOriginData.getDrinkPartOne());
                data.put("drinkPartTwo", mOriginData.getDrinkPartTwo());
                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(), 1);
            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData mOriginHalfHourData) {
                String originData = "健康数据[30分钟]-返回:" + mOriginHalfHourData.toString();
                Logger.t(TAG).i(originData);
                JSONObject data = new JSONObject();

                //半小时心率
                List<HalfHourRateData> halfHourRateDatas = mOriginHalfHourData.getHalfHourRateDatas();
                JSONArray info = new JSONArray();
                for (int i = 0; i < halfHourRateDatas.size(); i++) {
                    JSONObject info0 = new JSONObject();
                    info0.put("date", halfHourRateDatas.get(i).getDate());
                    info0.put("time", halfHourRateDatas.get(i).getTime());
                    info0.put("rateValue", halfHourRateDatas.get(i).getRateValue());
                    info0.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
                    info0.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
                    info.add(info0);
                }
                data.put("halfHourRateDatas", info);

                //半小时血压数据
                List<HalfHourBpData> halfHourBpDatas = mOriginHalfHourData.getHalfHourBps();
                JSONArray info2 = new JSONArray();
                for (int i = 0; i < halfHourBpDatas.size(); i++) {
                    JSONObject info1 = new JSONObject();
                    info1.put("date", halfHourBpDatas.get(i).getDate());
                    info1.put("time", halfHourBpDatas.get(i).getTime());
                    info1.put("highValue", halfHourBpDatas.get(i).getHighValue());
                    info1.put("lowValue", halfHourBpDatas.get(i).getLowValue());
                    info2.add(info1);
                }
                data.put("halfHourBps", info2);

                //半小时运动数据
                List<HalfHourSportData> halfHourSportDatas = mOriginHalfHourData.getHalfHourSportDatas();
                JSONArray info3 = new JSONArray();
                for (int i = 0; i < halfHourSportDatas.size(); i++) {
                    JSONObject info4 = new JSONObject();
                    info4.put("date", halfHourSportDatas.get(i).getDate());
                    info4.put("time", halfHourSportDatas.get(i).getTime());
                    info4.put("stepValue", halfHourSportDatas.get(i).getStepValue());
                    info4.put("sportValue", halfHourSportDatas.get(i).getSportValue());
                    info4.put("disValue", halfHourSportDatas.get(i).getDisValue());
                    info4.put("calValue", halfHourSportDatas.get(i).getCalValue());
                    info3.add(info4);
                }
                data.put("halfHourSportDatas", info3);
                data.put("allStep", mOriginHalfHourData.getAllStep());

                JSONObject data2 = new JSONObject();
                data2.put("data2", data);

                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(), 2);

            }

            @Override
            public void onReadOriginProgress(float progress) {
                String originProgress = "健康数据[5分钟]-读取进度:" + progress;
                Logger.t(TAG).i(originProgress);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {

            }

            @Override
            public void onReadOriginComplete() {
                String originComplete = "健康数据读取结束";
                Logger.t(TAG).i(originComplete);
                sendMsg(callback, "健康数据读取结束", null, 200);

            }
        };
        // Protocol-3 listener for the single-day read, with the same list-based message shapes as
        // in readOriginData.
        IOriginData3Listener mIOriginData3Listener = new IOriginData3Listener() {
            @Override
            public void onOriginFiveMinuteListDataChange(List<OriginData3> originData3s) {

                JSONArray info3 = new JSONArray();
                // Each record is logged as it is converted, while JavaScript receives a single
                // code-1 message holding the whole array.
                for (int i = 0; i < originData3s.size(); i++) {
                    String originData = "健康数据[5分钟]-返回:" + originData3s.get(i).toString();
                    Logger.t(TAG).i(originData);
                    JSONObject info2 = new JSONObject();
                    info2.put("gesture", Arrays.toString(originData3s.get(i).getGesture()));
                    info2.put("ppgs", Arrays.toString(originData3s.get(i).getPpgs()));
                    info2.put("ecgs", Arrays.toString(originData3s.get(i).getEcgs()));
                    info2.put("resRates", Arrays.toString(originData3s.get(i).getResRates()));
                    info2.put("sleepStates", Arrays.toString(originData3s.get(i).getSleepStates()));
                    info2.put("oxygens", Arrays.toString(originData3s.get(i).getOxygens()));
                    info2.put("apneaResults", Arrays.toString(originData3s.get(i).getApneaResults()));
                    info2.put("hypoxiaTimes", Arrays.toString(originData3s.get(i).getHypoxiaTimes()));
                    info2.put("cardiacLoads", Arrays.toString(originData3s.get(i).getCardiacLoads()));
                    info2.put("isHypoxias", Arrays.toString(originData3s.get(i).getIsHypoxias()));
                    info2.put("corrects", Arrays.toString(originData3s.get(i).getCorrects()));
                    info3.add(info2);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2", info3);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(), 1);


            }

            @Override
            public void onOriginHalfHourDataChange(OriginHalfHourData mOriginHalfHourData) {
                String originData = "健康数据[30分钟]-返回:" + mOriginHalfHourData.toString();
                Logger.t(TAG).i(originData);
                JSONObject data = new JSONObject();
                data.put("allStep", mOriginHalfHourData.getAllStep());
                //半小时心率

                JSONArray info = new JSONArray();
                List<HalfHourRateData> halfHourRateDatas = mOriginHalfHourData.getHalfHourRateDatas();
                for (int i = 0; i < halfHourRateDatas.size(); i++) {
                    JSONObject info0 = new JSONObject();
                    info0.put("date", halfHourRateDatas.get(i).getDate());
                    info0.put("time", halfHourRateDatas.get(i).getTime());
                    info0.put("rateValue", halfHourRateDatas.get(i).getRateValue());
                    info0.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
                    info0.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
                    info.add(info0);
                }
                data.put("halfHourRateDatas", info);

                //半小时血压数据
                JSONArray info2 = new JSONArray();
                List<HalfHourBpData> halfHourBpDatas = mOriginHalfHourData.getHalfHourBps();
                for (int i = 0; i < halfHourBpDatas.size(); i++) {
                    JSONObject info1 = new JSONObject();
                    info1.put("date", halfHourBpDatas.get(i).getDate());
                    info1.put("time", halfHourBpDatas.get(i).getTime());
                    info1.put("highValue", halfHourBpDatas.get(i).getHighValue());
                    info1.put("lowValue", halfHourBpDatas.get(i).getLowValue());
                    info2.add(info1);
                }

                data.put("halfHourBps", info2);

                //半小时运动数据
                JSONArray info3 = new JSONArray();
                List<HalfHourSportData> halfHourSportDatas = mOriginHalfHourData.getHalfHourSportDatas();
                for (int i = 0; i < halfHourSportDatas.size(); i++) {
                    JSONObject info4 = new JSONObject();
                    info4.put("date", halfHourSportDatas.get(i).getDate());
                    info4.put("time", halfHourSportDatas.get(i).getTime());
                    info4.put("stepValue", halfHourSportDatas.get(i).getStepValue());
                    info4.put("sportValue", halfHourSportDatas.get(i).getSportValue());
                    info4.put("disValue", halfHourSportDatas.get(i).getDisValue());
                    info4.put("calValue", halfHourSportDatas.get(i).getCalValue());

                    info3.add(info4);
                }
                data.put("halfHourSportDatas", info3);
                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(), 2);


            }

            @Override
            public void onOriginHRVOriginListDataChange(List<HRVOriginData> hrvOriginDatas) {

                String originData = "健康数据[HRV]-返回:" + hrvOriginDatas.size();
                Logger.t(TAG).i(originData);

                JSONArray info3 = new JSONArray();
                for (int i = 0; i < hrvOriginDatas.size(); i++) {
                    JSONObject info2 = new JSONObject();
                    info2.put("date", hrvOriginDatas.get(i).getDate());
                    info2.put("mTime", hrvOriginDatas.get(i).getmTime());
                    info2.put("currentPackNumber", hrvOriginDatas.get(i).getCurrentPackNumber());
                    info2.put("allCurrentPackNumber", hrvOriginDatas.get(i).getAllCurrentPackNumber());
                    info2.put("rate", hrvOriginDatas.get(i).getRate());
                    info2.put("hrvValue", hrvOriginDatas.get(i).getHrvValue());
                    info2.put("tempOne", hrvOriginDatas.get(i).getTempOne());
                    info2.put("hrvType", hrvOriginDatas.get(i).getHrvType());
                    info3.add(info2);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2", info3);
                sendMsg(callback, "健康数据[HRV]返回", data2.toJSONString(), 3);


            }

            @Override
            public void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> spo2hOriginDatas) {

                String originData = "健康数据[Spo2h]-返回:" + spo2hOriginDatas.size();
                Logger.t(TAG).i(originData);

                JSONArray info3 = new JSONArray();
                for (int i = 0; i < spo2hOriginDatas.size(); i++) {
                    JSONObject info2 = new JSONObject();
                    info2.put("date", spo2hOriginDatas.get(i).getDate());
                    info2.put("mTime", spo2hOriginDatas.get(i).getmTime());
                    info2.put("heartValue", spo2hOriginDatas.get(i).getHeartValue());
                    info2.put("sportValue", spo2hOriginDatas.get(i).getSportValue());
                    info2.put("oxygenValue", spo2hOriginDatas.get(i).getOxygenValue());
                    info2.put("apneaResult", spo2hOriginDatas.get(i).getApneaResult());
                    info2.put("isHypoxia", spo2hOriginDatas.get(i).getIsHypoxia());
                    info2.put("hypoxiaTime", spo2hOriginDatas.get(i).getHypoxiaTime());
                    info2.put("hypopnea", spo2hOriginDatas.get(i).getHypopnea());
                    info2.put("cardiacLoad", spo2hOriginDatas.get(i).getCardiacLoad());
                    info2.put("hRVariation", spo2hOriginDatas.get(i).gethRVariation());
                    info2.put("stepValue", spo2hOriginDatas.get(i).getStepValue());
                    info2.put("respirationRate", spo2hOriginDatas.get(i).getRespirationRate());
                    info2.put("temp1", spo2hOriginDatas.get(i).getTemp1());
                    info2.put("allPackNumner", spo2hOriginDatas.get(i).getAllPackNumner());
                    info2.put("currentPackNumber", spo2hOriginDatas.get(i).getCurrentPackNumber());
                    info3.add(info2);
                }
                JSONObject data2 = new JSONObject();
                data2.put("data2", info3);
                sendMsg(callback, "健康数据[Spo2h]返回", data2.toJSONString(), 4);


            }


            @Override
            public void onReadOriginProgress(float progress) {
                String originProgress = "健康数据[5分钟]-读取进度:" + progress;
                Logger.t(TAG).i(originProgress);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage) {

            }

            @Override
            public void onReadOriginComplete() {
                String originComplete = "健康数据读取结束";
                Logger.t(TAG).i(originComplete);
                sendMsg(callback, "健康数据读取结束", null, 200);

            }
        };

        //协议版本为3时使用OriginData3监听
        IOriginProgressListener mIOriginDataListener2 = originProtcolVersion == 3 ? mIOriginData3Listener : mIOriginDataListener;
        sendMsg(callback, "健康数据读取开始", null, 200);
        // Reads one day, starting at the given package, with the listener selected above.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readOriginDataSingleDay(writeResponse, mIOriginDataListener2, date, position, watchDataDay);
    }

    /**
     * 一次性读取所有健康数据
     */
    @UniJSMethod(uiThread = true)
    public void readAllHealthData(JSONObject options, UniJSCallback callback) {

        sendMsg(callback, "健康数据读取开始", null, 200);

        // Combines health and sleep in one SDK call. Five-minute data uses code 1, half-hour 2,
        // and each sleep record code 3 as raw toString text. Only the health completion sends the
        // closing 200; sleep completion is only logged.
        IAllHealthDataListener iAllHealthDataListener = new IAllHealthDataListener() {
            @Override
            public void onProgress(float progress) {
                String s = "onAllProgress:" + progress;
                Logger.t(TAG).i(s);
            }

            @Override
            public void onOringinFiveMinuteDataChange(OriginData mOriginData) {
                String originData = "健康数据[5分钟]-返回:" + mOriginData.toString();
                Logger.t(TAG).i(originData);
                JSONObject data = new JSONObject();
                data.put("date", mOriginData.getDate());
                data.put("allPackage", mOriginData.getAllPackage());
                data.put("packageNumber", mOriginData.getPackageNumber());
                data.put("mTime", mOriginData.getmTime());
                data.put("rateValue", mOriginData.getRateValue());
                data.put("sportValue", mOriginData.getSportValue());
                data.put("stepValue", mOriginData.getStepValue());
                data.put("highValue", mOriginData.getHighValue());
                data.put("lowValue", mOriginData.getLowValue());
                data.put("wear", mOriginData.getWear());
                data.put("tempOne", mOriginData.getTempOne());
                data.put("tempTwo", mOriginData.getTempTwo());
                data.put("calValue", mOriginData.getCalValue());
                data.put("disValue", mOriginData.getDisValue());
                data.put("calcType", mOriginData.getCalcType());
                data.put("drinkPartOne", mOriginData.getDrinkPartOne());
                data.put("drinkPartTwo", mOriginData.getDrinkPartTwo());
                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                sendMsg(callback, "健康数据[5分钟]返回", data2.toJSONString(), 1);


            }

            @Override
            public void onOringinHalfHourDataChange(OriginHalfHourData mOriginHalfHourData) {
                String originData = "健康数据[30分钟]-返回:" + mOriginHalfHourData.toString();
                Logger.t(TAG).i(originData);
                JSONObject data = new JSONObject();

                List<HalfHourRateData> halfHourRateDatas = mOriginHalfHourData.getHalfHourRateDatas();

                JSONArray info = new JSONArray();

                for (int i = 0; i < halfHourRateDatas.size(); i++) {
                    JSONObject info0 = new JSONObject();
                    info0.put("date", halfHourRateDatas.get(i).getDate());
                    info0.put("time", halfHourRateDatas.get(i).getTime());
                    info0.put("rateValue", halfHourRateDatas.get(i).getRateValue());
                    info0.put("ecgCount", halfHourRateDatas.get(i).getEcgCount());
                    info0.put("ppgCount", halfHourRateDatas.get(i).getPpgCount());
                    info.add(info0);
                }
                data.put("halfHourRateDatas", info);
                //半小时血压数据

                List<HalfHourBpData> halfHourBpDatas = mOriginHalfHourData.getHalfHourBps();
                JSONArray info2 = new JSONArray();
                for (int i = 0; i < halfHourBpDatas.size(); i++) {
                    JSONObject info1 = new JSONObject();
                    info1.put("date", halfHourBpDatas.get(i).getDate());
                    info1.put("time", halfHourBpDatas.get(i).getTime());
                    info1.put("highValue", halfHourBpDatas.get(i).getHighValue());
                    info1.put("lowValue", halfHourBpDatas.get(i).getLowValue());
                    info2.add(info1);
                }

                data.put("halfHourBps", info2);
                //半小时运动数据
                List<HalfHourSportData> halfHourSportDatas = mOriginHalfHourData.getHalfHourSportDatas();
                JSONArray info3 = new JSONArray();
                for (int i = 0; i < halfHourSportDatas.size(); i++) {
                    JSONObject info4 = new JSONObject();
                    info4.put("date", halfHourSportDatas.get(i).getDate());
                    info4.put("time", halfHourSportDatas.get(i).getTime());
                    info4.put("stepValue", halfHourSportDatas.get(i).getStepValue());
                    info4.put("sportValue", halfHourSportDatas.get(i).getSportValue());
                    info4.put("disValue", halfHourSportDatas.get(i).getDisValue());
                    info4.put("calValue", halfHourSportDatas.get(i).getCalValue());
                    info3.add(info4);
                }
                data.put("halfHourSportDatas", info3);
                data.put("allStep", mOriginHalfHourData.getAllStep());

                JSONObject data2 = new JSONObject();
                data2.put("data2", data);
                sendMsg(callback, "健康数据[30分钟]返回", data2.toJSONString(), 2);


            }

            @Override
            public void onReadOriginComplete() {
                String originComplete = "健康数据读取结束";
                Logger.t(TAG).i(originComplete);
                sendMsg(callback, "健康数据读取结束", null, 200);

            }

            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String originComplete = "睡眠数据返回:" + sleepData.toString();
                Logger.t(TAG).i(originComplete);
                // Sleep here is not split into precise and plain forms; JavaScript gets the SDK
                // object's text as it is.
                sendMsg(callback, "睡眠数据返回", sleepData.toString(), 3);


            }

            @Override
            public void onReadSleepComplete() {
                String originComplete = "onReadSleepComplete";
                Logger.t(TAG).i(originComplete);
            }


        };

        // This call takes no write-response sink, only the listener and the number of days.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAllHealthData(iAllHealthDataListener, watchDataDay);

    }

    /*
     * 饮酒数据读取
     * */
    @UniJSMethod(uiThread = true)
    public void readDrinkData(JSONObject opt,UniJSCallback callback) {
        String data1 = "饮酒数据读取开始";
        sendMsg(callback,data1,null,200);
        // The drink read replies with code 1 per record, using the data1/data2 envelope: data1 is
        // the toString text and data2 the selected fields; code 200 marks the start and end.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readDrinkData(writeResponse, new IDrinkDataListener() {
            @Override
            public void onDrinkDataChange(int flag, DrinkData drinkData) {
                String data1 = "饮酒数据-返回:" + drinkData.toString();
                Logger.t(TAG).i(data1);
                JSONObject json = new JSONObject();
                json.put("drinkStartTime",drinkData.getDrinkStartTime());
                json.put("drinkWakeupTime",drinkData.getDrinkWakeupTime());
                json.put("drinkLevel",drinkData.getDrinkLevel());
                json.put("isDrinkAllergy",drinkData.isDrinkAllergy());

           JSONObject res = new JSONObject();
                res.put("data1",drinkData.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "饮酒数据返回",data2,1);

            }

            @Override
            public void onReadDrinkComplete() {
                String data1 = "饮酒数据读取结束";
                Logger.t(TAG).i(data1);
                sendMsg(callback,data1,null,200);
            }
        });
    }
    /*
     * ECG 测量
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startDetectECG(JSONObject opt,UniJSCallback callback) {
        String data1 = "开始测量ECG";
        sendMsg(callback,data1,null,200);
        // Codes used by the ECG listener: 1 detection info, 2 raw ADC waveform samples, 3 live
        // state and progress, 4 final result. The start message is sent before the SDK call.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectECG(writeResponse, true, new IECGDetectListener() {
            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {
                String data1 = "ecgDetectInfo-1:" + ecgDetectInfo.toString();
                Logger.t(TAG).i(data1);
                JSONObject json = new JSONObject();
                json.put("frequency",ecgDetectInfo.getFrequency());
                json.put("drawFrequency",ecgDetectInfo.getDrawFrequency());

                JSONObject res = new JSONObject();
                res.put("data1",ecgDetectInfo.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "ECG测量基础信息数据返回",data2,1);
            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {
                String data1 = "ecgDetectState-2:" + ecgDetectState.toString();
                Logger.t(TAG).i(data1);
                JSONObject json = new JSONObject();
                json.put("ecgType",ecgDetectState.getEcgType());
                json.put("con",ecgDetectState.getCon());
                json.put("dataType",ecgDetectState.getDataType());
                json.put("hr1",ecgDetectState.getHr1());
                json.put("hr2",ecgDetectState.getHr2());
                json.put("hrv",ecgDetectState.getHrv());
                json.put("rr1",ecgDetectState.getRr1());
                json.put("rr2",ecgDetectState.getRr2());
                json.put("br1",ecgDetectState.getBr1());
                json.put("br2",ecgDetectState.getBr2());
                json.put("wear",ecgDetectState.getWear());
                json.put("mid",ecgDetectState.getMid());
                json.put("qtc",ecgDetectState.getQtc());
                json.put("progress",ecgDetectState.getProgress());
                json.put("deviceState",ecgDetectState.getDeviceState());


                JSONObject res = new JSONObject();
                res.put("data1",ecgDetectState.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "ECG测量数据以及测量进度数据返回",data2,3);
            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {
                String data1 = "ecgDetectResult-3:" + ecgDetectResult.toString();
                Logger.t(TAG).i(data1);
                JSONObject json = new JSONObject();
                json.put("isSuccess",ecgDetectResult.isSuccess());
                json.put("type",ecgDetectResult.getType());
                json.put("timeBean",ecgDetectResult.getTimeBean());
                json.put("frequency",ecgDetectResult.getFrequency());
                json.put("drawfrequency",ecgDetectResult.getDrawfrequency());
                json.put("duration",ecgDetectResult.getDuration());
                json.put("leadSign",ecgDetectResult.getLeadSign());
                // The signal and result arrays are flattened with Arrays.toString, so these keys
                // hold text such as "[12, -3, 8]" rather than JSON arrays.
                json.put("originSign",Arrays.toString(ecgDetectResult.getOriginSign()));
                json.put("filterSignals",Arrays.toString(ecgDetectResult.getFilterSignals()));
                json.put("result8",Arrays.toString(ecgDetectResult.getResult8()));
                json.put("diseaseResult",Arrays.toString(ecgDetectResult.getDiseaseResult()));
                json.put("aveHeart",ecgDetectResult.getAveHeart());
                json.put("aveResRate",ecgDetectResult.getAveResRate());
                json.put("aveHrv",ecgDetectResult.getAveHrv());
                json.put("aveQT",ecgDetectResult.getAveQT());
                json.put("progress",ecgDetectResult.getProgress());


                JSONObject res = new JSONObject();
                res.put("data1",ecgDetectResult.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "ECG最终结果数据返回",data2,4);
            }

            @Override
            public void onEcgADCChange(int[] ints) {
                String data1 = "ecgDetectADC-0:" + Arrays.toString(ints);
                Logger.t(TAG).i(data1);
                // Waveform samples are sent as text in the data field of a code-2 message, one
                // message per ADC callback.
                sendMsg(callback, "ECG波形数据返回",Arrays.toString(ints),2);
            }
        });

    }
    @UniJSMethod(uiThread = true)
    public void stopDetectECG(JSONObject opt,UniJSCallback callback) {
        // The stop command gets a null listener, and code 200 is sent right after the command is
        // written, without waiting for the watch to confirm.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectECG(writeResponse, true, null);
        String data1 = "结束测量ECG" ;
        sendMsg(callback,data1,null,200);
    }

    /*
     * HRV 原始数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readHRVOrigin(JSONObject opt,UniJSCallback callback) {

        String data1 = "HRV数据读取开始";
        sendMsg(callback,data1,null,200);
        // HRV history read: records come as code 1 (toString text), detailed progress as code 2
        // JSON, completion as 200; per-day scores are not passed on.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readHRVOrigin(writeResponse, new IHRVOriginDataListener() {
            @Override
            public void onReadOriginProgress(float progress) {

                Logger.t(TAG).i("onReadOriginProgress=" + progress);
            }

            @Override
            public void onReadOriginProgressDetail(int day, String date, int packageAllSize, int currentPackageIndex) {
                //将读取进度返回给前端
                Logger.t(TAG).i(
                        "onReadOriginProgressDetail,day=" + day +",date="+date+
                                ",allPackage=" + packageAllSize +
                                ",currentPackage=" + currentPackageIndex);

                // Unlike the other history readers, this one forwards package progress to
                // JavaScript, for example {"day":0,"allPackage":48,"currentPackage":12}.
                JSONObject json = new JSONObject();
                json.put("day",day);
                json.put("date",date);
                json.put("allPackage",packageAllSize);
                json.put("currentPackage",currentPackageIndex);
                sendMsg(callback, "HRV详情数据返回数据",json.toJSONString(),2);
            }

            @Override
            public void onHRVOriginListener(HRVOriginData hrvOriginData) {
                String data1 = "数据[HRV]-返回:" + hrvOriginData.toString();
                Logger.t(TAG).i(data1);
                sendMsg(callback, "HRV数据返回",hrvOriginData.toString(),1);
            }

            @Override
            public void onDayHrvScore(int day, String date, int score) {
                //每日HRV评分不做处理
            }

            @Override
            public void onReadOriginComplete() {
                String data1 = "onReadOriginComplete";
                Logger.t(TAG).i(data1);
                sendMsg(callback,"HRV数据读取结束",null,200);
            }
        }, watchDataDay);

    }
//########################## 步数 ##################################################

    /*
     * 当前计步数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readSportStep(JSONObject opt,UniJSCallback callback) {

        String data1 = "当前计步数据读取开始";
        sendMsg(callback,data1,null,200);
        // There is no closing message: after the start 200, JavaScript receives one code-1 message
        // per step update with data1/data2.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSportStep(writeResponse, new ISportDataListener() {

            @Override
            public void onSportDataChange(SportData sportData) {
                String data1 = "当前计步:\n" + sportData.toString();
                Logger.t(TAG).i(data1);
                JSONObject json = new JSONObject();
                json.put("step", sportData.getStep());
                json.put("dis",sportData.getDis());
                json.put("kcal",sportData.getKcal());
                json.put("calcType",sportData.getCalcType());
                json.put("triaxialX",sportData.getTriaxialX());
                json.put("triaxialY",sportData.getTriaxialY());
                json.put("triaxialZ",sportData.getTriaxialZ());

                JSONObject res = new JSONObject();
                res.put("data1",sportData.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "当前计步数据返回",data2,1);
            }
        });
    }
    /*
     * 目标步数计算
     * */
    @UniJSMethod(uiThread = true)
    public void aimSportCalc(JSONObject opt,UniJSCallback callback) {
        String data1 = "目标步数计算开始" ;
        sendMsg(callback,data1,null,200);

        // Defaults to MAN; only "women" switches to WOMEN. A missing "sex" makes getString return
        // null and the equals call throw.
        ESex esex = ESex.MAN ;
        double height ;
        double weight ;
       if( opt.getString("sex").equals("man") ){
           esex = ESex.MAN ;
       }
       else if( opt.getString("sex").equals("women") ){

           esex = ESex.WOMEN ;

       }
        // getDouble returns a boxed Double, so a missing "height" or "weight" fails when it is
        // unboxed into the primitive double.
        height = opt.getDouble("height") ;
        weight = opt.getDouble("weight") ;

        // All three goals are computed locally by SportUtil from sex, weight and height, with no
        // Bluetooth traffic; only the calorie goal also depends on isNewSportCalc from pwdComfirm.
        int aimcount = SportUtil.getAimSportCount(esex, weight, height);
        double aimDistance = SportUtil.getAimDistance(esex, weight, height);
        double aimCal = SportUtil.getAimKcal(esex, weight, height, isNewSportCalc);

        JSONObject res = new JSONObject();
        // The result keys are Chinese strings (step goal, distance goal, calorie goal), and
        // JavaScript must read them by those exact names.
        res.put("目标步数",aimcount);
        res.put("目标距离",aimDistance);
        res.put("目标卡路里",aimCal) ;
        sendMsg(callback, "目标步数计算数据返回",res.toJSONString(),1);
    }

//############################ 运动模式 #################################################

    /*
     * 运动模式设置开启
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startSportModel(JSONObject opt,UniJSCallback callback) {
        // No message is sent before the command; every state change the watch reports produces a
        // code-200 reply, so one call can trigger several.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startSportModel(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data1 = "运动模式状态：" + sportModelStateData.toString();
                Logger.t(TAG).i(data1);
                sendMsg(callback, "开启运动模式",null,200);
            }
        });

    }
    /*
     * 多运动模式设置开启
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startMultSportModel(JSONObject opt,UniJSCallback callback) {
        int sportType ;
        sportType = opt.getIntValue("sportType");
        // The sport type from JavaScript ("sportType", 0 if absent) is passed into
        // SportModelSetting as it stands.
        SportModelSetting sportModelSetting = new SportModelSetting(sportType);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startMultSportModel(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data1 = "运动模式状态：" + sportModelStateData.toString();
                Logger.t(TAG).i(data1);
                sendMsg(callback, "开启多运动模式",null,200);
            }
        }, sportModelSetting);

    }

    /*
     * 关闭运动模式
     *
     * */
    @UniJSMethod(uiThread = true)
    public void stopSportModel(JSONObject opt,UniJSCallback callback) {
        // As with the start commands, each reported state change produces a 200 reply; the state
        // details go only to the log.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopSportModel(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data1 = "运动模式状态:" + sportModelStateData.toString();
                Logger.t(TAG).i(data1);
                sendMsg(callback, "关闭运动模式",null,200);

            }
        });
    }
//###################################### 电池 ###############################################
    /*
     * 电池状态数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readBattery(JSONObject opt,UniJSCallback callback) {
        String data1 = "电池状态数据读取开始";
        sendMsg(callback,data1,null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readBattery(writeResponse, new IBatteryDataListener() {
            @Override
            public void onDataChange(BatteryData batteryData) {
                //电池每一个等级按25%的电量计算
                String data1 = "电池等级:\n" + batteryData.getBatteryLevel() + "\n电量:" + (batteryData.getBatteryLevel() * 25) + "%";
                Logger.t(TAG).i(data1);
                // The text is rebuilt without line breaks before being sent; the data field holds
                // this plain string, not JSON.
                data1 = "电池等级:" + batteryData.getBatteryLevel() + "电量:" + (batteryData.getBatteryLevel() * 25) + "%";
                sendMsg(callback, "电池状态数据返回",data1,1);
            }
        });

    }
//########################## 佩戴检测 #####################################################
    /*
     * 打开佩戴检测
     *
     * */
    @UniJSMethod(uiThread = true)
    public void checkWearSettingOpen(JSONObject opt,UniJSCallback callback) {
        // Open and close differ only in the flag set here; both reply with code 1 and the status
        // text as data.
        CheckWearSetting checkWearSetting = new CheckWearSetting();
        checkWearSetting.setOpen(true);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setttingCheckWear(writeResponse, new ICheckWearDataListener() {
            @Override
            public void onCheckWearDataChange(CheckWearData checkWearData) {
                String data1 = "佩戴检测状态:" + checkWearData.toString();
                Logger.t(TAG).i(data1);

                sendMsg(callback, "打开佩戴检测",data1, 1);
            }
        }, checkWearSetting);
    }
    /*
     * 关闭佩戴检测
     *
     * */
    @UniJSMethod(uiThread = true)
    public void checkWearSettingClose(JSONObject opt,UniJSCallback callback) {
        CheckWearSetting checkWearSetting = new CheckWearSetting();
        checkWearSetting.setOpen(false);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setttingCheckWear(writeResponse, new ICheckWearDataListener() {
            @Override
            public void onCheckWearDataChange(CheckWearData checkWearData) {
                String data1 = "佩戴检测状态:" + checkWearData.toString();
                Logger.t(TAG).i(data1);

                sendMsg(callback, "关闭佩戴检测",data1, 1);
            }
        }, checkWearSetting);
    }
//########################################### 心率 ##########################################
    /*
     * 测量心率开始
     *
     * */
    @UniJSMethod(uiThread = true)
    public void startDetectHeart(JSONObject opt,UniJSCallback callback) {
        sendMsg(callback, "测量心率开始",null, 200);
        // Heart-rate updates keep arriving as code 1 until stopDetectHeart is called; this method
        // itself sends no end message.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectHeart(writeResponse, new IHeartDataListener() {
            @Override
            public void onDataChange(HeartData heartData) {
                String data1 = "heart:\n" + heartData.toString();
                Logger.t(TAG).i(data1);

                JSONObject json = new JSONObject();
                json.put("heartStatus", heartData.getHeartStatus());
                json.put("data", heartData.getData());

                JSONObject res = new JSONObject();
                res.put("data1",heartData.toString());
                res.put("data2",json);
                String data2 = res.toJSONString();
                sendMsg(callback, "心率数据返回",data2, 1);
            }
        });
    }
    /*
     * 测量心率结束
     *
     * */
    @UniJSMethod(uiThread = true)
    public void stopDetectHeart(JSONObject opt,UniJSCallback callback) {
        // Code 200 follows the stop command at once, without waiting for the watch.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectHeart(writeResponse);
        sendMsg(callback, "测量心率结束",null, 200);
    }

    /*
     * 心率报警数据读取
     *
     * */
    @UniJSMethod(uiThread = true)
    public void readHeartWarning(JSONObject opt,UniJSCallback callback) {
        String data1 = "心率报警数据读取开始" ;
        sendMsg(callback,data1,null,200);

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {

                String data1 = "心率报警-读取:\n" + heartWaringData.toString();
                Logger.t(TAG).i(data1);

                // Here data1 holds the HeartWaringData object itself and data2 is converted from
                // its toString text, the reverse of the data1/data2 pattern used by the other
                // readers.
                Object json = JSONArray.toJSON(heartWaringData.toString());
                JSONObject res = new JSONObject();
                res.put("data1",heartWaringData);
                res.put("data2",json);

                sendMsg(callback,"心率报警数据返回",res.toJSONString(),1);
            }
        });
    }
    /*
     * 设置心率报警数据开启
     *
     * */
    @UniJSMethod(uiThread = true)
    public void HeartWaringSettingOpen(JSONObject opt,UniJSCallback callback) {

        int heartHigh ;
        int heartLow ;


        // Missing limits become 0 through getIntValue and are written to the watch as they are.
        heartHigh =opt.getIntValue("heartHigh");
        heartLow =opt.getIntValue("heartLow");


        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {
                String data1 = "心率报警状态:" + heartWaringData.toString();
                Logger.t(TAG).i(data1);

                sendMsg(callback, "打开心率报警",data1,1);
            }
        }, new HeartWaringSetting(heartHigh, heartLow, true));
    }

    /*
     * 设置心率报警数据关闭
     *
     * */
    @UniJSMethod(uiThread = true)
    public void HeartWaringSettingClose(JSONObject opt,UniJSCallback callback) {

        int heartHigh ;
        int heartLow ;


        heartHigh =opt.getIntValue("heartHigh");
        heartLow =opt.getIntValue("heartLow");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingHeartWarning(writeResponse, new IHeartWaringDataListener() {
            @Override
            public void onHeartWaringDataChange(HeartWaringData heartWaringData) {
                String data1 = "心率报警状态:" + heartWaringData.toString();
                Logger.t(TAG).i(data1);

                sendMsg(callback, "关闭心率报警",data1,1);
            }
        }, new HeartWaringSetting(heartHigh, heartLow, false));
    }



    @UniJSMethod(uiThread = true)
    public void startDetectBP(JSONObject options, UniJSCallback callback) {
        // Defaults to the public model; only the exact strings "public" or "private" pick a model,
        // and anything else keeps public.
        EBPDetectModel ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        if ("public".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        } else if ("private".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PRIVATE;
        }
        sendMsg(callback, "测量血压开始", null, 200);
        // The listener below needs a final copy because ebpDetectModel is reassigned above and so
        // cannot be captured by the anonymous class.
        final EBPDetectModel finalEbpDetectModel = ebpDetectModel;
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectBP(writeResponse, new IBPDetectDataListener() {
            @Override
            public void onDataChange(BpData bpData) {
                String msg = "BpData date statues:\n" + bpData.toString();
                Logger.t(TAG).i(msg);
                int progress = bpData.getProgress();
                int highPressure = bpData.getHighPressure();
                int lowPressure = bpData.getLowPressure();
                JSONObject data = new JSONObject();
                data.put("progress", progress);
                data.put("highPressure", highPressure);
                data.put("lowPressure", lowPressure);
                // Each reading is forwarded with code 1 before the finish check, so the last
                // reading (progress 100) arrives just before the closing 200.
                sendMsg(callback, "血压数据返回", data.toJSONString(), 1);
                // Measurement finished: stop detection and notify the caller
                if (progress >= 100) {
                    VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectBP(writeResponse, finalEbpDetectModel);
                    sendMsg(callback, "测量血压结束", null, 200);
                }
            }
        }, ebpDetectModel);
    }

    @UniJSMethod(uiThread = true)
    public void stopDetectBP(JSONObject options, UniJSCallback callback) {
        // The stop command takes a model, which should match the one used to start; the same
        // "public"/"private" mapping as startDetectBP is applied.
        EBPDetectModel ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        if ("public".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PUBLIC;
        } else if ("private".equals(options.getString("model"))) {
            ebpDetectModel = EBPDetectModel.DETECT_MODEL_PRIVATE;
        }
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectBP(writeResponse, ebpDetectModel);
        sendMsg(callback, "测量血压结束", null, 200);
    }

    @UniJSMethod(uiThread = true)
    public void settingDetectBP(JSONObject options, UniJSCallback callback) {
        int heartHigh = options.getIntValue("heartHigh");
        int heartLow = options.getIntValue("heartLow");
        // The first flag is true and angio adjust false here; settingDetectBPAdjuste and
        // cancelAngioAdjust build the opposite combination.
        BpSetting bs = new BpSetting(true, heartHigh, heartLow);
        bs.setAngioAdjuste(false);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式状态:" + bpSettingData.toString();
                Logger.t(TAG).i(msg);
                // The reply uses code 1 with the status text as data, unlike the adjust variant
                // below, which sends 200 with no data.
                sendMsg(callback, "血压模式设置", msg, 1);
            }
        }, bs);
    }

    @UniJSMethod(uiThread = true)
    public void readDetectBP(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "血压模式数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式数据返回:" + bpSettingData.toString();
                Logger.t(TAG).i(msg);
                // The read reply lists status, model, both pressure limits and the angio-adjust
                // progress and flag under data2.
                JSONObject data2 = new JSONObject();
                data2.put("status", bpSettingData.getStatus());
                data2.put("model", bpSettingData.getModel());
                data2.put("highPressure", bpSettingData.getHighPressure());
                data2.put("lowPressure", bpSettingData.getLowPressure());
                data2.put("angioAdjusterProgress", bpSettingData.getAngioAdjusterProgress());
                data2.put("isAngioAdjuster", bpSettingData.isAngioAdjuster());

                JSONObject data = new JSONObject();
                data.put("data1", bpSettingData.toString());
                data.put("data2", data2);

                sendMsg(callback, "血压模式数据返回", data.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingDetectBPAdjuste(JSONObject options, UniJSCallback callback) {
        int heartHigh = options.getIntValue("heartHigh");
        int heartLow = options.getIntValue("heartLow");
        BpSetting bs = new BpSetting(false, heartHigh, heartLow);
        bs.setAngioAdjuste(true);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDetectBP(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式状态:" + bpSettingData.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "设置血压模式[动态调整]", null, 200);
            }
        }, bs);
    }

    @UniJSMethod(uiThread = true)
    public void cancelAngioAdjust(JSONObject options, UniJSCallback callback) {
        int heartHigh = options.getIntValue("heartHigh");
        int heartLow = options.getIntValue("heartLow");
        // cancelAngioAdjust builds the same BpSetting as settingDetectBPAdjuste; the difference
        // lies only in which SDK command receives it.
        BpSetting bs = new BpSetting(false, heartHigh, heartLow);
        bs.setAngioAdjuste(true);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).cancelAngioAdjust(writeResponse, new IBPSettingDataListener() {
            @Override
            public void onDataChange(BpSettingData bpSettingData) {
                String msg = "血压模式状态:" + bpSettingData.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "血压模式[动态调整]取消", null, 200);
            }
        }, bs);
    }

    @UniJSMethod(uiThread = true)
    public void startDetectSPO2H(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "血氧数据读取开始", null, 200);
        // Two streams share the callback: blood-oxygen readings with code 1 and the green-light
        // sensor samples with code 2, as array text.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectSPO2H(writeResponse, new ISpo2hDataListener() {
            @Override
            public void onSpO2HADataChange(Spo2hData spo2hData) {
                String msg = "血氧-开始:\n" + spo2hData.toString();
                Logger.t(TAG).i(msg);
                JSONObject data2 = new JSONObject();
                data2.put("spState", spo2hData.getSpState());
                data2.put("deviceState", spo2hData.getDeviceState());
                data2.put("value", spo2hData.getValue());
                data2.put("isChecking", spo2hData.isChecking());
                data2.put("checkingProgress", spo2hData.getCheckingProgress());
                data2.put("rateValue", spo2hData.getRateValue());

                JSONObject data = new JSONObject();
                data.put("data1", spo2hData.toString());
                data.put("data2", data2);

                sendMsg(callback, "血氧数据返回", data.toJSONString(), 1);
            }
        }, new ILightDataCallBack() {
            @Override
            public void onGreenLightDataChange(int[] greenData) {
                String msg = "血氧-光电信号:\n" + Arrays.toString(greenData);
                Logger.t(TAG).i(msg);
                sendMsg(callback, "血氧光电信号数据返回", Arrays.toString(greenData), 2);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void stopDetectSPO2H(JSONObject options, UniJSCallback callback) {
        // Code 200 is sent before the stop command is written; the stop listener only logs.
        sendMsg(callback, "血氧结束", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectSPO2H(writeResponse, new ISpo2hDataListener() {
            @Override
            public void onSpO2HADataChange(Spo2hData spo2hData) {
                String msg = "血氧-结束:\n" + spo2hData.toString();
                Logger.t(TAG).i(msg);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readSpo2hAutoDetect(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "血氧自动检测数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSpo2hAutoDetect(writeResponse, new IAllSetDataListener() {
            // Reads the nightly auto-detection window; the reply lists start and end times, the
            // open state and the operation result under data2.
            @Override
            public void onAllSetDataChangeListener(AllSetData allSetDataCallBack) {
                String msg = "血氧自动检测-读取\n" + allSetDataCallBack.toString();
                Logger.t(TAG).i(msg);

                JSONObject data2 = new JSONObject();
                data2.put("type", allSetDataCallBack.getType());
                data2.put("startHour", allSetDataCallBack.getStartHour());
                data2.put("startMinute", allSetDataCallBack.getStartMinute());
                data2.put("endHour", allSetDataCallBack.getEndHour());
                data2.put("endMinute", allSetDataCallBack.getEndMinute());
                data2.put("oprate", allSetDataCallBack.getOprate());
                data2.put("openState", allSetDataCallBack.getOpenState());
                data2.put("oprateResult", allSetDataCallBack.getOprateResult());
                data2.put("isOpen", allSetDataCallBack.getIsOpen());

                JSONObject data = new JSONObject();
                data.put("data1", allSetDataCallBack.toString());
                data.put("data2", data2);

                sendMsg(callback, "血氧自动检测数据返回", data.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingSpo2hAutoDetectOpen(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        // Open and close build the same window and differ only in the last constructor argument, 1
        // here and 0 in settingSpo2hAutoDetectClose.
        AllSetSetting allSetSetting = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, startHour, startMinute, endHour, endMinute, 0, 1);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingSpo2hAutoDetect(writeResponse, new IAllSetDataListener() {
            @Override
            public void onAllSetDataChangeListener(AllSetData allSetDataCallBack) {
                String msg = "血氧自动检测-打开\n" + allSetDataCallBack.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "血氧自动检测打开", null, 200);
            }
        }, allSetSetting);
    }

    @UniJSMethod(uiThread = true)
    public void settingSpo2hAutoDetectClose(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        AllSetSetting allSetSetting = new AllSetSetting(EAllSetType.SPO2H_NIGHT_AUTO_DETECT, startHour, startMinute, endHour, endMinute, 0, 0);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingSpo2hAutoDetect(writeResponse, new IAllSetDataListener() {
            @Override
            public void onAllSetDataChangeListener(AllSetData allSetDataCallBack) {
                // The close listener logs the same "打开" text as the open one, but the JavaScript
                // message says close.
                String msg = "血氧自动检测-打开\n" + allSetDataCallBack.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "血氧自动检测关闭", null, 200);
            }
        }, allSetSetting);
    }

    @UniJSMethod(uiThread = true)
    public void settingAlarm(JSONObject options, UniJSCallback callback) {
        // Expects an "alarms" array of {hour, minute, isOpen}; the list keeps the array's order,
        // and missing fields become 0 or false.
        JSONArray alarmsJsonArray = options.getJSONArray("alarms");
        List<AlarmSetting> alarmsList = new ArrayList<AlarmSetting>(alarmsJsonArray.size());
        for (int i = 0; i < alarmsJsonArray.size(); i++) {
            JSONObject alarmObj = alarmsJsonArray.getJSONObject(i);
            int hour = alarmObj.getIntValue("hour");
            int minute = alarmObj.getIntValue("minute");
            boolean isOpen = alarmObj.getBooleanValue("isOpen");
            alarmsList.add(new AlarmSetting(hour, minute, isOpen));
        }
        // The whole list is written in one command, and each acknowledgement from the watch yields
        // a 200.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingAlarm(writeResponse, new IAlarmDataListener() {
            @Override
            public void onAlarmDataChangeListener(AlarmData alarmData) {
                String msg = "设置闹钟:\n" + alarmData.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "设置闹钟", null, 200);
            }
        }, alarmsList);
    }

    @UniJSMethod(uiThread = true)
    public void readAlarm(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "闹钟数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAlarm(writeResponse, new IAlarmDataListener() {
            @Override
            public void onAlarmDataChangeListener(AlarmData alarmData) {
                String msg = "读取闹钟:\n" + alarmData.toString();
                Logger.t(TAG).i(msg);
                // The classic alarm read sends only the toString text in data, not a
                // field-by-field object.
                sendMsg(callback, "闹钟数据返回", alarmData.toString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readAlarm2(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "新闹钟数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "读取闹钟[新版]:\n" + alarmData2.toString();
                Logger.t(TAG).i(msg);
                // Each alarm of the newer format becomes one JSON object, so data2 is an array
                // with one entry per stored alarm.
                List<Alarm2Setting> list2 = alarmData2.getAlarm2SettingList();

                JSONArray jsonarray = new JSONArray();
                for (int i = 0; i < list2.size(); i++) {
                    JSONObject obj = new JSONObject();
                    Alarm2Setting al2 = list2.get(i);
                    obj.put("MAFlag", al2.getMAFlag());
                    obj.put("BluetoothAddress", al2.getBluetoothAddress());
                    obj.put("alarmId", al2.getAlarmId());
                    obj.put("alarmHour", al2.getAlarmHour());
                    obj.put("alarmMinute", al2.getAlarmMinute());
                    obj.put("repeatStatus", al2.getRepeatStatus());
                    obj.put("unRepeatDate", al2.getUnRepeatDate());
                    obj.put("scene", al2.getScene());
                    obj.put("isOpen", al2.isOpen());
                    jsonarray.add(obj);
                }

                JSONObject data = new JSONObject();
                data.put("data1", alarmData2.toString());
                data.put("data2", jsonarray);

                sendMsg(callback, "新闹钟数据返回", data.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void addAlarm2(JSONObject options, UniJSCallback callback) {
        int hour = options.getIntValue("hour");
        int minute = options.getIntValue("minute");
        int scene = options.getIntValue("scene");
        boolean isOpen = options.getBooleanValue("isOpen");
        // The option keys are spelled "repestStr" and "unRepeatDdate"; JavaScript must send
        // exactly these names, since a correctly spelled key would read as null.
        String repetStr = options.getString("repestStr");
        String unRepeatDdate = options.getString("unRepeatDdate");
        Alarm2Setting al2 = new Alarm2Setting(hour, minute, repetStr, scene, unRepeatDdate, isOpen);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).addAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "添加闹钟[新版]:\n" + alarmData2.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "添加新闹钟", null, 200);
            }
        }, al2);
    }

    @UniJSMethod(uiThread = true)
    public void modifyAlarm2(JSONObject options, UniJSCallback callback) {
        // The alarm is built field by field with setters; alarmId tells the watch which stored
        // alarm to replace.
        Alarm2Setting newAl2 = new Alarm2Setting();
        int alarmId = options.getIntValue("alarmId");
        int hour = options.getIntValue("hour");
        int minute = options.getIntValue("minute");
        boolean isOpen = options.getBooleanValue("isOpen");
        String repetStr = options.getString("repestStr");
        String unRepeatDdate = options.getString("unRepeatDdate");
        int scene = options.getIntValue("scene");
        newAl2.setAlarmId(alarmId);
        newAl2.setAlarmHour(hour);
        newAl2.setAlarmMinute(minute);
        newAl2.setOpen(isOpen);
        newAl2.setRepeatStatus(repetStr);
        newAl2.setUnRepeatDate(unRepeatDdate);
        newAl2.setScene(scene);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).modifyAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "修改闹钟[新版]:\n" + alarmData2.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "修改新闹钟", null, 200);
            }
        }, newAl2);
    }

    @UniJSMethod(uiThread = true)
    public void deleteAlarm2(JSONObject options, UniJSCallback callback) {
        int alarmId = options.getIntValue("alarmId");
        // Only the id is filled in, which is all the delete command takes from this object.
        Alarm2Setting al2 = new Alarm2Setting();
        al2.setAlarmId(alarmId);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).deleteAlarm2(writeResponse, new IAlarm2DataListListener() {
            @Override
            public void onAlarmDataChangeListListener(AlarmData2 alarmData2) {
                String msg = "删除闹钟[新版]:\n" + alarmData2.toString();
                Logger.t(TAG).i(msg);
                sendMsg(callback, "删除新闹钟", null, 200);
            }
        }, al2);
    }




    @UniJSMethod(uiThread = true)
    public void settingLongSeatOpen(JSONObject options, UniJSCallback callback) {

        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        int threshold = options.getIntValue("threshold");
        // Here the setting object comes before the listener, the opposite of most other setting
        // calls; the final true marks the reminder as on.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLongSeat(writeResponse, new LongSeatSetting(startHour,startMinute,endHour,endMinute,threshold,true), new ILongSeatDataListener() {
            @Override
            public void onLongSeatDataChange(LongSeatData longSeatData) {
                String content = "设置久坐-打开:\n" + longSeatData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "久坐打开", null, 200);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingLongSeatClose(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        int threshold = options.getIntValue("threshold");
        // Same window and threshold as the open variant, with the final flag false.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLongSeat(writeResponse, new LongSeatSetting(startHour,startMinute,endHour,endMinute,threshold,false), new ILongSeatDataListener() {
            @Override
            public void onLongSeatDataChange(LongSeatData longSeatData) {
                String content = "设置久坐-关闭:\n" + longSeatData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "久坐关闭", null, 200);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readLongSeat(JSONObject options, UniJSCallback callback) {

        sendMsg(callback, "久坐数据读取开始", null, 200);

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readLongSeat(writeResponse, new ILongSeatDataListener() {
            @Override
            public void onLongSeatDataChange(LongSeatData longSeatData) {
                String content = "设置久坐-读取:\n" + longSeatData.toString();
                Logger.t(TAG).i(content);

                JSONObject jsonObj = new JSONObject();

                jsonObj.put("ELongSeatStatus",longSeatData.getStatus());
                jsonObj.put("startHour",longSeatData.getStartHour());
                jsonObj.put("startMinute",longSeatData.getStartMinute());
                jsonObj.put("endHour",longSeatData.getEndHour());
                jsonObj.put("endMinute",longSeatData.getEndMinute());
                jsonObj.put("threshold",longSeatData.getThreshold());
                jsonObj.put("isOpen",longSeatData.isOpen());

                JSONObject result = new JSONObject();
                result.put("data1",longSeatData.toString());
                // data2 is put in already serialized with toJSONString, so in the final reply it
                // is a JSON string nested inside JSON and must be parsed twice.
                result.put("data2",jsonObj.toJSONString());

                sendMsg(callback, "久坐数据返回", result.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingDeviceLanguageCN(JSONObject options, UniJSCallback callback) {

        // The language is fixed per method: this one always writes CHINA and
        // settingDeviceLanguageEN always writes ENGLISH.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDeviceLanguage(writeResponse, new ILanguageDataListener() {
            @Override
            public void onLanguageDataChange(LanguageData languageData) {
                String content = "设置语言(中文):\n" + languageData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "语言设置中文", null, 200);
            }
        }, ELanguage.CHINA);
    }

    @UniJSMethod(uiThread = true)
    public void settingDeviceLanguageEN(JSONObject options, UniJSCallback callback) {
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDeviceLanguage(writeResponse, new ILanguageDataListener() {
            @Override
            public void onLanguageDataChange(LanguageData languageData) {
                String content = "设置语言(英文):\n" + languageData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "语言设置英文", null, 200);
            }
        }, ELanguage.ENGLISH);
    }

    @UniJSMethod(uiThread = true)
    public void settingCountDownWatch(JSONObject options, UniJSCallback callback) {
        int second = options.getIntValue("second");
        sendMsg(callback, "倒计时开始", null, 200);
        // This countdown passes false, false, and settingCountDownApp differs only in its first
        // flag being true.
        CountDownSetting setting = new CountDownSetting(second,false,false);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingCountDown(writeResponse, setting,new ICountDownListener() {
            @Override
            public void OnCountDownDataChange(CountDownData countDownData) {
                String content = "倒计时-watch:\n" + countDownData.toString();
                Logger.t(TAG).i(content);
                // Only two statuses reach JavaScript: a running countdown sends code 1 with
                // details, an ended one sends 200; every other status is only logged.
                if (countDownData.getStatus() == ECountDownStatus.COUNT_ING) {

                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("isOprateSuccess",countDownData.isOprateSuccess());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownSecondWatch",countDownData.getCountDownSecondWatch());
                    jsonObj.put("countDownSecondApp",countDownData.getCountDownSecondApp());
                    jsonObj.put("isOpenWatchUI",countDownData.isOpenWatchUI());
                    jsonObj.put("isCountDownByWatch",countDownData.isCountDownByWatch());
                    jsonObj.put("status",countDownData.getStatus());

                    JSONObject result = new JSONObject();
                    result.put("data1",countDownData.toString());
                    result.put("data2",jsonObj);

                    sendMsg(callback, "倒计时数据返回", result.toJSONString(), 1);
                } else if (countDownData.getStatus() == ECountDownStatus.COUNT_END) {
                    sendMsg(callback, "倒计时结束", null, 200);
                }
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingCountDownApp(JSONObject options, UniJSCallback callback) {
        int second = options.getIntValue("second");

        // Same handling as the watch countdown: code 1 while counting, 200 when the countdown
        // ends.
        CountDownSetting setting = new CountDownSetting(second,true,false);
        sendMsg(callback, "倒计时开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingCountDown(writeResponse, setting, new ICountDownListener() {
            @Override
            public void OnCountDownDataChange(CountDownData countDownData) {
                String content = "倒计时-App:\n" + countDownData.toString();
                Logger.t(TAG).i(content);
                if (countDownData.getStatus() == ECountDownStatus.COUNT_ING) {

                    JSONObject jsonObj = new JSONObject();

                    jsonObj.put("isOprateSuccess",countDownData.isOprateSuccess());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownID",countDownData.getCountDownID());
                    jsonObj.put("countDownSecondWatch",countDownData.getCountDownSecondWatch());
                    jsonObj.put("countDownSecondApp",countDownData.getCountDownSecondApp());
                    jsonObj.put("isOpenWatchUI",countDownData.isOpenWatchUI());
                    jsonObj.put("isCountDownByWatch",countDownData.isCountDownByWatch());
                    jsonObj.put("status",countDownData.getStatus());

                    JSONObject result = new JSONObject();
                    result.put("data1",countDownData.toString());
                    result.put("data2",jsonObj);

                    sendMsg(callback, "倒计时数据返回", result.toJSONString(), 1);
                } else if (countDownData.getStatus() == ECountDownStatus.COUNT_END) {
                    sendMsg(callback, "倒计时结束", null, 200);
                }
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void readCountDown(JSONObject options, UniJSCallback callback) {
        // Every countdown callback is forwarded with code 1, whatever its status.
        sendMsg(callback, "倒计时数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readCountDown(writeResponse, new ICountDownListener() {
            @Override
            public void OnCountDownDataChange(CountDownData countDownData) {
                String content = "倒计时-读取:\n" + countDownData.toString();
                Logger.t(TAG).i(content);

                JSONObject jsonObj = new JSONObject();

                jsonObj.put("isOprateSuccess",countDownData.isOprateSuccess());
                jsonObj.put("countDownID",countDownData.getCountDownID());
                jsonObj.put("countDownID",countDownData.getCountDownID());
                jsonObj.put("countDownSecondWatch",countDownData.getCountDownSecondWatch());
                jsonObj.put("countDownSecondApp",countDownData.getCountDownSecondApp());
                jsonObj.put("isOpenWatchUI",countDownData.isOpenWatchUI());
                jsonObj.put("isCountDownByWatch",countDownData.isCountDownByWatch());
                jsonObj.put("status",countDownData.getStatus());

                JSONObject result = new JSONObject();
                result.put("data1",countDownData.toString());
                result.put("data2",jsonObj);

                sendMsg(callback, "倒计时数据返回", result.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void settingScreenLight(JSONObject options, UniJSCallback callback) {
        int startHour = options.getIntValue("startHour");
        int startMinute = options.getIntValue("startMinute");
        int endHour = options.getIntValue("endHour");
        int endMinute = options.getIntValue("endMinute");
        int level = options.getIntValue("level");
        // The option keys are "otherLeverl" and "auto", spelled as the setting expects them;
        // missing values become 0.
        int otherLeverl = options.getIntValue("otherLeverl");
        int auto = options.getIntValue("auto");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingScreenLight(writeResponse, new IScreenLightListener() {
            @Override
            public void onScreenLightDataChange(ScreenLightData screenLightData) {
                String content = "屏幕调节数据-设置:" + screenLightData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "设置屏幕调节", null, 200);
            }
        }, new ScreenSetting(startHour, startMinute, endHour, endMinute, level, otherLeverl, auto));
    }

    @UniJSMethod(uiThread = true)
    public void readScreenLight(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "屏幕调节数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readScreenLight(writeResponse, new IScreenLightListener() {
            @Override
            public void onScreenLightDataChange(ScreenLightData screenLightData) {
                String content = "屏幕调节数据-读取:" + screenLightData.toString();
                // Both parts of the reply describe only the nested ScreenSetting: data1 is its
                // toString text and data2 its converted JSON.
                String result_data1 = screenLightData.getScreenSetting().toString();
                Logger.t(TAG).i(content);

                Object json = JSONArray.toJSON(screenLightData.getScreenSetting());

                JSONObject result = new JSONObject();
                result.put("data1",result_data1);
                result.put("data2",json);

                sendMsg(callback, "屏幕调节数据返回", result.toJSONString(), 1);
            }
        });
    }


    @UniJSMethod(uiThread = true)
    public void readScreenStyle(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "屏幕样式数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readScreenStyle(writeResponse, new IScreenStyleListener() {
            @Override
            public void onScreenStyleDataChange(ScreenStyleData screenStyleData) {
                String content = "屏幕样式-读取:" + screenStyleData.toString();
                Logger.t(TAG).i(content);

                JSONObject jsonObj = new JSONObject();

                // Returns the operation status and the current style index under data2.
                jsonObj.put("status",screenStyleData.getStatus());
                jsonObj.put("screenStyle",screenStyleData.getscreenStyle());

                JSONObject result = new JSONObject();
                result.put("data1",screenStyleData.toString());
                result.put("data2",jsonObj);

                sendMsg(callback, "屏幕样式数据返回", result.toJSONString(), 1);
            }
        });

    }

    @UniJSMethod(uiThread = true)
    public void settingScreenStyle(JSONObject options, UniJSCallback callback) {
        // The option key is all lowercase, "screenstyle".
        int screenStyle = options.getIntValue("screenstyle");
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingScreenStyle(writeResponse, new IScreenStyleListener() {
            @Override
            public void onScreenStyleDataChange(ScreenStyleData screenStyleData) {
                String content = "屏幕样式-设置:" + screenStyleData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "设置屏幕样式", null, 200);
            }
        }, screenStyle);
    }

    @UniJSMethod(uiThread = true)
    public void readScreenLightTime(JSONObject options, UniJSCallback callback) {
        sendMsg(callback, "屏幕亮度时长数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readScreenLightTime(writeResponse, new IScreenLightTimeListener() {
            @Override
            public void onScreenLightTimeDataChange(ScreenLightTimeData screenLightTimeData) {
                String content = "屏幕亮度时长-读取:" + screenLightTimeData.toString();
                Logger.t(TAG).i(content);

                Object json = JSONArray.toJSON(screenLightTimeData);

                JSONObject result = new JSONObject();
                result.put("data1",screenLightTimeData.toString());
                result.put("data2",json);

                sendMsg(callback, "屏幕亮度时长数据返回", result.toJSONString(), 1);
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void setScreenLightTime(JSONObject options, UniJSCallback callback) {
        // Screen-on duration taken from "time" and passed straight to the SDK; 0 if missing.
        int time = options.getIntValue("time");
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setScreenLightTime(writeResponse, new IScreenLightTimeListener() {
            @Override
            public void onScreenLightTimeDataChange(ScreenLightTimeData screenLightTimeData) {
                String content = "屏幕亮度时长-设置:" + screenLightTimeData.toString();
                Logger.t(TAG).i(content);
                sendMsg(callback, "设置屏幕亮度时长", null, 200);

            }
        }, time);
    }

    @UniJSMethod(uiThread = true)
    public void traversalShareperence(JSONObject options, UniJSCallback callback) {
        // This SDK call returns its string synchronously, so the reply is sent at once with code 1
        // and no listener is involved.
        String preferences = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).traversalShareperence();
        sendMsg(callback, "sp数据返回", preferences, 1);
    }



    // 运动模式-读取运动模式数据
    @UniJSMethod(uiThread = true)
    public void readSportModelOrigin(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "运动模式数据读取开始", null, 200);
        // The sport history read sends a code-2 message per session header, a code-3 message per
        // detail item, and 200 when it completes; progress only goes to the log.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSportModelOrigin(writeResponse, new ISportModelOriginListener() {
            @Override
            public void onReadOriginProgress(float progress) {
                String pro = "运动模式数据[读取进度]:" + progress;
                Logger.t(TAG).i(pro);
            }

            @Override
            public void onReadOriginProgressDetail(int date, String datestr, int all, int current) {
                String pro = "运动模式数据[读取详情]:" + date + ",allPackage=" + all + ",currentPackage=" + current;
                Logger.t(TAG).i(pro);
            }

            @Override
            public void onHeadChangeListListener(SportModelOriginHeadData sportModelOriginHeadData) {
                String head = "运动模式数据[头部]:" + sportModelOriginHeadData.toString();
                Logger.t(TAG).i(head);
                JSONObject data = new JSONObject();
                data.put("date", sportModelOriginHeadData.getDate());
                data.put("startTime", sportModelOriginHeadData.getStartTime());
                data.put("stopTime", sportModelOriginHeadData.getStopTime());
                data.put("sportTime", sportModelOriginHeadData.getSportTime());
                data.put("stepCount", sportModelOriginHeadData.getStepCount());
                data.put("sportCount", sportModelOriginHeadData.getSportCount());
                data.put("kcals", sportModelOriginHeadData.getKcals());
                data.put("distance", sportModelOriginHeadData.getDistance());
                data.put("recordCount", sportModelOriginHeadData.getRecordCount());
                data.put("pauseCount", sportModelOriginHeadData.getPauseCount());
                data.put("pauseTime", sportModelOriginHeadData.getPauseTime());
                data.put("crc", sportModelOriginHeadData.getCrc());
                data.put("peisu", sportModelOriginHeadData.getPeisu());
                data.put("oxsporttimes", sportModelOriginHeadData.getOxsporttimes());
                data.put("averRate", sportModelOriginHeadData.getAverRate());
                data.put("sportType", sportModelOriginHeadData.getSportType());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data2", data);

                sendMsg(callback, "运动模式数据[头部]返回", jsonObject.toJSONString(), 2);
            }

            @Override
            public void onItemChangeListListener(List<SportModelOriginItemData> sportModelOriginItemDataList) {
                // The buffer collects every item for one log entry after the loop, while each item
                // is still sent to JavaScript separately inside the loop.
                StringBuffer itemBuffer = new StringBuffer();
                itemBuffer.append("运动模式数据[详细]:");
                for (SportModelOriginItemData temp : sportModelOriginItemDataList) {
                    itemBuffer.append("\n");
                    itemBuffer.append(temp.toString());
                    JSONObject data = new JSONObject();
                    data.put("Date", temp.getDate());
                    data.put("startTime", temp.getStartTime());
                    data.put("minute", temp.getMinute());
                    data.put("allMinute", temp.getAllMinute());
                    data.put("rate", temp.getRate());
                    data.put("stepCount", temp.getStepCount());
                    data.put("sportCount", temp.getSportCount());
                    data.put("distance", temp.getDistance());
                    data.put("kcal", temp.getKcal());
                    data.put("beathPause", temp.getBeathPause());
                    data.put("crc", temp.getCrc());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("data2", data);
                    sendMsg(callback, "运动模式数据[详细]返回", jsonObject.toJSONString(), 3);
                }
                Logger.t(TAG).i(itemBuffer.toString());
            }

            @Override
            public void onReadOriginComplete() {
                Logger.t(TAG).i("运动模式数据[读取结束]");
                sendMsg(callback, "运动模式数据读取结束", null, 200);
            }
        });
    }

    // 运动模式-读取运动模式状态
    @UniJSMethod(uiThread = true)
    public void readSportModelState(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "运动模式状态读取开始", null, 200);
        // The whole state object is converted via JSONArray.toJSON for data2, next to its toString
        // text in data1.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSportModelState(writeResponse, new ISportModelStateListener() {
            @Override
            public void onSportModelStateChange(SportModelStateData sportModelStateData) {
                String data = "运动模式状态" + sportModelStateData.toString();
                Logger.t(TAG).i(data);
                Object parse = JSONArray.toJSON(sportModelStateData);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", sportModelStateData.toString());
                jsonObject.put("data2", parse);
                sendMsg(callback, "运动模式状态返回", jsonObject.toJSONString(), 1);
            }
        });
    }

    // 血氧数据-读取血氧数据
    @UniJSMethod(uiThread = true)
    public void readSpo2hOrigin(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "血氧数据读取开始", null, 200);
        // Blood-oxygen history arrives one record per callback, as toString text with code 1,
        // covering watchDataDay days.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSpo2hOrigin(writeResponse, new ISpo2hOriginDataListener() {
            @Override
            public void onReadOriginProgress(float progress) {
                Logger.t(TAG).i("onReadOriginProgress:" + progress);
            }

            @Override
            public void onReadOriginProgressDetail(int date, String dateStr, int allPackage, int currentPackage) {
                Logger.t(TAG).i("onReadOriginProgressDetail:" + "allPackage=" + allPackage + ",currentPackage=" + currentPackage);
            }

            @Override
            public void onSpo2hOriginListener(Spo2hOriginData spo2hOriginData) {
                Logger.t(TAG).i("Spo2hOriginData:" + spo2hOriginData.toString());
                sendMsg(callback, "血氧数据返回", spo2hOriginData.toString(), 1);
            }

            @Override
            public void onReadOriginComplete() {
                Logger.t(TAG).i("onReadOriginComplete");
                sendMsg(callback, "血氧数据读取结束", null, 200);
            }
        }, watchDataDay);
    }

    // 运动数据-清空数据指令
    @UniJSMethod(uiThread = true)
    public void clearDeviceData(JSONObject options, final UniJSCallback callback) {
        // Clearing sends 200 as soon as the command is written; the write status only reaches the
        // log.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).clearDeviceData(writeResponse);
        sendMsg(callback, "清除数据", null, 200);
    }

    // 低功耗-读取低功耗数据
    @UniJSMethod(uiThread = true)
    public void readLowPower(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "低功耗数据读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readLowPower(writeResponse, new ILowPowerListener() {
            @Override
            public void onLowpowerDataDataChange(LowPowerData data) {
                String log = "onLowpowerDataDataChange read:\n" + data.toString();
                Logger.t(TAG).i(log);
                Object parse = JSONArray.toJSON(data);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", data.toString());
                jsonObject.put("data2", parse);
                sendMsg(callback, "低功耗数据返回", jsonObject.toJSONString(), 1);
            }
        });
    }

    // 低功耗-打开低功耗
    @UniJSMethod(uiThread = true)
    public void settingLowpowerOpen(JSONObject options, final UniJSCallback callback) {
        // Open and close differ only in the trailing boolean; each acknowledgement yields 200.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLowpower(writeResponse, new ILowPowerListener() {
            @Override
            public void onLowpowerDataDataChange(LowPowerData data) {
                String log = "onLowpowerDataDataChange open:\n" + data.toString();
                Logger.t(TAG).i(log);
                sendMsg(callback, "打开低功耗", null, 200);

            }
        }, true);
    }

    // 低功耗-关闭低功耗
    @UniJSMethod(uiThread = true)
    public void settingLowpowerClose(JSONObject options, final UniJSCallback callback) {
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingLowpower(writeResponse, new ILowPowerListener() {
            @Override
            public void onLowpowerDataDataChange(LowPowerData data) {
                String log = "onLowpowerDataDataChange open:\n" + data.toString();
                Logger.t(TAG).i(log);
                sendMsg(callback, "关闭低功耗", null, 200);
            }
        }, false);
    }

    // 其他功能-读取指定时间的S22监测数据
    @UniJSMethod(uiThread = true)
    public void readAutoDetectOriginDataFromS22(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "S22数据读取开始", null, 200);
        // The start time is built from six integer fields, any of which becomes 0 if missing.
        int syear = options.getIntValue("year");
        int smonth = options.getIntValue("month");
        int sday = options.getIntValue("day");
        int shour = options.getIntValue("hour");
        int sminute = options.getIntValue("minute");
        int ssecond = options.getIntValue("second");
        TimeData timeData = new TimeData(syear, smonth, sday, shour, sminute, ssecond);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAutoDetectOriginDataFromS22(writeResponse, new IAutoDetectOriginDataListener() {
            @Override
            public void onAutoDetectOriginDataChangeListener(List<AutoDetectOriginData> autoDetectOriginDataList) {
                // The list of records is converted as a whole, so data2 is a JSON array while
                // data1 is the list's toString text.
                Object parse = JSONArray.toJSON(autoDetectOriginDataList);
                JSONObject data = new JSONObject();
                data.put("data1", autoDetectOriginDataList.toString());
                data.put("data2", parse);
                sendMsg(callback, "S22数据返回", data.toJSONString(), 1);
            }
        }, timeData);
    }

    // 其他功能-读取S22状态数据
    @UniJSMethod(uiThread = true)
    public void readAutoDetectStateFromS22(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "S22状态读取开始", null, 200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readAutoDetectStateFromS22(writeResponse, new ICustomProtocolStateListener() {
            @Override
            public void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData) {
                Logger.t(TAG).i("autoDetectStateData:" + autoDetectStateData.toString());
                sendMsg(callback, "S22状态返回", autoDetectStateData.toString(), 1);
            }
        });
    }

    // 其他功能-打开S22
    @UniJSMethod(uiThread = true)
    public void setAutoDetectStateToS22Open(JSONObject options, final UniJSCallback callback) {
        AutoDetectStateSetting autoDetectStateSetting = new AutoDetectStateSetting();
        // Open and close set only the 24-hour blood-oxygen flag, to SUPPORT_OPEN here and
        // SUPPORT_CLOSE in the close method.
        autoDetectStateSetting.setSpo2h24Hour(EFunctionStatus.SUPPORT_OPEN);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setAutoDetectStateToS22(writeResponse, new ICustomProtocolStateListener() {
            @Override
            public void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData) {
                Logger.t(TAG).i("autoDetectStateData:" + autoDetectStateData.toString());
                sendMsg(callback, "打开S22", null, 200);
            }
        }, autoDetectStateSetting);
    }

    // 其他功能-关闭S22
    @UniJSMethod(uiThread = true)
    public void setAutoDetectStateToS22Close(JSONObject options, final UniJSCallback callback) {
        AutoDetectStateSetting autoDetectStateSetting = new AutoDetectStateSetting();
        autoDetectStateSetting.setSpo2h24Hour(EFunctionStatus.SUPPORT_CLOSE);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).setAutoDetectStateToS22(writeResponse, new ICustomProtocolStateListener() {
            @Override
            public void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData) {
                Logger.t(TAG).i("autoDetectStateData:" + autoDetectStateData.toString());
                sendMsg(callback, "关闭S22", null, 200);
            }
        }, autoDetectStateSetting);
    }

    // 心电ptt测量-设置监听监测ptt测量
    @UniJSMethod(uiThread = true)
    public void settingPttModelListener(JSONObject options, final UniJSCallback callback) {
        // Registers a long-lived listener and sends nothing at once. Afterwards each time the
        // watch enters or leaves PTT mode the callback receives 200; the ECG-related callbacks of
        // this listener are ignored.
        IPttDetectListener iPttDetectListener = new IPttDetectListener() {
            @Override
            public void inPttModel() {
                Logger.t(TAG).i("进入ptt模式");
                sendMsg(callback, "进入ptt模式", null, 200);
            }

            @Override
            public void outPttModel() {
                Logger.t(TAG).i("退出ptt模式");
                sendMsg(callback, "退出ptt模式", null, 200);
            }

            @Override
            public void onEcgADCChange(int[] i) {

            }

            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {

            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {

            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {

            }
        };
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingPttModelListener(iPttDetectListener);
    }

    // 心电ptt测量-开始读取ptt测量数据
    @UniJSMethod(uiThread = true)
    public void startReadPttSignData(JSONObject options, final UniJSCallback callback) {
        sendMsg(callback, "ptt信号数据读取开始", null, 200);
        // Uses the ECG message layout with "PTT" texts: 1 info, 2 waveform, 3 state and progress,
        // 4 result.
        IPttDetectListener iPttDetectListener = new IPttDetectListener() {
            @Override
            public void inPttModel() {

            }

            @Override
            public void outPttModel() {

            }

            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {
                String str = "ecgDetectInfo-1:" + ecgDetectInfo.toString();
                Logger.t(TAG).i(str);
                JSONObject data = new JSONObject();
                data.put("frequency", ecgDetectInfo.getFrequency());
                data.put("drawFrequency", ecgDetectInfo.getDrawFrequency());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", ecgDetectInfo.toString());
                jsonObject.put("data2", data);
                sendMsg(callback, "PTT测量基础信息数据返回", jsonObject.toJSONString(), 1);
            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {
                String str = "ecgDetectState-2:" + ecgDetectState.toString();
                Logger.t(TAG).i(str);
                JSONObject data = new JSONObject();
                data.put("ecgType", ecgDetectState.getEcgType());
                data.put("con", ecgDetectState.getCon());
                data.put("dataType", ecgDetectState.getDataType());
                data.put("hr1", ecgDetectState.getHr1());
                data.put("hr2", ecgDetectState.getHr2());
                data.put("hrv", ecgDetectState.getHrv());
                data.put("rr1", ecgDetectState.getRr1());
                data.put("rr2", ecgDetectState.getRr2());
                data.put("br1", ecgDetectState.getBr1());
                data.put("br2", ecgDetectState.getBr2());
                data.put("wear", ecgDetectState.getWear());
                data.put("mid", ecgDetectState.getMid());
                data.put("qtc", ecgDetectState.getQtc());
                data.put("progress", ecgDetectState.getProgress());
                data.put("deviceState", ecgDetectState.getDeviceState());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", ecgDetectState.toString());
                jsonObject.put("data2", data);
                sendMsg(callback, "PTT测量数据以及测量进度数据返回", jsonObject.toJSONString(), 3);
            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {
                String str = "ecgDetectResult-3:" + ecgDetectResult.toString();
                Logger.t(TAG).i(str);
                JSONObject data = new JSONObject();
                data.put("isSuccess", ecgDetectResult.isSuccess());
                data.put("type", ecgDetectResult.getType());
                data.put("timeBean", ecgDetectResult.getTimeBean());
                data.put("frequency", ecgDetectResult.getFrequency());
                data.put("drawfrequency", ecgDetectResult.getDrawfrequency());
                data.put("duration", ecgDetectResult.getDuration());
                data.put("leadSign", ecgDetectResult.getLeadSign());
                data.put("originSign", Arrays.toString(ecgDetectResult.getOriginSign()));
                data.put("filterSignals", Arrays.toString(ecgDetectResult.getFilterSignals()));
                data.put("result8", Arrays.toString(ecgDetectResult.getResult8()));
                data.put("diseaseResult", Arrays.toString(ecgDetectResult.getDiseaseResult()));
                data.put("aveHeart", ecgDetectResult.getAveHeart());
                data.put("aveResRate", ecgDetectResult.getAveResRate());
                data.put("aveHrv", ecgDetectResult.getAveHrv());
                data.put("aveQT", ecgDetectResult.getAveQT());
                data.put("progress", ecgDetectResult.getProgress());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data1", ecgDetectResult.toString());
                jsonObject.put("data2", data);
                sendMsg(callback, "PTT最终结果数据返回", jsonObject.toJSONString(), 4);
            }

            @Override
            public void onEcgADCChange(int[] ecgDetectADC) {
                String str = "ecgDetectADC-0:" + Arrays.toString(ecgDetectADC);
                Logger.t(TAG).i(str);
                sendMsg(callback, "PTT波形数据返回", Arrays.toString(ecgDetectADC), 2);
            }
        };
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startReadPttSignData(writeResponse, true, iPttDetectListener);
    }

    // 心电ptt测量-结束读取ptt测量数据
    @UniJSMethod(uiThread = true)
    public void stopReadPttSignData(JSONObject options, final UniJSCallback callback) {
        // The stop call is given a listener with empty bodies, and 200 is sent right after the
        // command.
        IPttDetectListener iPttDetectListener = new IPttDetectListener() {
            @Override
            public void inPttModel() {

            }

            @Override
            public void outPttModel() {

            }

            @Override
            public void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo) {

            }

            @Override
            public void onEcgDetectStateChange(EcgDetectState ecgDetectState) {

            }

            @Override
            public void onEcgDetectResultChange(EcgDetectResult ecgDetectResult) {

            }

            @Override
            public void onEcgADCChange(int[] ints) {

            }
        };
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopReadPttSignData(writeResponse, true, iPttDetectListener);
        sendMsg(callback, "ptt信号数据读取结束", null, 200);
    }



    @UniJSMethod(uiThread = true)
    public void modifyDevicePwd(JSONObject args,UniJSCallback callback){
        String pwd = args.getString("pwd");

        // Only a 200 acknowledgement is sent; the returned PwdData goes to the log and is not
        // stored in deviceNumber or the version fields.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).modifyDevicePwd(writeResponse, new IPwdDataListener() {
            @Override
            public void onPwdDataChange(PwdData data) {
                String pwdData = "PwdData:\n" + data.toString();
                Logger.t(TAG).i(pwdData);
                sendMsg(callback,"修改设备密码",null,200);
            }
        },pwd);
    }

    /**
     * 开始拍照模式
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void startCamera(JSONObject args,UniJSCallback callback){
        // Every camera status change produces the same 200 message; the status value is not
        // checked.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startCamera(writeResponse, new ICameraDataListener() {
            @Override
            public void OnCameraDataChange(ECameraStatus eCameraStatus) {
                sendMsg(callback,"开始拍照模式",null,200);
            }
        });
    }

    /**
     * 停止拍照模式
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void stopCamera(JSONObject args,UniJSCallback callback){
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopCamera(writeResponse, new ICameraDataListener() {
            @Override
            public void OnCameraDataChange(ECameraStatus eCameraStatus) {
                sendMsg(callback,"停止拍照模式",null,200);
            }
        });
    }

    /**
     * 打开夜间转腕功能
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeOpen(JSONObject args,UniJSCallback callback){
        // On and off differ only in the trailing boolean.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {

            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-打开:\n" + nightTurnWristeData.toString();
                Logger.t(TAG).i(nightTureWirsteData);
                sendMsg(callback,"打开夜间转腕",null,200);

            }
        }, true);
    }

    /**
     * 关闭夜间转腕功能
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeClose(JSONObject args,UniJSCallback callback){
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {

            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-关闭:\n" + nightTurnWristeData.toString();
                Logger.t(TAG).i(nightTureWirsteData);
                sendMsg(callback,"关闭夜间转腕",null,200);
            }
        }, false);
    }

    /**
     * 读取夜间转腕设置数据
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void readNightTurnWriste(JSONObject args,UniJSCallback callback) {
        sendMsg(callback,"夜间转腕数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {

            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-读取:\n" + nightTurnWristeData.toString();
                Logger.t(TAG).i(nightTureWirsteData);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("OprateStauts",nightTurnWristeData.getOprateStauts());
                jsonObject.put("nightTureWirsteStatusOpen",nightTurnWristeData.isNightTureWirsteStatusOpen());
                // Times are joined without zero padding, so 22 hours and 5 minutes is sent as
                // "22:5" and 7:30 as "7:30".
                jsonObject.put("startTime",nightTurnWristeData.getStartTime().getHour()+":"+nightTurnWristeData.getStartTime().getMinute());
                jsonObject.put("endTime",nightTurnWristeData.getEndTime().getHour()+":"+nightTurnWristeData.getEndTime().getMinute());
                jsonObject.put("level",nightTurnWristeData.getLevel());
                jsonObject.put("defaultLevel",nightTurnWristeData.getDefaultLevel());

                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("data1",nightTurnWristeData.toString());
                jsonObject1.put("data2",jsonObject);
                sendMsg(callback,"夜间转腕数据返回",jsonObject1.toJSONString(),1);
            }
        });
    }

    /**
     * 自定义夜间转腕时间
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeTime(JSONObject args, UniJSCallback callback){
        int startHour = args.getIntValue("startHour");
        int startMinute = args.getIntValue("startMinute");
        int endHour = args.getIntValue("endHour");
        int endMinute = args.getIntValue("endMinute");

        // These TimeData objects take only hour and minute, unlike the six-field one used for S22
        // reads.
        TimeData startTime = new TimeData(startHour,startMinute);
        TimeData endTime = new TimeData(endHour,endMinute);

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {
            @Override
            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-true:\n" + nightTurnWristeData.toString();
                Logger.t(TAG).i(nightTureWirsteData);
                sendMsg(callback,"自定义夜间转腕时间",null,200);
            }
        },true,startTime,endTime);
    }

    /**
     * 自定义夜间转腕时间和等级
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingNightTurnWristeTimeAndLevel(JSONObject args,UniJSCallback callback){
        int startHour = args.getIntValue("startHour");
        int startMinute = args.getIntValue("startMinute");
        int endHour = args.getIntValue("endHour");
        int endMinute = args.getIntValue("endMinute");
        TimeData startTime = new TimeData(startHour,startMinute);
        TimeData endTime = new TimeData(endHour,endMinute);
        int level = args.getIntValue("level");

        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingNightTurnWriste(writeResponse, new INightTurnWristeDataListener() {
            @Override
            public void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData) {
                String nightTureWirsteData = "夜间转腕-true:\n" + nightTurnWristeData.toString();
                Logger.t(TAG).i(nightTureWirsteData);
                sendMsg(callback,"自定义夜间转腕时间和等级",null,200);
            }
        },new NightTurnWristSetting(true, startTime, endTime, level));
    }


    /**
     * 读取个性化设置
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void readCustomSetting(JSONObject args,UniJSCallback callback){
        sendMsg(callback,"个性化数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readCustomSetting(writeResponse, new ICustomSettingDataListener() {
            @Override
            public void OnSettingDataChange(CustomSettingData customSettingData) {
                String customSetting = "个性化状态-公英制/时制(12/24)/5分钟测量开关(心率/血压)-读取:\n" + customSettingData.toString();
                Logger.t(TAG).i(customSetting);

                // Converts the whole CustomSettingData for data2 next to its text in data1.
                Object json = JSONArray.toJSON(customSettingData);
                JSONObject result = new JSONObject();
                result.put("data1",customSettingData.toString());
                result.put("data2",json);
                sendMsg(callback,"个性化数据返回",result.toJSONString(),1);
            }
        });
    }

    /**
     * 设置个性化
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void changeCustomSetting(final JSONObject options,final UniJSCallback callback) {
        // A read-modify-write: the current settings are read first, and the write is issued only
        // inside this callback, so values JavaScript leaves out can be copied from the device.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readCustomSetting(writeResponse, new ICustomSettingDataListener() {
            @Override
            public void OnSettingDataChange(CustomSettingData customSettingData) {
                boolean isHaveMetricSystem = options.getBooleanValue("isHaveMetricSystem");
                boolean isMetric = options.getBooleanValue("isMetric");
                boolean is24Hour = options.getBooleanValue("is24Hour");
                boolean isOpenAutoHeartDetect = options.getBooleanValue("isOpenAutoHeartDetect");
                boolean isOpenAutoBpDetect = options.getBooleanValue("isOpenAutoBpDetect");

                // The five booleans always come from options; missing keys become false rather
                // than keeping the watch's current values.
                final CustomSetting setting = new CustomSetting(isHaveMetricSystem,isMetric,is24Hour,isOpenAutoHeartDetect,isOpenAutoBpDetect);

                // For each optional switch: "SUPPORT_CLOSE" or "SUPPORT_OPEN" sets it, an absent
                // or empty key keeps the device's current value, and any other non-empty text
                // leaves CustomSetting's own default. Example: omitting "isOpenAutoHRV" copies
                // getAutoHrv() from the read.
                if(!TextUtils.isEmpty(options.getString("isOpenSportRemain"))) {
                    if (options.getString("isOpenSportRemain").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenSportRemain(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenSportRemain").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenSportRemain(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenSportRemain(customSettingData.getSportOverRemain());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenVoiceBpHeart"))){
                    if(options.getString("isOpenVoiceBpHeart").equals("SUPPORT_CLOSE")){
                        setting.setIsOpenVoiceBpHeart(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenVoiceBpHeart").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenVoiceBpHeart(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenVoiceBpHeart(customSettingData.getVoiceBpHeart());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenFindPhoneUI"))){
                    if (options.getString("isOpenFindPhoneUI").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenFindPhoneUI(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenFindPhoneUI").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenFindPhoneUI(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenFindPhoneUI(customSettingData.getFindPhoneUi());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenStopWatch"))){
                    if (options.getString("isOpenStopWatch").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenStopWatch(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenStopWatch").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenStopWatch(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenStopWatch(customSettingData.getSecondsWatch());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenSpo2hLowRemind"))){
                    if (options.getString("isOpenSpo2hLowRemind").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenSpo2hLowRemind(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenSpo2hLowRemind").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenSpo2hLowRemind(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenSpo2hLowRemind(customSettingData.getLowSpo2hRemain());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenWearDetectSkin"))){
                    if (options.getString("isOpenWearDetectSkin").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenWearDetectSkin(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenWearDetectSkin").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenWearDetectSkin(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenWearDetectSkin(customSettingData.getSkin());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenAutoInCall"))){
                    if (options.getString("isOpenAutoInCall").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenAutoInCall(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenAutoInCall").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenAutoInCall(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenAutoInCall(customSettingData.getAutoIncall());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenAutoHRV"))){
                    if (options.getString("isOpenAutoHRV").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenAutoHRV(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenAutoHRV").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenAutoHRV(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenAutoHRV(customSettingData.getAutoHrv());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenDisconnectRemind"))){
                    if (options.getString("isOpenDisconnectRemind").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenDisconnectRemind(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenDisconnectRemind").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenDisconnectRemind(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenDisconnectRemind(customSettingData.getDisconnectRemind());
                }
                if(!TextUtils.isEmpty(options.getString("isOpenLongClickLockScreen"))){
                    if (options.getString("isOpenLongClickLockScreen").equals("SUPPORT_CLOSE")) {
                        setting.setIsOpenLongClickLockScreen(EFunctionStatus.SUPPORT_CLOSE);
                    } else if (options.getString("isOpenLongClickLockScreen").equals("SUPPORT_OPEN")) {
                        setting.setIsOpenLongClickLockScreen(EFunctionStatus.SUPPORT_OPEN);
                    }
                }else{
                    setting.setIsOpenLongClickLockScreen(customSettingData.getLongClickLockScreen());
                }

                // The write is nested inside the read listener, and the 200 reply comes only after
                // the watch acknowledges the change.
                VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).changeCustomSetting(writeResponse, new ICustomSettingDataListener() {
                    @Override
                    public void OnSettingDataChange(CustomSettingData customSettingData1) {
                        String customSetting = "个性化状态-公英制/时制(12/24)/5分钟测量开关(心率/血压)-设置:\n" + customSettingData1.toString();
                        Logger.t(TAG).i(customSetting);
                        sendMsg(callback,"设置个性化",null,200);
                    }
                },setting);
            }
        });
    }

    /**
     * 打开设备防丢
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingFindDeviceOpen(JSONObject args,UniJSCallback callback){
        // On and off differ only in the trailing boolean.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                String findDevice = "防丢-打开:\n" + findDeviceData.toString();
                Logger.t(TAG).i(findDevice);
                sendMsg(callback,"打开设备防丢",null,200);
            }
        },true);
    }

    /**
     * 关闭设备防丢
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingFindDeviceClose(JSONObject args,UniJSCallback callback){
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                String findDevice = "防丢-关闭:\n" + findDeviceData.toString();
                Logger.t(TAG).i(findDevice);
                sendMsg(callback,"关闭设备防丢",null,200);
            }
        },false);
    }

    /**
     * 读取设备防丢状态
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void readFindDevice(JSONObject args,UniJSCallback callback){
        sendMsg(callback,"设备防丢数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readFindDevice(writeResponse, new IFindDeviceDatalistener() {
            @Override
            public void onFindDevice(FindDeviceData findDeviceData) {
                String findDevice = "防丢-读取:\n" + findDeviceData.toString();
                Logger.t(TAG).i(findDevice);

                // The status object is converted for data2, with its toString text in data1.
                Object json = JSONArray.toJSON(findDeviceData);
                JSONObject result = new JSONObject();
                result.put("data1",findDeviceData.toString());
                result.put("data2",json);
                sendMsg(callback,"设备防丢数据返回",result.toJSONString(),1);
            }
        });
    }


    /**
     * 监听手环查找手机的回调
     * @param args
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void settingFindPhone(JSONObject args,UniJSCallback callback){
        sendMsg(callback,"手机防丢数据读取开始",null,200);

        // The listener stays registered. Each time the watch asks to find the phone a code-1
        // message is sent, after the initial 200.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingFindPhoneListener(
                new IFindPhonelistener() {
                    @Override
                    public void findPhone() {
                        Logger.t(TAG).i("已监听到手环要查找手机");
                        sendMsg(callback,"已监听到手环要查找手机",null,1);
                    }
                });
    }







	//设置社交信息提醒
    @UniJSMethod(uiThread = true)
    public void settingSocialMsg(JSONObject options, UniJSCallback callback)
    {
        // Read-modify-write like changeCustomSetting: the current support data is read, and the
        // write is made from inside that callback. A new FunctionSocailMsgData is filled here, so
        // only the fields handled below carry the device's values, and any other field keeps
        // whatever a fresh object holds.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSocialMsg(
            writeResponse, 
            new ISocialMsgDataListener(){

                @Override
                public void onSocialMsgSupportDataChange(FunctionSocailMsgData data)
                {
                    //1. read all data for your func model
                    //2. setting social sms statue to binding phone
                    //拿到上面得功能数据，通过功能命令，更改你想更改的
                    FunctionSocailMsgData functionSocailMsgData = new FunctionSocailMsgData();
                    
                    // Each app key ("Phone", "Msg", "QQ" and so on, with this exact
                    // capitalisation) takes "SUPPORT_CLOSE" or "SUPPORT_OPEN"; a missing key
                    // copies the value just read, and any other text leaves the field as the new
                    // object's default.
                    if( !TextUtils.isEmpty(options.getString("Phone")) ){
                        if (options.getString("Phone").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setPhone(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Phone").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setPhone(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setPhone(data.getPhone());
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Msg")) ){
                        if (options.getString("Msg").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setMsg(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Msg").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setMsg(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setMsg( data.getMsg() );
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Wechat")) ){
                        if (options.getString("Wechat").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setWechat(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Wechat").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setWechat(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setWechat(data.getWechat()); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("QQ")) ){
                        if (options.getString("QQ").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setQq(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("QQ").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setQq(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setQq(data.getQq()); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Facebook")) ){
                        if (options.getString("Facebook").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setFacebook(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Facebook").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setFacebook(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setFacebook( data.getFacebook() ); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Twitter")) ){
                        if (options.getString("Twitter").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setTwitter(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Twitter").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setTwitter(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setTwitter( data.getTwitter() ); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Whats")) ){
                        if (options.getString("Whats").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setWhats(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Whats").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setWhats(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setWhats( data.getWhats() ); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Sina")) ){
                        if (options.getString("Sina").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setSina(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Sina").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setSina(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setSina(data.getSina()); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Flickr")) ){
                        if (options.getString("Flickr").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setFlickr(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Flickr").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setFlickr(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setFlickr(data.getFlickr());
                    }
                    
                    
                    if( !TextUtils.isEmpty(options.getString("Linkin")) ){
                        if (options.getString("Linkin").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setLinkin(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Linkin").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setLinkin(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setLinkin(data.getLinkin()); 
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Line")) ){
                        if (options.getString("Line").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setLine(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Line").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setLine(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setLine(data.getLine());
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Instagram")) ){
                        if (options.getString("Instagram").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setInstagram(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Instagram").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setInstagram(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setInstagram( data.getInstagram());
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Snapchat")) ){
                        if (options.getString("Snapchat").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setSnapchat(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Snapchat").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setSnapchat(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setSnapchat( data.getSnapchat());
                    }
                    
                    if( !TextUtils.isEmpty(options.getString("Skype")) ){
                        if (options.getString("Skype").equals("SUPPORT_CLOSE")){
                            functionSocailMsgData.setSkype(EFunctionStatus.SUPPORT_CLOSE);
                        }
                        else if (options.getString("Skype").equals("SUPPORT_OPEN")){
                            functionSocailMsgData.setSkype(EFunctionStatus.SUPPORT_OPEN);
                        }
                    }
                    else{
                        functionSocailMsgData.setSkype(data.getSkype() );
                    }
                    
                    
                    // The write is nested so it runs only after the read has produced data; the
                    // 200 reply comes from the write's acknowledgement.
                    VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingSocialMsg(
                        writeResponse, 
                        new ISocialMsgDataListener(){


                            @Override
                            public void onSocialMsgSupportDataChange(FunctionSocailMsgData data) {
                                String socialMsgData = " 社交信息提醒-设置:\n" + data.toString();
                                Logger.t(TAG).i(socialMsgData);
                                sendMsg(callback,"设置社交信息提醒",null,200);
                            }
                            @Override
                            public void onSocialMsgSupportDataChange2(FunctionSocailMsgData data) {}
                            
                            
                            }, functionSocailMsgData);
                }
                
                

                @Override
                public void onSocialMsgSupportDataChange2(final FunctionSocailMsgData data)
                {}
                
            }

		);
        
	}
	
	
	//读取社交消息提醒数据
    @UniJSMethod(uiThread = true)
    public void readSocialMsg(JSONObject options, UniJSCallback callback) {  
        
        sendMsg(callback,"社交消息提醒数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSocialMsg(
            writeResponse, 
            new ISocialMsgDataListener() {
                @Override
                public void onSocialMsgSupportDataChange(final FunctionSocailMsgData data)
                {
                    String socialMsgData = " 社交信息提醒-读取:\n" + data.toString();
                    Logger.t(TAG).i(socialMsgData);

                    // Converts the support data for data2; data1 carries its text.
                    Object json = JSONArray.toJSON( data );

                    JSONObject object = new JSONObject();
                    object.put("data1",data.toString());
                    object.put("data2",json);
                    
                    sendMsg(callback,"社交消息提醒数据返回",object.toJSONString(),1);
                }
                

                @Override
                public void onSocialMsgSupportDataChange2(final FunctionSocailMsgData data) {}
            }

		);
	}
    

    //发社交消息内容给设备
    @UniJSMethod(uiThread = true)
    public void sendSocialMsgContent(JSONObject options, UniJSCallback callback) {  
        
        // type chooses the content: 1 a call (number and optional name), 2 an SMS (number,
        // optional name, content), 3 an app message (title, content, app). Any other type leaves
        // manySettingItem null, and that null is what gets passed to the SDK.
        ContentSetting manySettingItem = null;
        
        int type = options.getIntValue("type");
        if( type == 1 ){
            String phoneNumber = options.getString("phoneNumber");
            String name = options.getString("name");
            // An empty or missing name selects the constructor without a name, so the watch is
            // given only the number.
            if(TextUtils.isEmpty(name)){
                manySettingItem = new ContentPhoneSetting(  
                    ESocailMsg.PHONE,  
                    phoneNumber);  
            }else{
                manySettingItem = new ContentPhoneSetting(  
                    ESocailMsg.PHONE,  
                    name, phoneNumber);  
            }
            
        }else if(type == 2){
            
            String content = options.getString("content");
            String phoneNumber = options.getString("phoneNumber");
            String name = options.getString("name");
        if(TextUtils.isEmpty(name)){
                manySettingItem = new ContentSmsSetting(  
                    ESocailMsg.SMS,  
                    phoneNumber, content);  
            }else{
            manySettingItem = new ContentSmsSetting(  
                    ESocailMsg.SMS, 
                    name, phoneNumber, content);  
            }
        }else if(type == 3){
            
            String title = options.getString("title");
            String detail = options.getString("content");
            // The app is looked up by name; an unknown name falls back to PHONE.
            ESocailMsg eSocailMsg = getESocailMsg( options.getString("eSocailMsg") );
            
        manySettingItem = new ContentSocailSetting(  
                    eSocailMsg,  
                    title, detail);  
            
        }
        
         VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).sendSocialMsgContent(
            writeResponse, 
            manySettingItem
            );
        // 200 is sent as soon as the command has been handed to the SDK.
        sendMsg(callback,"发送社交消息提醒内容",null,200);
	}



    //挂断/接听来电
    @UniJSMethod(uiThread = true)
    public void offhookOrIdlePhone(JSONObject options, UniJSCallback callback) {  
        
        // A single command with no argument; the reply message always says "接听来电" whatever the
        // call state.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).offhookOrIdlePhone(
            writeResponse
            );
        sendMsg(callback,"接听来电",null,200);
	}

    //设置手表控制手机来电等操作的回调
    @UniJSMethod(uiThread = true)
    public void settingDeviceControlPhone(JSONObject options, UniJSCallback callback) {  

        // Registers one long-lived listener for button events from the watch. Each handled event
        // sends 200 with its own message; the volume, pause, play and music-result callbacks are
        // empty and send nothing.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDeviceControlPhone(
            new IDeviceControlPhoneModelState(){

                @Override
                public void rejectPhone()
                {
                    Logger.t(TAG).i("手表提示:请挂断来电\n");
                    sendMsg(callback,"挂断来电",null,200);
                }

                @Override
                public void cliencePhone()
                {
                    Logger.t(TAG).i("手表提示:请来电静音\n");
                    sendMsg(callback,"来电静音",null,200);
                }




                @Override
                public void voiceUp()
                {}

                @Override
                public void voiceDown()
                {}

                @Override
                public void knocknotify(int type)
                {
                    Logger.t(TAG).i("手表提示:敲击提醒，1表示单击，2表示双击\n");
                    // The tap type is only put into the message text, for example "敲击提醒：2"; data
                    // stays null.
                    sendMsg(callback,"敲击提醒："+type,null,200);
                }


                @Override
                public void sos()
                {
                    Logger.t(TAG).i("手表提示:sos\n");
                    sendMsg(callback,"sos",null,200);
                }

                @Override
                public void nextMusic()
                {
                    Logger.t(TAG).i("手表提示:下一曲\n");
                    sendMsg(callback,"下一曲",null,200);
                }

                @Override
                public void previousMusic()
                {
                    Logger.t(TAG).i("手表提示:上一曲\n");
                    sendMsg(callback,"上一曲",null,200);
                }
                

                @Override
                public void pauseMusic()
                {}
                

                @Override
                public void pauseAndPlayMusic()
                {
                    Logger.t(TAG).i("手表提示:暂停和播放\n");
                    sendMsg(callback,"暂停和播放",null,200);
                }
                

                @Override
                public void playMusic()
                {}
                

                @Override
                public void oprateMusicFail()
                {}
                

                @Override
                public void oprateMusicSuccess()
                {}
                

                @Override
                public void inPttModel()
                {
                    Logger.t(TAG).i("手表提示:手表进入ptt模式\n");
                    sendMsg(callback,"手表进入ptt模式",null,200);
                }
                

                @Override
                public void outPttModel()
                {
                    Logger.t(TAG).i("手表提示:手表退出ptt模式\n");
                    sendMsg(callback,"手表退出ptt模式",null,200);
                }

            }
            );  
	}
    
    
    @UniJSMethod(uiThread = true)
    //开始检测疲劳度
    public void startDetectFatigue(JSONObject options, UniJSCallback callback) {  
        
        // Fatigue results arrive as code 1 with data1/data2 until stopDetectFatigue is called.
        sendMsg(callback,"疲劳度数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectFatigue(
            writeResponse, 
            new IFatigueDataListener() {
                @Override
                public void onFatigueDataListener(final FatigueData fatigueData)
                {
                    String msg = "疲劳度-开始:\n" + fatigueData.toString();
                    Logger.t(TAG).i(msg);

                    Object json = JSONArray.toJSON( fatigueData );

                    JSONObject object = new JSONObject();
                    object.put("data1",fatigueData.toString());
                    object.put("data2",json);

                    sendMsg(callback,"疲劳度数据返回",object.toJSONString(),1);
                }
            }
            
        );
    }
    
    
	//设置女性状态
    @UniJSMethod(uiThread = true)
    public void settingWomenState(JSONObject options, UniJSCallback callback) {  

        // The status string picks both the enum and which fields are read; a missing "status"
        // throws when equals is called on null.
        String status = options.getString("status");
        
        WomenSetting settingWomenItem = null;
        
        // Unknown strings map to NONE, and for them none of the branches below runs, so
        // settingWomenItem stays null when it is passed to the SDK.
        EWomenStatus eWomenStatus = getEWomenStatus(status);
        
        // MENES and PREREADY take cycle length, interval and one date from "year", "month" and
        // "day".
        if ( status.equals("MENES") || status.equals("PREREADY") ) {
            int menseLength = options.getIntValue("menseLength"); 
            int menesInterval = options.getIntValue("menesInterval"); 
            TimeData timeData = new TimeData(
                options.getIntValue("year"),
                options.getIntValue("month"),
                options.getIntValue("day")
                ); 

            settingWomenItem = new WomenSetting(eWomenStatus, menseLength, menesInterval, timeData);
        }
        else if ( status.equals("PREING") ) {
            
            // PREING takes two dates: the first from year/month/day and the second from
            // year2/month2/day2.
            TimeData menseBeginTime = new TimeData(
                options.getIntValue("year"),
                options.getIntValue("month"),
                options.getIntValue("day")
                ); 
            
            TimeData menseEndTime = new TimeData(
                options.getIntValue("year2"),
                options.getIntValue("month2"),
                options.getIntValue("day2")
                );
                
            settingWomenItem = new WomenSetting(eWomenStatus, menseBeginTime, menseEndTime);
        }
        else if ( status.equals("MAMAMI") ) {
            
            int menseLength = options.getIntValue("menseLength"); 
            int menesInterval = options.getIntValue("menesInterval"); 
            TimeData menseBeginTime = new TimeData(
                options.getIntValue("year"),
                options.getIntValue("month"),
                options.getIntValue("day")
                ); 
                    
            // Here sex is matched against uppercase "MAN" and "WOMEN", unlike syncPersonInfo,
            // which expects lowercase "man" and "women"; anything else stays MAN.
            ESex sex = ESex.MAN;
            String sex0 = options.getString("sex");
            if ("MAN".equals(sex0)){
                sex = ESex.MAN;    
            }
            else if ("WOMEN".equals(sex0)){
                sex = ESex.WOMEN;
            }
            
            TimeData menseEndTime = new TimeData(
                    options.getIntValue("year2"),
                    options.getIntValue("month2"),
                    options.getIntValue("day2")
                    );
            
            settingWomenItem = new WomenSetting(
                            eWomenStatus,
                            menseLength,
                            menesInterval,
                            menseBeginTime,
                            sex,
                            menseEndTime
                     );
        }
    
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingWomenState(
            writeResponse, 
            new IWomenDataListener(){
                @Override
                public void onWomenDataChange(final WomenData womenData){
                    String s = "女性状态-设置:\n" + womenData.toString();
                    Logger.t(TAG).i(s);

                    sendMsg(callback,"设置女性状态",null,200);
                }
            }, 
            settingWomenItem
         );   
	}
    @UniJSMethod(uiThread = true)
    public void readWomenState(JSONObject options, UniJSCallback callback) {  
        
        sendMsg(callback,"女性状态数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readWomenState(
            writeResponse, 
            new IWomenDataListener(){
                @Override
                public void onWomenDataChange(final WomenData womenData){
                    String s = "女性状态-读取:\n" + womenData.toString();
                    Logger.t(TAG).i(s);

                    // Converts the women's-state data for data2, with its text in data1.
                    Object json = JSONArray.toJSON( womenData );


                    JSONObject object = new JSONObject();
                    object.put("data1",womenData.toString());
                    object.put("data2",json);

                    sendMsg(callback,"女性状态数据返回",object.toJSONString(),1);
                }
            }
            );
	}
    
    
    @UniJSMethod(uiThread = true)
    public void stopDetectFatigue(JSONObject options, UniJSCallback callback) {  
        
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectFatigue(
            writeResponse, 
            new IFatigueDataListener() {
                @Override
                public void onFatigueDataListener(final FatigueData fatigueData)
                {
                    String msg = "疲劳度-结束:\n" + fatigueData.toString();
                    Logger.t(TAG).i(msg);

                    // The fatigue stop acknowledgement is the only thing sent; it carries code
                    // 200.
                    sendMsg(callback,"疲劳度数据读取结束",null,200);
                }
            }

		);
	}
    
    


    @UniJSMethod(uiThread = true)
    public void deviceOadSetting(JSONObject options, UniJSCallback callback) {
        // deviceAddress is set only after connectDevice's notify step succeeds, so an upgrade
        // requires a fully connected watch.
        if (TextUtils.isEmpty(deviceAddress)) {
            sendMsg(callback, "未连接设备", null, -1);
            return;
        }
        // oadSuccess and oadFail report through jsCallback, so this callback receives the final
        // result of a Nordic transfer.
        jsCallback = callback;

        // The progress listener is registered before the check starts, so it is already in place
        // when a Nordic DFU run is launched from findOadDevice; oadSuccess and oadFail unregister it.
        DfuServiceListenerHelper.registerProgressListener(mUniSDKInstance.getContext(), mDfuProgressListener);
        // Built from fields set earlier: address and isOadModel by connectDevice, versions and
        // deviceNumber by pwdComfirm. Before pwdComfirm the versions are null and the number is
        // -1.
        OadSetting oadSetting = new OadSetting(deviceAddress, deviceVersion, deviceTestVersion, deviceNumber, isOadModel);
        VPOperateManager mangerInstance = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        // Upgrade messages use codes 1 server version, 2 download progress, 3 file verified, 4
        // device in upgrade mode, 5 transfer starting, -1 failures, then 200 or 201 from the DFU
        // listener.
        mangerInstance.checkVersionAndFile(oadSetting, new OnUpdateCheckListener() {  //检查升级文件
            @Override
            public void onNetVersionInfo(int deviceId, String newVersion, String description) {
                Logger.t(TAG).i("服务器版本信息,设备号=" + deviceId + ",最新版本=" + newVersion + ",升级描述=" + description);
                sendMsg(callback, "获取最新版本信息", "服务器版本信息,设备号=" + deviceId + ",最新版本=" + newVersion + ",升级描述=" + description, 1);
            }

            @Override
            public void onDownLoadOadFile(float progress) {
                Logger.t(TAG).i("从服务器下载文件,进度=" + progress);
                // Progress is sent as text in data, e.g. 0.5 arrives as "0.5".
                sendMsg(callback, "从服务器下载文件进度", progress + "", 2);
            }

            @Override
            public void onCheckSuccess(String oadFileAbsPath) {
                Logger.t(TAG).i("版本确认无误，文件确认无误");
                sendMsg(callback, "版本确认无误，文件确认无误", null, 3);
                // The verified path is kept for the transfer; findOadDevice starts the transfer
                // later.
                mOadFileName = oadFileAbsPath;

            }

            @Override
            public void onCheckFail(int reason) {
                // Reasons 11 to 16 each send their own message with code -1; any other reason
                // value sends nothing.
                switch (reason) {
                    case 11:
                        Logger.t(TAG).i("网络出错");
                        sendMsg(callback, "网络出错", null, -1);
                        break;
                    case 12:
                        Logger.t(TAG).i("服务器连接不上");
                        sendMsg(callback, "服务器连接不上", null, -1);
                        break;
                    case 13:
                        Logger.t(TAG).i("服务器无此版本");
                        sendMsg(callback, "服务器无此版本", null, -1);
                        break;
                    case 14:
                        Logger.t(TAG).i("设备是最新版本");
                        sendMsg(callback, "设备是最新版本", null, -1);
                        break;
                    case 15:
                        Logger.t(TAG).i("文件不存在");
                        sendMsg(callback, "文件不存在", null, -1);
                        break;
                    case 16:
                        Logger.t(TAG).i("文件md5不一致");
                        sendMsg(callback, "文件md5不一致", null, -1);
                        break;
                }
            }

            @Override
            public void findOadDevice(String address, ECpuType cpuType) {
                Logger.t(TAG).i("找到OAD模式下的设备了:" + cpuType);
                sendMsg(callback, "找到OAD模式下设备：" + cpuType, null, 4);
                // The upgrade-mode address is stored before the transfer starts because both
                // transfer paths read mOadAddress.
                mOadAddress = address;
                if (!TextUtils.isEmpty(mOadAddress)) {
                    selectOad(cpuType, callback);
                }
            }

            @Override
            public void unKnowCpu() {
                Logger.t(TAG).i("不知道设备的CPU是什么类型");
                sendMsg(callback, "不知道设备的CPU是什么类型", null, -1);
            }
        });
    }

    /**
     * NORIC goes to the Nordic DFU service, HUITOP to EasyDfu2; any other CPU type starts nothing
     * and sends nothing.
     */
    private void selectOad(ECpuType cpuType, UniJSCallback callback) {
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
        Logger.t(TAG).i("执行升级程序");
        sendMsg(callback, "执行升级程序", null, 5);
        // The Nordic transfer is set up for mOadAddress with a fixed device name and without
        // keeping the bond.
        DfuServiceInitiator starter = new DfuServiceInitiator(mOadAddress)
                .setDeviceName("veepoo")
                .setKeepBond(false);
        //传入升级文件
        starter.setZip(null, mOadFileName);
        // Runs the DFU as DfuService; its progress events arrive at mDfuProgressListener,
        // registered in deviceOadSetting.
        starter.start(mUniSDKInstance.getContext(), DfuService.class);
    }


    private void enoadHuiDing() {
        // The device object is obtained from the system adapter using the upgrade-mode address; if
        // the BluetoothManager service is unavailable, nothing starts.
        BluetoothManager manager = (BluetoothManager) mUniSDKInstance.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            BluetoothDevice device = manager.getAdapter().getRemoteDevice(mOadAddress);
            startDfu(device);
        }
    }

    /**
     * EasyDfu2 transfer with its listener and logger set to null, so this path sends nothing
     * further to JavaScript after code 4.
     */
    private void startDfu(BluetoothDevice bluetoothDevice) {
        EasyDfu2 easyDfu2 = new EasyDfu2();  //OTA工具
        easyDfu2.setListener(null);
        easyDfu2.setLogger(null);
        //选择升级文件
        File file = new File(mOadFileName);
        Logger.t(TAG).i("fileName:" + mOadFileName);
        FileInputStream inputStream;
        try {
            // The open stream is handed to EasyDfu2; a missing file only prints a stack trace and
            // the transfer does not start.
            inputStream = new FileInputStream(file);
            easyDfu2.startDfu(mUniSDKInstance.getContext(), bluetoothDevice, inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the DFU listener before reporting 200, so a second completion event from the same
     * run is not delivered to it.
     */
    private void oadSuccess() {
        DfuServiceListenerHelper.unregisterProgressListener(mUniSDKInstance.getContext(), mDfuProgressListener);
        sendMsg(jsCallback, "升级成功", null, 200);
    }

    /**
     * Same clean-up as oadSuccess, but reports code 201 instead of 200.
     */
    private void oadFail() {
        DfuServiceListenerHelper.unregisterProgressListener(mUniSDKInstance.getContext(), mDfuProgressListener);
        sendMsg(jsCallback, "升级失败", null, 201);
    }

    /**
     * Maps status names to EWomenStatus; any other name gives NONE, and a null name throws in the
     * switch.
     */
    private EWomenStatus getEWomenStatus(String statu) {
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

    /**
     * Maps an app name to ESocailMsg, with PHONE as the fallback for unknown names; a null name
     * throws in the switch.
     */
    private ESocailMsg getESocailMsg(String message) {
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

    /**
     * Same mapping pattern for EFunctionStatus, with UNSUPPORT as the fallback.
     */
    private EFunctionStatus getEFunctionStatus(String status) {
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

    /**
     * Up to Android 5.1 permissions are granted at install, so BLE set-up runs directly; on later
     * versions coarse location has to be granted at run time first.
     */
    private void checkPermission() {
        Logger.t(TAG).i("Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            initBLE();
        } else {
            // A denied permission leads to a request here, and in that case initBLE runs only when
            // the result arrives in onRequestPermissionsResult.
            int state = ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (state == PackageManager.PERMISSION_GRANTED) {
                Logger.t(TAG).i("checkPermission,PERMISSION_GRANTED");
                initBLE();
            } else if (state == PackageManager.PERMISSION_DENIED) {
                requestPermission();
                Logger.t(TAG).i("checkPermission,PERMISSION_DENIED");
            }
        }
    }

    /**
     * When Android says a rationale should be shown, this only logs and does not ask, so initBLE
     * does not run on that path.
     */
    private void requestPermission() {
        int result = ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // The module context is cast to Activity, so this path works only when the uni-app
            // instance is hosted by an Activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mUniSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Logger.t(TAG).i("requestPermission,shouldShowRequestPermissionRationale");
            } else {
                Logger.t(TAG).i("requestPermission,shouldShowRequestPermissionRationale else");
                ActivityCompat.requestPermissions((Activity) mUniSDKInstance.getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_BLUETOOTH);
            }
        } else {
            Logger.t(TAG).i("requestPermission,shouldShowRequestPermissionRationale hehe");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_BLUETOOTH:
                // If request is cancelled, the result arrays are empty.
                Logger.t(TAG).i("onRequestPermissionsResult,MY_PERMISSIONS_REQUEST_BLUETOOTH ");
                // Only the first result is checked, since a single permission was requested.
                if ((grantResults.length > 0) &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    initBLE();
                }
                break;
        }
    }

    /**
     * Gets the system BluetoothManager and its adapter, then the LE scanner on API 21 and above,
     * and finally prompts the user to enable Bluetooth if it is off.
     */
    private void initBLE() {
        mBManager = (BluetoothManager) mUniSDKInstance.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBManager != null) {
            mBAdapter = mBManager.getAdapter();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBScanner = mBAdapter.getBluetoothLeScanner();
        }
        // The boolean from checkBLE is ignored; its effect is the enable prompt it may show.
        checkBLE();
    }

    private boolean checkBLE() {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            // Asks the system to show the enable-Bluetooth dialog; the answer arrives as an
            // activity result with REQUEST_CODE, and this module does not wait for it.
            final Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) mUniSDKInstance.getContext()).startActivityForResult(enableBTIntent, REQUEST_CODE);
            return false;
        }
        return true;
    }

    private void registerBluetoothStateListener() {
        // Needs mVpoperateManager, which init creates just before calling this method.
        mVpoperateManager.registerBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * Every JSON reply goes through here. Example: sendMsg(cb, "连接成功", null, 1) invokes cb with
     * {"code":1,"message":"连接成功","data":null}. invokeAndKeepAlive keeps the callback usable, which
     * the streaming readers need because they send many messages on one callback.
     */
    private void sendMsg(UniJSCallback callback, String msg, String data, int code) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("message", msg);
        result.put("data", data);
        callback.invokeAndKeepAlive(result);
    }

    /**
     * Finds this process's name by matching its pid in the list of running app processes.
     */
    public String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        // An empty string means no entry matched, and init treats that as a wrong package.
        return "";
    }

    /**
     * Appends text to APP/errLog.txt on external storage when it is mounted, creating the folder
     * first if needed; any exception is only printed.
     */
    public static void write(String content) {
        try {
            //1. 判斷是否有SDCard
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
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
                // Seeking to the current length before writing makes each call append instead of
                // overwriting earlier entries.
                raf.seek(logPath.length());//跳到文件末尾
                // getBytes uses the platform default charset.
                raf.write(content.getBytes());
                raf.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty body: JavaScript can call it, but the callback is never invoked.
     */
    @UniJSMethod(uiThread = true)
    public void institution(JSONObject options, UniJSCallback callback) {
    }



}
