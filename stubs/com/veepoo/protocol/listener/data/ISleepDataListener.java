package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.SleepData;

/** Stand-in for the watch SDK's ISleepDataListener, written from this module's calls: hears sleep records and the progress of reading them. */
public interface ISleepDataListener {
    void onSleepDataChange(SleepData sleepData);
    void onSleepProgress(float progress);
    void onSleepProgressDetail(String day, int packagenumber);
    void onReadSleepComplete();
}
