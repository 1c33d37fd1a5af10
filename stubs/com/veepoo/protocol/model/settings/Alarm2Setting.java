package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's Alarm2Setting, written from this module's calls: one new-kind alarm, sent on
 * add, change and delete, and read back in AlarmData2's list. The watch gives it its alarmId on add.
 */
public class Alarm2Setting extends Model {
    private boolean maFlag;
    private String bluetoothAddress;
    private int alarmId;
    private int alarmHour;
    private int alarmMinute;
    private String repeatStatus;
    private String unRepeatDate;
    private int scene;
    private boolean isOpen;

    public Alarm2Setting() {
    }

    public Alarm2Setting(int hour, int minute, String repeatStatus, int scene, String unRepeatDate, boolean isOpen) {
        this.alarmHour = hour;
        this.alarmMinute = minute;
        this.repeatStatus = repeatStatus;
        this.scene = scene;
        this.unRepeatDate = unRepeatDate;
        this.isOpen = isOpen;
    }

    public boolean getMAFlag() {
        return maFlag;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public String getRepeatStatus() {
        return repeatStatus;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public String getUnRepeatDate() {
        return unRepeatDate;
    }

    public void setUnRepeatDate(String unRepeatDate) {
        this.unRepeatDate = unRepeatDate;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
