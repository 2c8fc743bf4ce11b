/*
 * Shows one number for the highlighted point in a single text view, placed centred above the point
 * by getOffset.
 */
package com.lantarel.beleaf.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.lantarel.beleaf.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * The constructor takes a layout id rather than the (Context, AttributeSet) pair, so this view
 * cannot be inflated from XML, and lint's warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class BMarkerView extends MarkerView {

    private final TextView tvContent;

    public BMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high and all other entries show y. Both use zero decimals with
        // thousands grouping.
        if (e instanceof CandleEntry ce) {
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
        }
        super.refreshContent(e, highlight);
    }
}
