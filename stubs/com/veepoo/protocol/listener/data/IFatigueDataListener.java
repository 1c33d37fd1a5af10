package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FatigueData;

/** Stand-in for the watch SDK's IFatigueDataListener, written from this module's calls: hears fatigue readings during a measurement. */
public interface IFatigueDataListener {
    void onFatigueDataListener(FatigueData fatigueData);
}
