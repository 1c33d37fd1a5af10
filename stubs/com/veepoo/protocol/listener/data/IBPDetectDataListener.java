package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.BpData;

/** Stand-in for the watch SDK's IBPDetectDataListener, written from this module's calls: hears blood-pressure readings during a measurement. */
public interface IBPDetectDataListener {
    void onDataChange(BpData bpData);
}
