package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AlarmData2;

/** Stand-in for the watch SDK's IAlarm2DataListListener, written from this module's calls: hears the new-kind alarm list. */
public interface IAlarm2DataListListener {
    void onAlarmDataChangeListListener(AlarmData2 alarmData2);
}
