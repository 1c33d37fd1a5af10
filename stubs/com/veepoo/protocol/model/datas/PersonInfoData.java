package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.Model;
import com.veepoo.protocol.model.enums.ESex;

/**
 * Stand-in for the watch SDK's PersonInfoData, written from this module's calls: the wearer's sex, height, weight, age
 * and step goal.
 */
public class PersonInfoData extends Model {
    private ESex sex;
    private int height;
    private int weight;
    private int age;
    private int stepAim;

    private PersonInfoData() {
    }

    public PersonInfoData(ESex sex, int height, int weight, int age, int stepAim) {
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.stepAim = stepAim;
    }
}
