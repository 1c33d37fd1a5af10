package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;

/**
 * Stand-in for the watch SDK's SportData, written from this module's calls: the current step count with its distance
 * and calories.
 */
public class SportData extends Model {
    private int step;
    private double dis;
    private double kcal;
    private int calcType;
    private int triaxialX;
    private int triaxialY;
    private int triaxialZ;

    public int getStep() {
        return step;
    }

    public double getDis() {
        return dis;
    }

    public double getKcal() {
        return kcal;
    }

    public int getCalcType() {
        return calcType;
    }

    public int getTriaxialX() {
        return triaxialX;
    }

    public int getTriaxialY() {
        return triaxialY;
    }

    public int getTriaxialZ() {
        return triaxialZ;
    }
}
