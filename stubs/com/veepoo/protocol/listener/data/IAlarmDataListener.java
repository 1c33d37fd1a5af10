package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AlarmData;

/** Stand-in for the watch SDK's IAlarmDataListener, written from this module's calls: hears the old-kind alarm settings. */
public interface IAlarmDataListener {
    void onAlarmDataChangeListener(AlarmData alarmData);
}
