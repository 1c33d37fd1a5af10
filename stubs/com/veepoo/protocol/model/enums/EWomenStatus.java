package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's EWomenStatus, written from this module's calls: the women's-health mode (NONE,
 * menses, preparing for pregnancy, pregnant, mother).
 */
public enum EWomenStatus {
    NONE,
    MENES,
    PREREADY,
    PREING,
    MAMAMI
}
