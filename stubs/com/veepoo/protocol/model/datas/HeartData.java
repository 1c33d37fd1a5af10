/*
 * Nothing assigns the fields in this stub, so both getters return 0, unlike the SDK's reading.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's HeartData, written from this module's calls: one heart-rate measurement reading. */
public class HeartData extends Model {
    private int heartStatus;
    private int data;

    public int getHeartStatus() {
        return heartStatus;
    }

    public int getData() {
        return data;
    }
}
