package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's EFunctionStatus, written from this module's calls: whether a watch function is
 * supported, and if so whether it is on.
 */
public enum EFunctionStatus {
    UNSUPPORT,
    SUPPORT,
    SUPPORT_OPEN,
    SUPPORT_CLOSE,
    UNKONW
}
