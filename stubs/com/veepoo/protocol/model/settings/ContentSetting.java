package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.ESocailMsg;

/**
 * Stand-in for the watch SDK's ContentSetting, written from this module's calls: a message notice sent to the
 * watch, by kind.
 */
public abstract class ContentSetting extends Model {
    private ESocailMsg eSocailMsg;

    protected ContentSetting() {
    }

    protected ContentSetting(ESocailMsg eSocailMsg) {
        this.eSocailMsg = eSocailMsg;
    }
}
