package com.veepoo.protocol.model.enums;

/**
 * Stand-in for the watch SDK's EOprateStauts: the outcome of an operation such as syncPersonInfo. The module names
 * no constant; SUCCESS lets the simulated watch answer.
 */
public enum EOprateStauts {
    SUCCESS
}
