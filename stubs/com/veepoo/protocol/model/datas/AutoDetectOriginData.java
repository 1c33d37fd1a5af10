package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's AutoDetectOriginData, written from this module's calls: one S22 automatic detection
 * record.
 */
public class AutoDetectOriginData extends Model {
    private TimeData time;
    private int heartValue;
    private int oxygenValue;
}
