package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.ESocailMsg;

/**
 * Stand-in for the watch SDK's ContentPhoneSetting, written from this module's calls: an incoming-call notice
 * (caller name optional).
 */
public class ContentPhoneSetting extends ContentSetting {
    private String name;
    private String phoneNumber;

    private ContentPhoneSetting() {
    }

    public ContentPhoneSetting(ESocailMsg eSocailMsg, String phoneNumber) {
        super(eSocailMsg);
        this.phoneNumber = phoneNumber;
    }

    public ContentPhoneSetting(ESocailMsg eSocailMsg, String name, String phoneNumber) {
        super(eSocailMsg);
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
