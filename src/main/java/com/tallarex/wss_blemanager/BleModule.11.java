package com.tallarex.wss_blemanager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.listener.data.IDeviceControlPhoneModelState;
import com.veepoo.protocol.listener.data.IFatigueDataListener;
import com.veepoo.protocol.listener.data.ISocialMsgDataListener;
import com.veepoo.protocol.listener.data.IWomenDataListener;
import com.veepoo.protocol.model.datas.FatigueData;
import com.veepoo.protocol.model.datas.FunctionSocailMsgData;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.datas.WomenData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.ESex;
import com.veepoo.protocol.model.enums.ESocailMsg;
import com.veepoo.protocol.model.enums.EWomenStatus;
import com.veepoo.protocol.model.settings.ContentPhoneSetting;
import com.veepoo.protocol.model.settings.ContentSetting;
import com.veepoo.protocol.model.settings.ContentSmsSetting;
import com.veepoo.protocol.model.settings.ContentSocailSetting;
import com.veepoo.protocol.model.settings.WomenSetting;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * Uni-app module that exposes VPOperateManager device calls to JS. Each method fetches the manager
 * with the module's context and passes writeResponse as the write callback.
 */
public class BleModule extends UniModule {


    /**
     * The same instance is handed to every manager call in this module.
     */
    WriteResponse writeResponse;


	//设置社交信息提醒
    @UniJSMethod(uiThread = true)
    public void settingSocialMsg(JSONObject options, UniJSCallback callback)
    {
        // This takes two round trips. The current switches are read from the device first, so any
        // app the options leave out keeps its present state instead of being reset. The JS
        // callback fires only after the reply to the second (setting) request arrives.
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
                    
                    
                    // The setting is sent from inside the read callback, so the new object is
                    // always built from a fresh read.
                    VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingSocialMsg(
                        writeResponse, 
                        new ISocialMsgDataListener(){


                            @Override
                            public void onSocialMsgSupportDataChange(FunctionSocailMsgData data) {
                                String socialMsgData = " 社交信息提醒-设置:\n" + data.toString();
                                Logger.t("BleModule").i(socialMsgData);
                                sendMsg(callback,"设置社交信息提醒",null,200);
                            }
                            @Override
                            public void onSocialMsgSupportDataChange2(FunctionSocailMsgData data) {}
                            
                            
                            }, functionSocailMsgData);
                }
                
                

