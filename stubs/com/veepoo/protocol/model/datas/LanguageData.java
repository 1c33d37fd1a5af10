package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.ELanguage;

/** Stand-in for the watch SDK's LanguageData, written from this module's calls: the language the watch shows. */
public class LanguageData extends Model {
    private ELanguage language;
}
