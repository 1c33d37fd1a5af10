/*
 * The lists start empty and nothing fills them in this stub, so the getters give empty lists and
 * getAllStep returns 0, unlike the SDK's day of data.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the watch SDK's OriginHalfHourData, written from this module's calls: a day's half-hour heart-rate,
 * blood-pressure and sport lists and its step total.
 */
public class OriginHalfHourData extends Model {
    private List<HalfHourRateData> halfHourRateDatas = new ArrayList<HalfHourRateData>();
    private List<HalfHourBpData> halfHourBps = new ArrayList<HalfHourBpData>();
    private List<HalfHourSportData> halfHourSportDatas = new ArrayList<HalfHourSportData>();
    private int allStep;

    public List<HalfHourRateData> getHalfHourRateDatas() {
        return halfHourRateDatas;
    }

    public List<HalfHourBpData> getHalfHourBps() {
        return halfHourBps;
    }

    public List<HalfHourSportData> getHalfHourSportDatas() {
        return halfHourSportDatas;
    }

    public int getAllStep() {
        return allStep;
    }
}