                // Only the first change callback is handled. A reply that comes through this
                // variant builds and sends nothing, and the JS callback is never called.
                @Override
                public void onSocialMsgSupportDataChange2(final FunctionSocailMsgData data)
                {}
                
            }

		);
        
	}
	
	
	//读取社交消息提醒数据
    @UniJSMethod(uiThread = true)
    public void readSocialMsg(JSONObject options, UniJSCallback callback) {  
        
        // The same callback is used twice: code 200 when the read is requested, then code 1 with
        // the payload.
        sendMsg(callback,"社交消息提醒数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readSocialMsg(
            writeResponse, 
            new ISocialMsgDataListener() {
                @Override
                public void onSocialMsgSupportDataChange(final FunctionSocailMsgData data)
                {
                    String socialMsgData = " 社交信息提醒-读取:\n" + data.toString();
                    Logger.t("BleModule").i(socialMsgData);

                    // This is fastjson's static JSON.toJSON reached through JSONArray. A bean
                    // comes back as a JSONObject of its properties, not as an array.
                    Object a = JSONArray.toJSON( data );

                    // The payload carries both forms. data1 is the toString text and data2 is the
                    // structured object.
                    JSONObject object = new JSONObject();
                    object.put("data1",data.toString());
                    object.put("data2",a);
                    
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
        
        // This stays null unless type is 1, 2 or 3.
        ContentSetting manySettingItem = null;
        
        // getIntValue gives 0 for a missing key, so an absent type matches no branch.
        int type = options.getIntValue("type");
        // Type 1 is a call notice, 2 an SMS, and 3 a message from the app named by eSocailMsg. An
        // empty name selects the constructor without a name.
        if( type == 1 ){
            String phoneNumber = options.getString("phoneNumber");
            String name = options.getString("name");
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
            // For type 3 the "content" key supplies the detail text, just as it supplies the SMS
            // body for type 2.
            String detail = options.getString("content");
            ESocailMsg eSocailMsg = getESocailMsg( options.getString("eSocailMsg") );
            
        manySettingItem = new ContentSocailSetting(  
                    eSocailMsg,  
                    title, detail);  
            
        }
        
         VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).sendSocialMsgContent(
            writeResponse, 
            manySettingItem
            );
        // Success is reported as soon as the send call returns. No device reply is awaited.
        sendMsg(callback,"发送社交消息提醒内容",null,200);
	}



    //挂断/接听来电
    @UniJSMethod(uiThread = true)
    public void offhookOrIdlePhone(JSONObject options, UniJSCallback callback) {  
        
        // The method takes no options. The callback fires right after the call returns, whatever
        // the device does.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).offhookOrIdlePhone(
            writeResponse
            );
        sendMsg(callback,"接听来电",null,200);
	}

    //设置手表控制手机来电等操作的回调
    @UniJSMethod(uiThread = true)
    public void settingDeviceControlPhone(JSONObject options, UniJSCallback callback) {  

        // Registers a listener with the manager, so this JS callback can be called many times,
        // once per watch action. Volume, play, pause and music result events are not forwarded.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingDeviceControlPhone(
            new IDeviceControlPhoneModelState(){

                @Override
                public void rejectPhone()
                {
                    Logger.t("BleModule").i("手表提示:请挂断来电\n");
                    sendMsg(callback,"挂断来电",null,200);
                }

                @Override
                public void cliencePhone()
                {
                    Logger.t("BleModule").i("手表提示:请来电静音\n");
                    sendMsg(callback,"来电静音",null,200);
                }




                @Override
                public void voiceUp()
                {}

                @Override
                public void voiceDown()
                {}

                // Per the log text, type 1 is a single tap and 2 a double tap. The raw type is
                // appended to the message.
                @Override
                public void knocknotify(int type)
                {
                    Logger.t("BleModule").i("手表提示:敲击提醒，1表示单击，2表示双击\n");
                    sendMsg(callback,"敲击提醒："+type,null,200);
                }


                @Override
                public void sos()
                {
                    Logger.t("BleModule").i("手表提示:sos\n");
                    sendMsg(callback,"sos",null,200);
                }

                @Override
                public void nextMusic()
                {
                    Logger.t("BleModule").i("手表提示:下一曲\n");
                    sendMsg(callback,"下一曲",null,200);
                }

                @Override
                public void previousMusic()
                {
                    Logger.t("BleModule").i("手表提示:上一曲\n");
                    sendMsg(callback,"上一曲",null,200);
                }
                

                @Override
                public void pauseMusic()
                {}
                

                @Override
                public void pauseAndPlayMusic()
                {
                    Logger.t("BleModule").i("手表提示:暂停和播放\n");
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
                    Logger.t("BleModule").i("手表提示:手表进入ptt模式\n");
                    sendMsg(callback,"手表进入ptt模式",null,200);
                }
                

                @Override
                public void outPttModel()
                {
                    Logger.t("BleModule").i("手表提示:手表退出ptt模式\n");
                    sendMsg(callback,"手表退出ptt模式",null,200);
                }

            }
            );  
	}
    
    
    /**
     * The start message (200) is sent before the request. Each fatigue result then arrives with
     * code 1 and the same data1/data2 payload as readSocialMsg.
     */
    @UniJSMethod(uiThread = true)
    //开始检测疲劳度
    public void startDetectFatigue(JSONObject options, UniJSCallback callback) {  
        
        sendMsg(callback,"疲劳度数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).startDetectFatigue(
            writeResponse, 
            new IFatigueDataListener() {
                @Override
                public void onFatigueDataListener(final FatigueData fatigueData)
                {
                    String mSettingDataOnS = "疲劳度-开始:\n" + fatigueData.toString();
                    Logger.t("BleModule").i(mSettingDataOnS);

                    Object a = JSONArray.toJSON( fatigueData );

                    JSONObject object = new JSONObject();
                    object.put("data1",fatigueData.toString());
                    object.put("data2",a);

                    sendMsg(callback,"疲劳度数据返回",object.toJSONString(),1);
                }
            }
            
        );
    }
    
    
	//设置女性状态
    @UniJSMethod(uiThread = true)
    public void settingWomenState(JSONObject options, UniJSCallback callback) {  

        // status decides which keys are read. MENES and PREREADY use menseLength, menesInterval
        // and one date (year, month, day). PREING uses two dates (year/month/day and
        // year2/month2/day2). MAMAMI uses all of these plus sex.
        String status = options.getString("status");
        
        WomenSetting settingWomenItem = null;
        
        // The enum is derived from the same string, but the branches below compare the raw string,
        // not the enum.
        EWomenStatus eWomenStatus = getEWomenStatus(status);
        
        if ( status.equals("MENES") || status.equals("PREREADY") ) {
            // Missing numeric keys read as 0, so an omitted date becomes TimeData(0, 0, 0).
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
                    
            // Any sex value other than "WOMEN" keeps MAN.
            ESex sex = ESex.MAN;
            String sex0 = options.getString("sex");
            if (sex0.equals("MAN")){
                sex = ESex.MAN;    
            }
            else if (sex0.equals("WOMEN")){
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
    
        // For a status outside the four handled above, settingWomenItem is still null here.
        // Success is reported only when the device reply arrives.
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).settingWomenState(
            writeResponse, 
            new IWomenDataListener(){
                @Override
                public void onWomenDataChange(final WomenData womenData){
                    String s = "女性状态-设置:\n" + womenData.toString();
                    Logger.t("BleModule").i(s);

                    sendMsg(callback,"设置女性状态",null,200);
                }
            }, 
            settingWomenItem
         );   
	}
    /**
     * Reads the current state. Code 200 is sent on request, then code 1 with data1 text and data2
     * object, as in readSocialMsg.
     */
    @UniJSMethod(uiThread = true)
    public void readWomenState(JSONObject options, UniJSCallback callback) {  
        
        sendMsg(callback,"女性状态数据读取开始",null,200);
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).readWomenState(
            writeResponse, 
            new IWomenDataListener(){
                @Override
                public void onWomenDataChange(final WomenData womenData){
                    String s = "女性状态-读取:\n" + womenData.toString();
                    Logger.t("BleModule").i(s);

                    Object a = JSONArray.toJSON( womenData );


                    JSONObject object = new JSONObject();
                    object.put("data1",womenData.toString());
                    object.put("data2",a);

                    sendMsg(callback,"女性状态数据返回",object.toJSONString(),1);
                }
            }
            );
	}
    
    
    /**
     * Unlike startDetectFatigue, nothing is sent on request. The only callback is 200, sent when
     * the device answers the stop.
     */
    @UniJSMethod(uiThread = true)
    public void stopDetectFatigue(JSONObject options, UniJSCallback callback) {  
        
        VPOperateManager.getMangerInstance(mUniSDKInstance.getContext()).stopDetectFatigue(
            writeResponse, 
            new IFatigueDataListener() {
                @Override
                public void onFatigueDataListener(final FatigueData fatigueData)
                {
                    String mSettingDataOnS = "疲劳度-结束:\n" + fatigueData.toString();
                    Logger.t("BleModule").i(mSettingDataOnS);

                    sendMsg(callback,"疲劳度数据读取结束",null,200);
                }
            }

		);
	}
    
    
}
