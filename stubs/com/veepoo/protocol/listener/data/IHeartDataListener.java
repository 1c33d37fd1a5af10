package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.HeartData;

/** Stand-in for the watch SDK's IHeartDataListener, written from this module's calls: hears heart-rate readings during a measurement. */
public interface IHeartDataListener {
    void onDataChange(HeartData heartData);
}
