package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.SportModelStateData;

/** Stand-in for the watch SDK's ISportModelStateListener, written from this module's calls: hears the state of the watch's sport mode. */
public interface ISportModelStateListener {
    void onSportModelStateChange(SportModelStateData sportModelStateData);
}
