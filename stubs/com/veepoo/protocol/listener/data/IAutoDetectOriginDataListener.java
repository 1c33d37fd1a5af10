package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AutoDetectOriginData;
import java.util.List;

/** Stand-in for the watch SDK's IAutoDetectOriginDataListener, written from this module's calls: hears the S22 automatic detection records. */
public interface IAutoDetectOriginDataListener {
    void onAutoDetectOriginDataChangeListener(List<AutoDetectOriginData> autoDetectOriginDataList);
}
