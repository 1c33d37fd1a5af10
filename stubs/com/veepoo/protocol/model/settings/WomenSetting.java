package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.model.enums.ESex;
import com.veepoo.protocol.model.enums.EWomenStatus;

/**
 * Stand-in for the watch SDK's WomenSetting, written from this module's calls: the women's-health state.
 * MENES and PREREADY send menses length, interval and one date (the last menses began that day); PREING sends a begin and an end date;
 * MAMAMI sends length, interval, begin date, a sex and end date. Fields a form does not send stay unset.
 */
public class WomenSetting extends Model {
    private EWomenStatus status;
    private int menseLength;
    private int menesInterval;
    private TimeData menseBeginTime;
    private TimeData menseEndTime;
    private ESex sex;

    private WomenSetting() {
    }

    public WomenSetting(EWomenStatus eWomenStatus, int menseLength, int menesInterval, TimeData timeData) {
        this.status = eWomenStatus;
        this.menseLength = menseLength;
        this.menesInterval = menesInterval;
        this.menseBeginTime = timeData;
    }

    public WomenSetting(EWomenStatus eWomenStatus, TimeData menseBeginTime, TimeData menseEndTime) {
        this.status = eWomenStatus;
        this.menseBeginTime = menseBeginTime;
        this.menseEndTime = menseEndTime;
    }

    public WomenSetting(EWomenStatus eWomenStatus, int menseLength, int menesInterval, TimeData menseBeginTime,
            ESex sex, TimeData menseEndTime) {
        this.status = eWomenStatus;
        this.menseLength = menseLength;
        this.menesInterval = menesInterval;
        this.menseBeginTime = menseBeginTime;
        this.sex = sex;
        this.menseEndTime = menseEndTime;
    }
}
