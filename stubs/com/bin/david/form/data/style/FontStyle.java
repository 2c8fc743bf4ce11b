// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.utils.DensityUtils;

public class FontStyle {
    private static int defaultFontSize = 12;
    private static int defaultFontColor = Color.parseColor("#636363");
    private final int textSize;
    private final int textColor;

    public FontStyle() {
        this.textSize = defaultFontSize;
        this.textColor = defaultFontColor;
    }

    public FontStyle(Context context, int sp, int textColor) {
        this.textSize = DensityUtils.sp2px(context, sp);
        this.textColor = textColor;
    }

    public static void setDefaultTextSize(int defaultTextSize) {
        defaultFontSize = defaultTextSize;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
    }
}
