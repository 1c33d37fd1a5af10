package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's CheckWearData, written from this module's calls: whether wear detection is on. */
public class CheckWearData extends Model {
    private boolean isOpen;
}
