package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;

/** Stand-in for the watch SDK's IPttDetectListener, written from this module's calls: hears PTT mode in/out and its ECG info, state, result and samples. */
public interface IPttDetectListener {
    void inPttModel();
    void outPttModel();
    void onEcgADCChange(int[] ecgDetectADC);
    void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo);
    void onEcgDetectResultChange(EcgDetectResult ecgDetectResult);
    void onEcgDetectStateChange(EcgDetectState ecgDetectState);
}
