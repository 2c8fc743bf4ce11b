// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.utils;

import java.util.Locale;

public class Utils {
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, (separateThousands ? "%,." : "%.") + Math.max(0, digitCount) + "f", number);
    }
}
