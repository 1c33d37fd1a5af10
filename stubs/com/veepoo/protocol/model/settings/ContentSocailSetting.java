package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.enums.ESocailMsg;

/**
 * Stand-in for the watch SDK's ContentSocailSetting (spelling kept), written from this module's calls: an app
 * message notice.
 */
public class ContentSocailSetting extends ContentSetting {
    private String title;
    private String detail;

    private ContentSocailSetting() {
    }

    public ContentSocailSetting(ESocailMsg eSocailMsg, String title, String detail) {
        super(eSocailMsg);
        this.title = title;
        this.detail = detail;
    }
}
