/*
 * Paints a filled, anti-aliased circle in one colour, with the constructor's size as the radius.
 * It reports an intrinsic width and height of twice that radius so a layout sizes it to fit the
 * circle.
 */
package com.lantarel.beleaf.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ShapeDrawable;

/**
 * description: 画圆柄的类
 */
public class CircleDrawable extends ShapeDrawable {

    private Paint mPaint;
    private int mRadio;

    public CircleDrawable(int size, int OnFocusColor) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(OnFocusColor);
        mRadio = size;
    }

    @Override
    public void draw(Canvas canvas) {
        // Centre x, centre y and radius are all mRadio, so the circle is measured from the canvas
        // origin. A size of 10 fills a 20x20 square centred at (10, 10).
        canvas.drawCircle(mRadio, mRadio, mRadio, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mRadio * 2;
    }

    @Override
    public int getIntrinsicHeight() {
        return mRadio * 2;
    }

}
