package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.NightTurnWristeData;

/** Stand-in for the watch SDK's INightTurnWristeDataListener, written from this module's calls: hears the night turn-wrist setting. */
public interface INightTurnWristeDataListener {
    void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData);
}
