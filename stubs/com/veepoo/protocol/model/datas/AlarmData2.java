package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.settings.Alarm2Setting;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the watch SDK's AlarmData2, written from this module's calls: the alarms (new kind) the watch holds. */
public class AlarmData2 extends Model {
    private List<Alarm2Setting> alarm2SettingList = new ArrayList<Alarm2Setting>();

    public List<Alarm2Setting> getAlarm2SettingList() {
        return alarm2SettingList;
    }
}
