// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

public class LineStyle {
    public void fillPaint(Paint paint) {
        paint.setColor(Color.parseColor("#e6e6e6"));
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.STROKE);
    }
}
