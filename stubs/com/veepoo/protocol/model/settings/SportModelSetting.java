package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's SportModelSetting, written from this module's calls: which sport a multi-sport
 * session starts.
 */
public class SportModelSetting extends Model {
    private int sportType;

    private SportModelSetting() {
    }

    public SportModelSetting(int sportType) {
        this.sportType = sportType;
    }
}
