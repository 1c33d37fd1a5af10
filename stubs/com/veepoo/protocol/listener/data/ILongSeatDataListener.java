package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.LongSeatData;

/** Stand-in for the watch SDK's ILongSeatDataListener, written from this module's calls: hears the sedentary reminder setting. */
public interface ILongSeatDataListener {
    void onLongSeatDataChange(LongSeatData longSeatData);
}
