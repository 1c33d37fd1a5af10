package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.Spo2hOriginData;

/** Stand-in for the watch SDK's ISpo2hOriginDataListener, written from this module's calls: hears SpO2 records and read progress. */
public interface ISpo2hOriginDataListener {
    void onReadOriginProgress(float progress);
    void onReadOriginProgressDetail(int date, String dateStr, int allPackage, int currentPackage);
    void onSpo2hOriginListener(Spo2hOriginData spo2hOriginData);
    void onReadOriginComplete();
}
