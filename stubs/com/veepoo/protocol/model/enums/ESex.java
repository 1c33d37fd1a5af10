package com.veepoo.protocol.model.enums;

/** Stand-in for the watch SDK's ESex, written from this module's calls. */
public enum ESex {
    MAN,
    WOMEN
}
