package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.SportData;

/** Stand-in for the watch SDK's ISportDataListener, written from this module's calls: hears the current step count data. */
public interface ISportDataListener {
    void onSportDataChange(SportData sportData);
}
