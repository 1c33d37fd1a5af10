package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.EcgDetectInfo;
import com.veepoo.protocol.model.datas.EcgDetectResult;
import com.veepoo.protocol.model.datas.EcgDetectState;

/** Stand-in for the watch SDK's IECGDetectListener, written from this module's calls: hears ECG measurement info, state, result and samples. */
public interface IECGDetectListener {
    void onEcgDetectInfoChange(EcgDetectInfo ecgDetectInfo);
    void onEcgDetectStateChange(EcgDetectState ecgDetectState);
    void onEcgDetectResultChange(EcgDetectResult ecgDetectResult);
    void onEcgADCChange(int[] ecgDetectADC);
}
