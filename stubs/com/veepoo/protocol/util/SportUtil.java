package com.veepoo.protocol.util;

import com.veepoo.protocol.model.enums.ESex;

// Formula: steps target = 10000 a day for a man, 9000 for a woman, plus 500 for each BMI point above 24
// (BMI = weight (kg) / height (m) squared); stride (cm) = height (cm) x 0.415 for a man, x 0.413 for a woman;
// distance target (km) = steps target x stride / 100000, rounded to 0.01 km;
// kcal target = distance (km) x weight (kg) x 1.036 (old calculation) or x 0.75 (new calculation), rounded to 0.1 kcal.
/** Stand-in for the watch SDK's SportUtil, written from this module's calls: daily targets from sex, weight and height. */
public class SportUtil {
    private static final double MAN_STRIDE_FACTOR = 0.415;
    private static final double WOMAN_STRIDE_FACTOR = 0.413;
    private static final double OLD_KCAL_FACTOR = 1.036;
    private static final double NEW_KCAL_FACTOR = 0.75;

    public static int getAimSportCount(ESex sex, double weight, double height) {
        double bmi = weight / Math.pow(height / 100.0, 2);
        return (sex == ESex.WOMEN ? 9000 : 10000) + (int) Math.max(0, Math.round((bmi - 24) * 500));
    }

    public static double getAimDistance(ESex sex, double weight, double height) {
        double strideCm = height * (sex == ESex.WOMEN ? WOMAN_STRIDE_FACTOR : MAN_STRIDE_FACTOR);
        double km = getAimSportCount(sex, weight, height) * strideCm / 100000.0;
        return Math.round(km * 100.0) / 100.0;
    }

    public static double getAimKcal(ESex sex, double weight, double height, boolean isNewSportCalc) {
        double factor = isNewSportCalc ? NEW_KCAL_FACTOR : OLD_KCAL_FACTOR;
        double kcal = getAimDistance(sex, weight, height) * weight * factor;
        return Math.round(kcal * 10.0) / 10.0;
    }
}
