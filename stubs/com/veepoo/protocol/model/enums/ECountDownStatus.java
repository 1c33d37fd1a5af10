package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's ECountDownStatus, written from this module's calls: a countdown is still counting,
 * or has ended.
 */
public enum ECountDownStatus {
    COUNT_ING,
    COUNT_END
}
