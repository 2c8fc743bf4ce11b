// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /**
     * Never drawn here; the library draws the legend and description by default.
     */
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected MarkerView mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        this.mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.mTouchEnabled = enabled;
    }

    /**
     * Never read and not clamped; the library clamps it to 0–0.999.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.mDragDecelerationFrictionCoef = coef;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.mDrawGridBackground = enabled;
    }

    /**
     * Drag, scale and pinch flags go unread: this stub never pans or zooms.
     */
    public void setDragEnabled(boolean enabled) {
        this.mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.mScaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.mPinchZoom = enabled;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }
}
