// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private LineData mData;
    private Entry mHighlightEntry;
    private Highlight mHighlight;
    private float mMinX, mMaxX, mMinY, mMaxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(ChartData<ILineDataSet> data) {
        // Takes any ChartData and wraps non-LineData sets; the library's setData accepts LineData
        // only.
        mData = data == null || data instanceof LineData ? (LineData) data : new LineData(data.getDataSets());
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    private boolean computeBounds() {
        boolean any = false;
        mMinX = mMinY = Float.MAX_VALUE;
        mMaxX = mMaxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                if (set == null || !set.isVisible()) continue;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    mMinX = Math.min(mMinX, e.getX());
                    mMaxX = Math.max(mMaxX, e.getX());
                    mMinY = Math.min(mMinY, e.getY());
                    mMaxY = Math.max(mMaxY, e.getY());
                    any = true;
                }
            }
        }
        if (mMaxX == mMinX) {
            mMinX -= 0.5f;
            mMaxX += 0.5f;
        }
        if (mMaxY == mMinY) {
            mMinY -= 1f;
            mMaxY += 1f;
        }
        float density = getResources().getDisplayMetrics().density;
        float labels = mXAxis.isEnabled() ? mXAxis.getTextSize() * density + Math.max(0f, mXAxis.getYOffset()) * density + 6 * density : 0f;
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float pad = 15 * density;
        mContent.set(pad, pad + (bottom ? 0 : labels), getWidth() - pad, getHeight() - pad - (bottom ? labels : 0));
        return any;
    }

    private float px(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (!computeBounds()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        // Only lines, circles and the x axis are drawn; the library also draws both y axes and
        // value labels by default.
        for (ILineDataSet set : mData.getDataSets()) {
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor(0));
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, mPaint);
                }
            }
        }
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, density);
        }
        if (mHighlightEntry != null) {
            float x = px(mHighlightEntry.getX());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(density);
            mPaint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlightEntry, mHighlight);
                mMarker.draw(canvas, x, py(mHighlightEntry.getY()));
            }
        }
    }

    private void drawXAxis(Canvas canvas, float density) {
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float textSize = mXAxis.getTextSize() * density;
        float y = bottom ? mContent.bottom + textSize + mXAxis.getYOffset() * density + 4 * density : mContent.top - mXAxis.getYOffset() * density - 4 * density;
        y = Math.max(textSize, Math.min(y, getHeight()));
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(density);
            mPaint.setColor(Color.GRAY);
            float ay = bottom ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, ay, mContent.right, ay, mPaint);
        }
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels are always evenly spaced from min to max, as if forced; the library picks
            // rounded steps by granularity unless the count is forced.
            float value = count == 1 ? mMinX : mMinX + i * (mMaxX - mMinX) / (count - 1);
            float x = px(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            String label = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
            if (label == null) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float half = mPaint.measureText(label) / 2f;
            canvas.drawText(label, Math.max(half, Math.min(x, getWidth() - half)), y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        int action = event.getActionMasked();
        // Highlights on touch-down; the library highlights on tap-up, and tapping the same entry
        // again clears it, which never happens here.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mHighlightPerDragEnabled)) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            highlight(event.getX());
        }
        return true;
    }

    private void highlight(float touchX) {
        if (!computeBounds()) {
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            return;
        }
        // Only the first visible, non-empty set is searched, by x distance alone; the library
        // compares the closest entries of every set.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) continue;
            Entry best = set.getEntryForIndex(0);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(px(e.getX()) - touchX) < Math.abs(px(best.getX()) - touchX)) best = e;
            }
            if (best != mHighlightEntry) {
                mHighlightEntry = best;
                mHighlight = new Highlight(best.getX(), best.getY(), s);
                if (mSelectionListener != null) mSelectionListener.onValueSelected(best, mHighlight);
                invalidate();
            }
            return;
        }
    }
}
