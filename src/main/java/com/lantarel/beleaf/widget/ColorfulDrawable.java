/*
 * Paints its whole bounds in one colour whose hue moves from 0 to 360 every three seconds, driven
 * by a ValueAnimator that the first draw creates. Each animation frame stores the new hue and
 * invalidates the drawable, which calls draw again with the new colour. setAlpha and
 * setColorFilter act on the one shared Paint, so the alpha set from outside carries into every
 * computed colour.
 */
package com.lantarel.beleaf.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with a slowly cycling hue ("fluid"). The cycle starts when the drawable is
 * first drawn and runs until cancelFluid().
 */
public class ColorfulDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first draw and again after cancelFluid, so the next draw after a cancel
     * builds and starts a new animator.
     */
    private ValueAnimator fluidAnimator;
    private float hue;

    @Override
    public void draw(Canvas canvas) {
        if (fluidAnimator == null) {
            fluidAnimator = ValueAnimator.ofFloat(0f, 360f);
            fluidAnimator.setDuration(3000);
            fluidAnimator.setRepeatCount(ValueAnimator.INFINITE);
            fluidAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    hue = (float) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
            fluidAnimator.start();
        }
        // Saturation 0.5 and value 1 give a light tint; the paint's own alpha is passed in because
        // setColor would otherwise overwrite the alpha given to setAlpha.
        paint.setColor(Color.HSVToColor(paint.getAlpha(), new float[]{hue, 0.5f, 1f}));
        canvas.drawRect(getBounds(), paint);
    }

    public void cancelFluid() {
        if (fluidAnimator != null) {
            fluidAnimator.cancel();
            fluidAnimator = null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
