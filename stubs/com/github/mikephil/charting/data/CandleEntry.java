// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float shadowHigh;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.shadowHigh = shadowH;
    }

    public float getHigh() {
        return shadowHigh;
    }
}
