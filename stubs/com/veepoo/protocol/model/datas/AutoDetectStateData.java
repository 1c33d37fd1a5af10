package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Stand-in for the watch SDK's AutoDetectStateData, written from this module's calls: the S22 automatic detection
 * switches.
 */
public class AutoDetectStateData extends Model {
    private EFunctionStatus spo2h24Hour;
}
