package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.SleepData;

/** Stand-in for the watch SDK's IAllHealthDataListener, written from this module's calls: hears health and sleep records read in one pass. */
public interface IAllHealthDataListener {
    void onProgress(float progress);
    void onOringinFiveMinuteDataChange(OriginData mOriginData);
    void onOringinHalfHourDataChange(OriginHalfHourData mOriginHalfHourData);
    void onReadOriginComplete();
    void onSleepDataChange(SleepData sleepData);
    void onReadSleepComplete();
}
