package com.tallarex.wss_blemanager;

import android.app.Activity;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.base.IABleConnectStatusListener;
import com.veepoo.protocol.listener.base.IABluetoothStateListener;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.base.IConnectResponse;
import com.veepoo.protocol.listener.base.INotifyResponse;
import com.veepoo.protocol.listener.data.ICustomSettingDataListener;
import com.veepoo.protocol.listener.data.IDeviceFuctionDataListener;
import com.veepoo.protocol.listener.data.IPersonInfoDataListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.PersonInfoData;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.datas.SleepData;
import com.veepoo.protocol.model.datas.SleepPrecisionData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.EOprateStauts;
import com.veepoo.protocol.model.enums.ESex;
import com.veepoo.protocol.model.settings.CustomSettingData;
import com.veepoo.protocol.util.VPLogger;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import vpno.nordicsemi.android.dfu.DfuProgressListener;
import vpno.nordicsemi.android.dfu.DfuProgressListenerAdapter;

public class BleModule extends UniModule  {

    static final int MY_PERMISSIONS_REQUEST_BLUETOOTH = 85;
    private final int REQUEST_CODE = 1;
    private BluetoothAdapter mBAdapter;
    private BluetoothManager mBManager;
    private BluetoothLeScanner mBScanner;
    private int deviceNumber = -1;

    /**
     * 第一步 初始化
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void init(JSONObject options,UniJSCallback callback){
        String processName = getAppProcessName(mWXSDKInstance.getContext());
        // The process name must equal one of these two names exactly; any other process gets an
        // error through a kept-alive callback and returns before the manager or any listener is
        // set up.
        boolean isBn = !processName.equals("uni.UNI24B8FA7")&&!processName.equals("com.tallarex.ble");
        if (isBn) {
            callback.invokeAndKeepAlive("绑定的包名不正确，请检查后重试!");
            return;
        }


        // The manager field is filled only on the first init call, so repeat calls reuse it.
        // scanDevice reads this field directly, so it depends on init having run first.
        if(mVpoperateManager ==null){
            mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        }
        VPLogger.setDebug(false);
        checkPermission();
        registerBluetoothStateListener();
        sendMsg(callback, "初始化成功", null,200);
    }
    private UniJSCallback jsCallback;
    VPOperateManager mVpoperateManager;
    /**
     * 开始扫描设备
     * @param options
     * @param callback 每发现一台设备返回一台设备信息
     */
    @UniJSMethod(uiThread = true)
    public void scanDevice(JSONObject options,UniJSCallback callback) {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            Logger.t(TAG).i("蓝牙没有开启");
            sendMsg( callback,"蓝牙没有开启",null,-1);
            return;
        }
        // Only the latest callback is kept, and mSearchResponse reports to whichever callback is
        // stored when an event fires. A second scan therefore redirects the events of any scan
        // still running.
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

