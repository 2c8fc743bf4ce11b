/*
 * A Material button whose background tint switches between two color resources as it is enabled or
 * disabled, and which stores its laid-out width and height in public fields. It also holds a
 * ColorfulDrawable: the button redraws itself when that drawable invalidates and calls cancelFluid
 * on it when the view is detached from the window.
 */
package com.lantarel.beleaf.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lantarel.beleaf.R;
import com.google.android.material.button.MaterialButton;

public class SaveMaterialButton extends MaterialButton {

    private ColorfulDrawable colorfulDrawable = new ColorfulDrawable();
    public float width;//按钮的宽度
    public float height;//按钮的高度
    private static final boolean flashTip = false;
    public SaveMaterialButton(Context context) {
        super(context);
    }

    public SaveMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaveMaterialButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        // Other drawables get only the superclass handling; an invalidation from this drawable
        // redraws the whole button.
        if (drawable.equals(colorfulDrawable)) {
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        colorfulDrawable.cancelFluid();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        isEnabled();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Updated on every layout pass, so the public fields always match the latest laid-out
        // size.
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each call replaces the tint, so the color always follows the most recent enabled state.
        if (enabled) {
            setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.saveEnabled)));
        } else {
            setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.saveDisabled)));
        }
    }
}
