package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.settings.AlarmSetting;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the watch SDK's AlarmData, written from this module's calls: the alarms (old kind) the watch holds. */
public class AlarmData extends Model {
    private List<AlarmSetting> alarmSettingList = new ArrayList<AlarmSetting>();
}
