package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.HeartWaringData;

/** Stand-in for the watch SDK's IHeartWaringDataListener, written from this module's calls: hears the heart-rate alarm setting. */
public interface IHeartWaringDataListener {
    void onHeartWaringDataChange(HeartWaringData heartWaringData);
}
