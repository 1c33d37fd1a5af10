package com.veepoo.protocol.model.enums;

/** Stand-in for the watch SDK's EBPDetectModel, written from this module's calls: the blood-pressure measuring mode. */
public enum EBPDetectModel {
    DETECT_MODEL_PUBLIC,
    DETECT_MODEL_PRIVATE
}
