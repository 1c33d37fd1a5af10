package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.LanguageData;

/** Stand-in for the watch SDK's ILanguageDataListener, written from this module's calls: hears the watch language setting. */
public interface ILanguageDataListener {
    void onLanguageDataChange(LanguageData languageData);
}
