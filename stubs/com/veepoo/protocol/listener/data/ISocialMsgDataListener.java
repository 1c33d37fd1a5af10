package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FunctionSocailMsgData;

/** Stand-in for the watch SDK's ISocialMsgDataListener, written from this module's calls: hears which social message notifications the watch supports and has on. */
public interface ISocialMsgDataListener {
    void onSocialMsgSupportDataChange(FunctionSocailMsgData functionSocailMsgData);
    void onSocialMsgSupportDataChange2(FunctionSocailMsgData functionSocailMsgData);
}
