package com.lantarel.beleaf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose image is clipped to the oval of its bounds. The background (a GradientDrawable
 * tinted by HubDeviceAdapter) is drawn as usual.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
