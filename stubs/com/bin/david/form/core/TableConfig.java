// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.core;

import android.graphics.Paint;

import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FontStyle columnTitleStyle = new FontStyle();
    private LineStyle contentGridStyle;
    private boolean fixedTitle;
    private int horizontalPadding = 10;
    private int verticalPadding = 10;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showTableTitle = true;

    public Paint getPaint() {
        return paint;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        this.columnTitleStyle = style;
        return this;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public TableConfig setContentGridStyle(LineStyle style) {
        this.contentGridStyle = style;
        return this;
    }

    public boolean isFixedTitle() {
        return fixedTitle;
    }

    public TableConfig setFixedTitle(boolean fixedTitle) {
        this.fixedTitle = fixedTitle;
        return this;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public TableConfig setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
        return this;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public TableConfig setVerticalPadding(int padding) {
        this.verticalPadding = padding;
        return this;
    }

    /**
     * These three show flags are stored but never read: this stub draws no row or column number
     * headers and no table title, while the library draws them whenever the flags are true.
     */
    public TableConfig setShowXSequence(boolean show) {
        this.showXSequence = show;
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        this.showYSequence = show;
        return this;
    }

    public TableConfig setShowTableTitle(boolean show) {
        this.showTableTitle = show;
        return this;
    }
}
