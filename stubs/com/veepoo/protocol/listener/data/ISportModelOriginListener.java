package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.SportModelOriginHeadData;
import com.veepoo.protocol.model.datas.SportModelOriginItemData;
import java.util.List;

/** Stand-in for the watch SDK's ISportModelOriginListener, written from this module's calls: hears sport-mode record headers, items and read progress. */
public interface ISportModelOriginListener {
    void onReadOriginProgress(float progress);
    void onReadOriginProgressDetail(int date, String datestr, int all, int current);
    void onHeadChangeListListener(SportModelOriginHeadData sportModelOriginHeadData);
    void onItemChangeListListener(List<SportModelOriginItemData> sportModelOriginItemDataList);
    void onReadOriginComplete();
}
