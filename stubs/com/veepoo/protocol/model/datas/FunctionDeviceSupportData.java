/*
 * Nothing assigns the fields here, so the enum getters return null and the int getters 0, unlike
 * the SDK's report from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.EFunctionStatus;

/**
 * Stand-in for the watch SDK's FunctionDeviceSupportData, written from this module's calls: what the watch supports, as
 * reported after the password check.
 */
public class FunctionDeviceSupportData extends Model {
    private EFunctionStatus newCalcSport;
    private int wathcDay;
    private int contactMsgLength;
    private int allMsgLength;
    private int originProtcolVersion;
    private EFunctionStatus precisionSleep;
    private EFunctionStatus angioAdjuster;

    public EFunctionStatus getNewCalcSport() {
        return newCalcSport;
    }

    public int getWathcDay() {
        return wathcDay;
    }

    public int getContactMsgLength() {
        return contactMsgLength;
    }

    public int getAllMsgLength() {
        return allMsgLength;
    }

    public int getOriginProtcolVersion() {
        return originProtcolVersion;
    }

    public EFunctionStatus getPrecisionSleep() {
        return precisionSleep;
    }

    public EFunctionStatus getAngioAdjuster() {
        return angioAdjuster;
    }
}
