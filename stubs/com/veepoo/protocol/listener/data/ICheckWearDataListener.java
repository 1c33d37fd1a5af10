package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.CheckWearData;

/** Stand-in for the watch SDK's ICheckWearDataListener, written from this module's calls: hears the wear-detection setting. */
public interface ICheckWearDataListener {
    void onCheckWearDataChange(CheckWearData checkWearData);
}
