package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's ECameraStatus: the watch's camera-mode state reported to ICameraDataListener. The
 * module names no constant; these two let the simulated watch report start and stop.
 */
public enum ECameraStatus {
    OPEN,
    CLOSE
}
