package com.veepoo.protocol.model.enums;

/** Stand-in for the watch SDK's ELanguage, written from this module's calls: the watch's display language. */
public enum ELanguage {
    CHINA,
    ENGLISH
}
