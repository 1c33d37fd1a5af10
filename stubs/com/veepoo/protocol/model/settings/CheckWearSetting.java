package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's CheckWearSetting, written from this module's calls: the wear-detection switch. */
public class CheckWearSetting extends Model {
    private boolean isOpen;

    public CheckWearSetting() {
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