            // Each device is sent as its own JSON string, for example
            // {"name":…,"mac":…,"rssi":-60}. A device seen more than once is sent each time.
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
    private String deviceAddress;
    /**
     * 连接手表
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public void connectDevice(JSONObject options, UniJSCallback callback) {
        String address = options.getString("mac");
        String name = options.getString("name");
        // The status listener is registered for this address before connecting, so status changes
        // during the connect attempt are already logged.
        mVpoperateManager.registerConnectStatusListener(address, mBleConnectStatusListener);
        // One callback receives four codes: 1 connected, -1 connect failed, 2 notifications on, -2
        // notifications failed. A success is followed by a 2 or a -2.
        mVpoperateManager.connectDevice(address, name, new IConnectResponse() {
            @Override
            public void connectState(int code, BleGattProfile profile, boolean isoadModel) {
                // 0 表示成功
                if (code == 0) {
                    Logger.t(TAG).i("连接成功");
                    sendMsg( callback,"连接成功",null,1);
                    // Records whether the device reports OAD mode at connect time. The value stays
                    // until the next successful connect.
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
                    // deviceAddress is recorded only once notifications are on, not when the link
                    // alone succeeds.
                    deviceAddress = address;
                } else {
                    Logger.t(TAG).i("监听失败，重新连接");
                    sendMsg( callback,"监听失败",null,-2);
                }
            }
        });
    }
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
        // Uses a manager fetched here, not the field, and never invokes the callback. The outcome
        // is only logged through writeResponse.
        Context mContext = mUniSDKInstance.getContext();
        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mContext);
        mVpoperateManager.disconnectWatch(writeResponse);
    }
    private final IABluetoothStateListener mBluetoothStateListener = new IABluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
        }
    };

    int originProtcolVersion;
    @UniJSMethod(uiThread = true)
    public  void getOriginProtcolVersion(JSONObject options,UniJSCallback callback){
        // Sent as a decimal string. It stays "0" until pwdComfirm has received the device function
        // data.
        sendMsg(callback,"协议版本数据返回",originProtcolVersion+"",1);
    }

    boolean isSleepPrecision;
    int watchDataDay = 3;
    /**
     * 密码校验
     * @param options
     * @param callback
     */
    @UniJSMethod(uiThread = true)
    public  void pwdComfirm(JSONObject options,UniJSCallback callback){

        // A missing is24Hourmodel reads as false.
        boolean is24Hourmodel = options.getBooleanValue("is24Hourmodel");
        String pwd = options.getString("pwd");
        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        // The callback is reused for four kinds of replies, told apart by code: 1 password data, 2
        // function support, 3 social message support, 4 custom settings. Each may fire more than
        // once.
        mVpoperateManager.confirmDevicePwd(writeResponse, new IPwdDataListener() {
                    @Override
                    public void onPwdDataChange(PwdData pwdData) {
                        String data = "PwdData:\n" + pwdData.toString();
                        Logger.t(TAG).i(data);
                        sendMsg(callback,"密码操作数据返回",pwdData.toString(),1);
                        // deviceNumber stays -1 until the first password reply arrives.
                        deviceNumber = pwdData.getDeviceNumber();
                        deviceVersion = pwdData.getDeviceVersion();
                        deviceTestVersion = pwdData.getDeviceTestVersion();
                    }

                }, new IDeviceFuctionDataListener() {

                    @Override
                    public void onFunctionSupportDataChange(FunctionDeviceSupportData FunctionDeviceSupportData) {
                        String data = "FunctionDeviceSupportData:\n" + FunctionDeviceSupportData.toString();
                        Logger.t(TAG).i(data);
                        sendMsg(callback,"设备功能数据返回",FunctionDeviceSupportData.toString(),2);

                        EFunctionStatus newCalcSport = FunctionDeviceSupportData.getNewCalcSport();
                        // A null status counts as unsupported, the same as any value other than
                        // SUPPORT.
                        if (newCalcSport != null && newCalcSport.equals(EFunctionStatus.SUPPORT)) {
                            isNewSportCalc = true;
                        } else {
                            isNewSportCalc = false;
                        }

                        // This replaces the default of 3 days. readHealthSleep passes whatever
                        // value is current, so calling it before pwdComfirm reads with the
                        // default.
                        watchDataDay = FunctionDeviceSupportData.getWathcDay();
                        contactMsgLength = FunctionDeviceSupportData.getContactMsgLength();
                        allMsgLenght = FunctionDeviceSupportData.getAllMsgLength();
                        originProtcolVersion = FunctionDeviceSupportData.getOriginProtcolVersion();
                        // Precise sleep output in readHealthSleep depends on this flag, not only
                        // on the record type.
                        isSleepPrecision = FunctionDeviceSupportData.getPrecisionSleep() == EFunctionStatus.SUPPORT;
                        // Only SUPPORT_OPEN counts here. SUPPORT alone leaves the flag false.
                        isAngioAdjuste = FunctionDeviceSupportData.getAngioAdjuster() == EFunctionStatus.SUPPORT_OPEN;

                    }
                }, new ISocialMsgDataListener() {
                    @Override
                    public void onSocialMsgSupportDataChange(FunctionSocailMsgData functionSocailMsgData) {
                        String data = "FunctionSocailMsgData:\n" + functionSocailMsgData.toString();
                        Logger.t(TAG).i(data);
                        com.alibaba.fastjson.JSONObject val = new com.alibaba.fastjson.JSONObject();
                        val.put("data",functionSocailMsgData.toString());
                        sendMsg(callback,"软件消息数据返回",functionSocailMsgData.toString(),3);
                    }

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
     * Shared by every write in this module. The status code is only logged and never reaches a
     * script callback.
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
        ESex mSex = ESex.MAN;
        String sex = options.getString("sex");
        // Any value other than "man" or "women" keeps MAN. sex must be present, because equals is
        // called on it.
        if (sex.equals("man")) {
            mSex = ESex.MAN;
        } else if (sex.equals("women")) {
            mSex = ESex.WOMEN;
        }
        // Missing numeric fields read as 0 and are sent as 0.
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
                // Success is reported for every status value, because eOprateStauts is only
                // logged.
                sendMsg(callback,"同步个人信息成功",null,200);
            }

        }, new PersonInfoData(mSex, mHeight, mWeight, mAge, mStepAim));
    }

    boolean isInPttModel = false;
    boolean isAngioAdjuste;
    /**
     * These defaults, 0 and 4, apply until function support data replaces them in pwdComfirm.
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
        // Code 200 marks both the start and the end of the read, and each day's record arrives
        // with code 1. A script can only tell start from end by the message text.
        sendMsg(callback,"睡眠数据读取开始",null,200);
        VPOperateManager mVpoperateManager = VPOperateManager.getMangerInstance(mUniSDKInstance.getContext());
        mVpoperateManager.readSleepData(writeResponse, new ISleepDataListener() {
            @Override
            public void onSleepDataChange(SleepData sleepData) {
                String data = "";
                // Both checks must pass. A SleepPrecisionData received while isSleepPrecision is
                // false goes to the plain branch and loses its precise fields.
                if (sleepData instanceof SleepPrecisionData && isSleepPrecision) {
                    SleepPrecisionData sleepPrecisionData = (SleepPrecisionData) sleepData;
                    data = "精准睡眠数据-返回:" + sleepPrecisionData.toString();
                     com.alibaba.fastjson.JSONObject val = new com.alibaba.fastjson.JSONObject();
                    // data1 holds the full toString text, and data2 holds the fields copied one by
                    // one.
                    val.put("data1",sleepPrecisionData.toString());
                     com.alibaba.fastjson.JSONObject data2 = new com.alibaba.fastjson.JSONObject();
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
                    val.put("data2",data2);
                    sendMsg(callback,"精准睡眠数据返回",val.toJSONString(),1);
                } else {
                    data = "普通睡眠数据-返回:" + sleepData.toString();
                    com.alibaba.fastjson.JSONObject val = new com.alibaba.fastjson.JSONObject();
                    com.alibaba.fastjson.JSONObject data2 = new com.alibaba.fastjson.JSONObject();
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
                sendMsg(callback,"睡眠数据读取结束",null,200);
            }
        }, watchDataDay);
    }

    /**
     * oad升级
     */

    private String mOadFileName;
    private String mOadAddress;
    /**
     * Most callbacks here only log. Only completion and errors reach oadSuccess or oadFail, and an
     * abort calls neither.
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
            oadSuccess();
            // The context must be an Activity, or this cast throws after oadSuccess has already
            // run.
            NotificationManager notificationManager = (NotificationManager)((Activity)mUniSDKInstance.getContext()).getSystemService(Context.NOTIFICATION_SERVICE);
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
            // Called after the adapter's own handling, so oadFail runs once per reported error.
            oadFail();
        }
    };



}
