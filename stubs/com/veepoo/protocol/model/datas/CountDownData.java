/*
 * No field is assigned in this stub, so getters return 0, false or null, unlike the SDK's
 * countdown data from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.ECountDownStatus;

/** Stand-in for the watch SDK's CountDownData, written from this module's calls: one countdown snapshot. */
public class CountDownData extends Model {
    private boolean oprateSuccess;
    private int countDownID;
    private int countDownSecondWatch;
    private int countDownSecondApp;
    private boolean openWatchUI;
    private boolean countDownByWatch;
    private ECountDownStatus status;

    public boolean isOprateSuccess() {
        return oprateSuccess;
    }

    public int getCountDownID() {
        return countDownID;
    }

    public int getCountDownSecondWatch() {
        return countDownSecondWatch;
    }

    public int getCountDownSecondApp() {
        return countDownSecondApp;
    }

    public boolean isOpenWatchUI() {
        return openWatchUI;
    }

    public boolean isCountDownByWatch() {
        return countDownByWatch;
    }

    public ECountDownStatus getStatus() {
        return status;
    }
}
