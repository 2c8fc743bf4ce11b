/*
 * Builds a table of vapour pressure deficit values over a fixed grid of temperatures and relative
 * humidities, and colours each cell by range. buildTable fills a column-major array whose first
 * column holds temperature labels and whose following columns each hold one humidity, from 90%
 * down to 30%. Each value is the Tetens saturation pressure 0.6107 * 10^(7.5T / (T + 237.3)) kPa
 * times (1 - RH). The draw format sizes cells from the screen width and columnCount, and picks a
 * colour from the cell text.
 */
package com.lantarel.beleaf.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import butterknife.BindView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.utils.ShareInfo;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.ArrayTableData;
import com.bin.david.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;

public class VPDChartActivity extends BaseActivity {

    @BindView(R.id.table)
    public SmartTable<String> table;

    /**
     * 14 = 1 label column plus 13 humidity columns (90 to 30 in steps of 5). It sets both the
     * array length and the cell size.
     */
    public int columnCount;

    /**
     * Used by the anonymous draw format to read the column count when it measures cells.
     */
    public static int getColumnCount(VPDChartActivity activity) {
        return activity.columnCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vpd_chart;
    }

    @Override
    public void initData() {
        setTitle(R.string.vpdchart);
        buildTable();
    }

    public final void buildTable() {

        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 15.0F));


        List<String> columnNames = new ArrayList<>();
        columnNames.add("T\\H");

        // Fahrenheit covers 68 to 90 (23 rows) and Celsius covers 20 to 31 (12 rows).
        int tempmax = 0;
        int tempmin = 0;
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            tempmax = 90;
            tempmin = 68;
        } else {
            tempmax = 31;
            tempmin = 20;
        }
        columnCount = 14;
        String[][] contents = new String[columnCount][];
        int i = 0;
        // The index tempmax - temperature puts the highest temperature at index 0, so rows run
        // from hot to cool.
        String[] row0 = new String[tempmax - tempmin + 1];
        for (int temperature = tempmax; temperature >= tempmin; temperature--) {
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                row0[tempmax - temperature] = temperature + "℉";
            } else {
                row0[tempmax - temperature] = temperature + "℃";
            }
        }
        contents[i++] = row0;
        // 13 iterations fill contents[1] to contents[13]. A different humidity step would need a
        // matching columnCount, or the array index overflows.
        for (int humid = 90; humid >= 30; humid -= 5) {
            String[] row = new String[tempmax - tempmin + 1];
            for (int temperature = tempmax; temperature >= tempmin; temperature--) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    // Fahrenheit is converted to Celsius first because the formula works in
                    // Celsius. For 25 °C at 60%: 10^(187.5 / 262.3) ≈ 5.186, times 0.6107 ≈ 3.167,
                    // times 0.4 ≈ 1.27. Locale.US keeps the decimal point so that draw can parse
                    // the text with Float.valueOf.
                    row[tempmax - temperature] = String.format(Locale.US, "%.2f", 0.6107 * Math.pow(10, (7.5 * AppUtils.fahrenheitToCelsius(temperature) / (AppUtils.fahrenheitToCelsius(temperature) + 237.3))) * (1 - humid / 100.0f));
                } else {
                    row[tempmax - temperature] = String.format(Locale.US, "%.2f", 0.6107 * Math.pow(10, (7.5 * temperature / (temperature + 237.3))) * (1 - humid / 100.0f));
                }
            }
            contents[i++] = row;
            columnNames.add(humid + "%");
        }


        String[] columnNameArray = columnNames.toArray(new String[columnNames.size()]);

        // table appearance
        FontStyle headerStyle = new FontStyle(this, 10, androidx.core.content.ContextCompat.getColor(this, R.color.white));
        table.getConfig().setColumnTitleStyle(headerStyle);
        table.getConfig().setHorizontalPadding(0);
        table.getConfig().setShowXSequence(false).setShowYSequence(false).setShowTableTitle(false);
        table.getConfig().setFixedTitle(true);
        table.getConfig().setVerticalPadding(0);
        table.getConfig().setContentGridStyle(new LineStyle());

        // Each inner array of contents becomes one column, matching the 14 column names. The first
        // name is the T\H header over the temperature labels.
        ArrayTableData tableData =  ArrayTableData.create("", columnNameArray, contents, new IDrawFormat<String>() {
            @Override
            public int measureWidth(Column<String> column, int position, TableConfig info) {
                // Width and height use the same value, so cells are square. On a 1080-px screen at
                // density 3 this is (1080 - 120) / 14 = 68 px.
                return (VPDChartActivity.this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(VPDChartActivity.this, 40)) / getColumnCount(VPDChartActivity.this);
            }

            @Override
            public int measureHeight(Column<String> column, int position, TableConfig info) {
                return (VPDChartActivity.this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(VPDChartActivity.this, 40)) / getColumnCount(VPDChartActivity.this);
            }

            @Override
            public void draw(Canvas canvas, Rect rect, CellInfo<String> cellInfo, TableConfig column) {
                Paint paint= column.getPaint();
                String text=cellInfo.data;

                paint.setStyle(Paint.Style.FILL);
                int mcolor = R.color.darkblue;
                // Label cells are recognised by their degree sign and drawn black. Other cells are
                // parsed as numbers: 0.80 to 0.95 uses the vegetation colour, 0.96 to 1.15
                // flowering, 1.16 to 1.35 stress, and anything else dark blue. For example, 1.27
                // gets the stress colour.
                if (text.indexOf("℃") == -1 && text.indexOf("℉") == -1) {

                    float vpd = Float.valueOf(text);
                    if (AppUtils.isInRangeFloat(0.8f, 0.95f, vpd)) {
                        mcolor = R.color.vegetationColor;
                    } else if (AppUtils.isInRangeFloat(0.96f, 1.15f, vpd)) {
                        mcolor = R.color.floweringColor;
                    } else if (AppUtils.isInRangeFloat(1.16f, 1.35f, vpd)) {
                        mcolor = R.color.stressColor;
                    }
                } else {
                    mcolor = R.color.bgblack;
                }

                paint.setColor(androidx.core.content.ContextCompat.getColor(VPDChartActivity.this,mcolor));  //设置填充背景颜色
                // The 5-px inset on each side leaves gaps between cells. The text is then drawn at
                // the cell's centre point.
                canvas.drawRect(rect.left + 5, rect.top + 5, rect.right - 5, rect.bottom - 5, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(cellInfo.data, rect.left + rect.width() / 2.0f, rect.top + rect.height() / 2.0f, paint);
            }
        });
        table.setTableData(tableData);
    }
}
