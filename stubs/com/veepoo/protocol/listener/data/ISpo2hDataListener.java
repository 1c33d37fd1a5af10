package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.Spo2hData;

/** Stand-in for the watch SDK's ISpo2hDataListener, written from this module's calls: hears SpO2 readings during a measurement. */
public interface ISpo2hDataListener {
    void onSpO2HADataChange(Spo2hData spo2hData);
}
