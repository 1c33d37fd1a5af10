package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.ESex;
import com.veepoo.protocol.model.enums.EWomenStatus;

/**
 * Stand-in for the watch SDK's WomenData, written from this module's calls: the women's health state and its cycle
 * dates.
 */
public class WomenData extends Model {
    private EWomenStatus status;
    private int menseLength;
    private int menesInterval;
    private TimeData menseBeginTime;
    private TimeData menseEndTime;
    private ESex sex;
}
