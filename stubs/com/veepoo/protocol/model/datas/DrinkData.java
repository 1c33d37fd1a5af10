/*
 * No field is assigned in this stub, so the getters return null, 0 or false, unlike the SDK's
 * record from the watch.
 */
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/** Stand-in for the watch SDK's DrinkData, written from this module's calls: one drinking record. */
public class DrinkData extends Model {
    private TimeData drinkStartTime;
    private TimeData drinkWakeupTime;
    private int drinkLevel;
    private boolean drinkAllergy;

    public TimeData getDrinkStartTime() {
        return drinkStartTime;
    }

    public TimeData getDrinkWakeupTime() {
        return drinkWakeupTime;
    }

    public int getDrinkLevel() {
        return drinkLevel;
    }

    public boolean isDrinkAllergy() {
        return drinkAllergy;
    }
}
