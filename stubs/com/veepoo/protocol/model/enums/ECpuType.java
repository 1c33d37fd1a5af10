package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's ECpuType, written from this module's calls: the chip of a watch in OAD mode (NORIC
 * goes to the Nordic DFU, HUITOP to EasyDfu2).
 */
public enum ECpuType {
    NORIC,
    HUITOP
}
