package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AllSetData;

/** Stand-in for the watch SDK's IAllSetDataListener, written from this module's calls: hears an all-in-one setting (such as night SpO2 auto-detect) as the watch holds it. */
public interface IAllSetDataListener {
    void onAllSetDataChangeListener(AllSetData allSetDataCallBack);
}
