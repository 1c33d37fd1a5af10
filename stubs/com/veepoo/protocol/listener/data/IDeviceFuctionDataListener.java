package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;

/** Stand-in for the watch SDK's IDeviceFuctionDataListener, written from this module's calls: hears which functions the watch supports. */
public interface IDeviceFuctionDataListener {
    void onFunctionSupportDataChange(FunctionDeviceSupportData functionDeviceSupportData);
}
