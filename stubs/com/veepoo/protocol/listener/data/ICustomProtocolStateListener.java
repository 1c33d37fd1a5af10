package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AutoDetectStateData;

/** Stand-in for the watch SDK's ICustomProtocolStateListener, written from this module's calls: hears the S22 automatic detection state. */
public interface ICustomProtocolStateListener {
    void onS22AutoDetectStateChangeListener(AutoDetectStateData autoDetectStateData);
}
