// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
