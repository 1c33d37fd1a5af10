/*
 * Nothing assigns the fields in this stub, so both getters return 0, unlike the SDK's value from
 * the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's ScreenStyleData, written from this module's calls: the screen style (watch face) number.
 */
public class ScreenStyleData extends Model {
    private int status;
    private int screenStyle;

    public int getStatus() {
        return status;
    }

    public int getscreenStyle() {
        return screenStyle;
    }
}
