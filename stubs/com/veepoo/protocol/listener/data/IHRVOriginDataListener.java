package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.HRVOriginData;

/** Stand-in for the watch SDK's IHRVOriginDataListener, written from this module's calls: hears HRV records, daily HRV scores and read progress. */
public interface IHRVOriginDataListener {
    void onReadOriginProgress(float progress);
    void onReadOriginProgressDetail(int day, String date, int packageAllSize, int currentPackageIndex);
    void onHRVOriginListener(HRVOriginData hrvOriginData);
    void onDayHrvScore(int day, String date, int score);
    void onReadOriginComplete();
}
