package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.ESocailMsg;

/**
 * Stand-in for the watch SDK's ContentSmsSetting, written from this module's calls: an SMS notice (sender name
 * optional).
 */
public class ContentSmsSetting extends ContentSetting {
    private String name;
    private String phoneNumber;
    private String content;

    private ContentSmsSetting() {
    }

    public ContentSmsSetting(ESocailMsg eSocailMsg, String phoneNumber, String content) {
        super(eSocailMsg);
        this.phoneNumber = phoneNumber;
        this.content = content;
    }

    public ContentSmsSetting(ESocailMsg eSocailMsg, String name, String phoneNumber, String content) {
        super(eSocailMsg);
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.content = content;
    }
}
