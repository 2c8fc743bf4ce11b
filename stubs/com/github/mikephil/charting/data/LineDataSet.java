// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = color;
    private boolean visible = true;
    private boolean drawCircles = true;
    private boolean drawIcons;
    private boolean drawCircleHole = true;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private float formLineWidth;
    private float formSize;
    private DashPathEffect formLineDashEffect;
    private int valueTextColor;
    private float valueTextSize;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals != null ? yVals : new ArrayList<>();
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setValues(List<Entry> values) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public void notifyDataSetChanged() {
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    /**
     * The index is ignored, so all entries share one circle colour, where the library cycles a
     * colour list by index.
     */
    @Override
    public int getCircleColor(int index) {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /**
     * Stored but not read: circles are always drawn solid here, while the library draws a hole by
     * default.
     */
    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        this.formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    /**
     * Empty here; the library switches the highlight line to a dashed effect.
     */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }
}
