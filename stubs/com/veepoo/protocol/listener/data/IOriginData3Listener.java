package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.HRVOriginData;
import com.veepoo.protocol.model.datas.OriginData3;
import com.veepoo.protocol.model.datas.OriginHalfHourData;
import com.veepoo.protocol.model.datas.Spo2hOriginData;
import java.util.List;

/** Stand-in for the watch SDK's IOriginData3Listener, written from this module's calls: hears lists of five-minute, HRV and SpO2 health records (protocol 3). */
public interface IOriginData3Listener extends IOriginProgressListener {
    void onOriginFiveMinuteListDataChange(List<OriginData3> originDataList);
    void onOriginHalfHourDataChange(OriginHalfHourData originHalfHourData);
    void onOriginHRVOriginListDataChange(List<HRVOriginData> originDataList);
    void onOriginSpo2OriginListDataChange(List<Spo2hOriginData> originDataList);
}
