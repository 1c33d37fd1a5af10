package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;

/** Stand-in for the watch SDK's IOriginDataListener, written from this module's calls: hears five-minute and half-hour health records (older protocol). */
public interface IOriginDataListener extends IOriginProgressListener {
    void onOringinFiveMinuteDataChange(OriginData originData);
    void onOringinHalfHourDataChange(OriginHalfHourData originHalfHourData);
}
