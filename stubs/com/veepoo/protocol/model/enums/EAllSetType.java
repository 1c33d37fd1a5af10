package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's EAllSetType, written from this module's calls: which all-day setting an
 * AllSetSetting addresses.
 */
public enum EAllSetType {
    SPO2H_NIGHT_AUTO_DETECT
}
