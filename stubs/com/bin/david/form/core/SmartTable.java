// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.ArrayTableData;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Rect rect = new Rect();
    private ArrayTableData<T> tableData;
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private int titleHeight;
    private int contentWidth;
    private int contentHeight;
    private float lastX;
    private float lastY;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(ArrayTableData<T> tableData) {
        this.tableData = tableData;
        measureTable();
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private void measureTable() {
        List<Column<T>> columns = tableData.getColumns();
        int rows = 0;
        for (Column<T> column : columns) {
            rows = Math.max(rows, column.getDatas().size());
        }
        Paint paint = config.getPaint();
        config.getColumnTitleStyle().fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        titleHeight = (int) (fm.descent - fm.ascent) + 2 * config.getVerticalPadding();
        widths = new int[columns.size()];
        heights = new int[rows];
        for (int c = 0; c < columns.size(); c++) {
            Column<T> column = columns.get(c);
            widths[c] = (int) paint.measureText(column.getColumnName()) + 2 * config.getHorizontalPadding();
            for (int r = 0; r < column.getDatas().size(); r++) {
                widths[c] = Math.max(widths[c], column.getDrawFormat().measureWidth(column, r, config) + 2 * config.getHorizontalPadding());
                heights[r] = Math.max(heights[r], column.getDrawFormat().measureHeight(column, r, config) + 2 * config.getVerticalPadding());
            }
        }
        contentWidth = 0;
        for (int w : widths) contentWidth += w;
        contentHeight = titleHeight;
        for (int h : heights) contentHeight += h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        List<Column<T>> columns = tableData.getColumns();
        Paint paint = config.getPaint();
        int titleTop = config.isFixedTitle() ? getScrollY() : 0;
        int save = canvas.save();
        canvas.clipRect(getScrollX(), titleTop + titleHeight, getScrollX() + getWidth(), getScrollY() + getHeight());
        int left = 0;
        for (int c = 0; c < columns.size(); c++) {
            Column<T> column = columns.get(c);
            int top = titleHeight;
            for (int r = 0; r < column.getDatas().size(); r++) {
                rect.set(left, top, left + widths[c], top + heights[r]);
                CellInfo<T> info = new CellInfo<>();
                info.data = column.getDatas().get(r);
                info.row = r;
                info.column = column;
                new FontStyle().fillPaint(paint);
                column.getDrawFormat().draw(canvas, rect, info, config);
                if (config.getContentGridStyle() != null) {
                    config.getContentGridStyle().fillPaint(paint);
                    canvas.drawRect(rect, paint);
                }
                top += heights[r];
            }
            left += widths[c];
        }
        canvas.restoreToCount(save);
        left = 0;
        for (int c = 0; c < columns.size(); c++) {
            config.getColumnTitleStyle().fillPaint(paint);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = titleTop + titleHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(columns.get(c).getColumnName(), left + widths[c] / 2f, baseline, paint);
            left += widths[c];
        }
    }

    /**
     * Only drag-scrolls by the finger's movement, clamped to the content size; there is no pinch
     * zoom, which the library offers when zoom is turned on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int maxX = Math.max(0, contentWidth - getWidth());
            int maxY = Math.max(0, contentHeight - getHeight());
            int x = (int) Math.max(0, Math.min(maxX, getScrollX() + lastX - event.getX()));
            int y = (int) Math.max(0, Math.min(maxY, getScrollY() + lastY - event.getY()));
            scrollTo(x, y);
            if ((maxX > 0 || maxY > 0) && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
