/*
 * Shows a chart of one pool's sensor history for one hub serial number, and lets the user toggle
 * curves and export the readings to a spreadsheet. On resume, loadOnUiThread hands off to
 * loadRecords, which loads every HubResonse for the serial number into hubResonses and calls
 * updateChart. updateChart picks the poolNo entry of each record, scales it into seven series and
 * installs them on the chart. The x-axis formatter and exportExcel read the same hubResonses list.
 * Series order 0 to 6 is shared by updateChart, GraphicClicked and toggleDataSet, so all three
 * must change together.
 */
package com.lantarel.beleaf.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubPoolResonse;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubResonseDao;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.BHIMarkerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import db.AppContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;
import app.util2.ExcelExporter;
import app.util2.PickerDialogs;

/**
 * Implements the chart selection listener so setupChart can register this activity, but both
 * callbacks are empty. The fields below are filled by HubPoolChartActivity_ViewBinding from the
 * layout.
 */
public class HubPoolChartActivity extends BaseActivity implements OnChartValueSelectedListener {
    @BindView(R.id.linechart)
    public LineChart linechart;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;

    /**
     * Colour swatches beside each toggle row; toggleDataSet paints them gray when their series is
     * hidden and the series colour when shown.
     */
    @BindView(R.id.v_tankph)
    public View v_tankph;
    @BindView(R.id.v_tankec)
    public View v_tankec;
    @BindView(R.id.v_tanktemp)
    public View v_tanktemp;
    @BindView(R.id.v_inlineph)
    public View v_inlineph;
    @BindView(R.id.v_inlineec)
    public View v_inlineec;
    @BindView(R.id.v_inlinetemp)
    public View v_inlinetemp;
    @BindView(R.id.v_waterlevel)
    public View v_waterlevel;

    /**
     * Records for the current serial number, in query order; list position doubles as the chart x
     * value, so the formatter and exportExcel depend on this order.
     */
    public List<HubResonse> hubResonses = new ArrayList<>();
    public String serialNumber;
    /**
     * Pool number matched against getNo() inside each record to pick the readings to plot.
     */
    public long poolNo;

    /**
     * Maps each toggle row to the series index used in updateChart, for example rl_inline_ph to 3,
     * the fourth data set; unknown ids do nothing.
     */
    @OnClick({R.id.rl_tank_ph, R.id.rl_tank_ec, R.id.rl_tank_temp, R.id.rl_inline_ph, R.id.rl_inline_ec, R.id.rl_inline_temp, R.id.rl_waterlevel})
    public void GraphicClicked(View v) {
        int index;
        switch (v.getId()) {
            case R.id.rl_tank_ph:
                index = 0;
                break;
            case R.id.rl_tank_ec:
                index = 1;
                break;
            case R.id.rl_tank_temp:
                index = 2;
                break;
            case R.id.rl_inline_ph:
                index = 3;
                break;
            case R.id.rl_inline_ec:
                index = 4;
                break;
            case R.id.rl_inline_temp:
                index = 5;
                break;
            case R.id.rl_waterlevel:
                index = 6;
                break;
            default:
                return;
        }
        toggleDataSet(index);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pool_chart;
    }

    @Override
    public void initData() {
        // Extras read once here; a missing "poolNO" extra gives 0, which then has to match a
        // pool's getNo().
        serialNumber = getIntent().getStringExtra("sn");
        poolNo = getIntent().getLongExtra("poolNO", 0);
        // Only styles the empty chart; data arrives later through loadRecords.
        setupChart();
    }

    /**
     * Returns the series for slot index, either restyled from scratch or reused from the chart's
     * current data.
     */
    public final LineDataSet createDataSet(ArrayList<Entry> data, int index, String tle, int color) {
        LineDataSet dataSet1;
        // Once the chart holds data, the existing set at index is refilled rather than rebuilt, so
        // tle and color are ignored and properties such as visibility carry over across reloads.
        if (linechart.getData() != null &&
                linechart.getData().getDataSetCount() > 0) {
            dataSet1 = (LineDataSet) linechart.getData().getDataSetByIndex(index);
            // Circles are drawn only for a single point, because one entry gives no line segment
            // and would otherwise be invisible.
            if (data.size() == 1) {
                dataSet1.setDrawCircles(true);
            } else {
                dataSet1.setDrawCircles(false);
            }
            dataSet1.setValues(data);
            dataSet1.notifyDataSetChanged();
            linechart.getData().notifyDataChanged();
            linechart.notifyDataSetChanged();

        } else {
            // First build: applies colour, thin lines, 3px circles and a dashed highlight and
            // legend form.
            dataSet1 = new LineDataSet(data, tle);
            dataSet1.setDrawIcons(false);
            dataSet1.setColor(color);
            dataSet1.setCircleColor(color);
            if (data.size() == 1) {
                dataSet1.setDrawCircles(true);
            } else {
                dataSet1.setDrawCircles(false);
            }
            dataSet1.setValueTextColor(Color.WHITE);
            dataSet1.setLineWidth(1.f);
            dataSet1.setCircleRadius(3.f);
            dataSet1.setDrawCircleHole(false);
            dataSet1.setFormLineWidth(1.f);
            dataSet1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
            dataSet1.setFormSize(15.f);
            dataSet1.setValueTextSize(9.f);
            dataSet1.enableDashedHighlightLine(10.f, 5.f, 0.f);
        }
        return dataSet1;
    }

    public final void updateChart() {
        // One list per series; a point is added only when its reading is present, so series may
        // have gaps and different lengths.
        ArrayList<Entry> tankPh = new ArrayList<Entry>();
        ArrayList<Entry> tankEc = new ArrayList<Entry>();
        ArrayList<Entry> tankTh = new ArrayList<Entry>();
        ArrayList<Entry> inlinPh = new ArrayList<Entry>();
        ArrayList<Entry> inlineEc = new ArrayList<Entry>();
        ArrayList<Entry> inlineWt = new ArrayList<Entry>();
        ArrayList<Entry> waterLevel = new ArrayList<Entry>();

        for (int i = 0; i < hubResonses.size(); i++) {
            HubResonse hubr = hubResonses.get(i);
            // Leaving here skips the chart update below entirely, so the chart keeps its previous
            // data.
            if (hubr.getPool() == null) {
                return;
            }
            HubPoolResonse poolr = null;
            for (HubPoolResonse pool : hubr.getPool()) {
                if (pool.getNo() == poolNo) {
                    poolr = pool;
                    break;
                }
            }
            if (poolr == null) {
                return;
            }
            // -9999 marks a missing sensor reading
            if (poolr.tankPh != -9999) {
                // Raw values are integers in hundredths, for example 650 becomes 6.50; the x value
                // is the record index i, not a time.
                tankPh.add(new Entry(i, (float) poolr.tankPh / 100.f));
            }
            if (poolr.tankEc != -9999) {
                tankEc.add(new Entry(i, (float) poolr.tankEc / 100.f));
            }
            if (poolr.tankWt != -9999) {
                // Temperatures are stored in tenths of a degree, for example 235 is 23.5; with
                // tempUnit 1 that value is passed through AppUtils.celsiusToFahrenheit.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    tankTh.add(new Entry(i, AppUtils.celsiusToFahrenheit((float) poolr.tankWt / 10.f)));
                } else {
                    tankTh.add(new Entry(i, (float) poolr.tankWt / 10.f));
                }
            }
            if (poolr.inlinePh != -9999) {
                inlinPh.add(new Entry(i, (float) poolr.inlinePh / 100.f));
            }
            if (poolr.inlineEc != -9999) {
                inlineEc.add(new Entry(i, (float) poolr.inlineEc / 100.f));
            }
            if (poolr.inlineWt != -9999) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    inlineWt.add(new Entry(i, AppUtils.celsiusToFahrenheit((float) poolr.inlineWt / 10.f)));
                } else {
                    inlineWt.add(new Entry(i, (float) poolr.inlineWt / 10.f));
                }
            }
            if (poolr.wl != -9999) {
                waterLevel.add(new Entry(i, (float) poolr.wl / 100.f));
            }
        }
        // The index argument must match each set's position in dataSets below, since the reuse
        // path in createDataSet fetches by that index.
        LineDataSet set1 = createDataSet(tankPh, 0, getResources().getString(R.string.tankpH), getResources().getColor(R.color.tempcolor));
        LineDataSet set2 = createDataSet(tankEc, 1, getResources().getString(R.string.tankec), getResources().getColor(R.color.humicolor));
        LineDataSet set3 = createDataSet(tankTh, 2, getResources().getString(R.string.tanktemp), getResources().getColor(R.color.co2color));
        LineDataSet set4 = createDataSet(inlinPh, 3, getResources().getString(R.string.inlinepH), getResources().getColor(R.color.vpdcolor));
        LineDataSet set5 = createDataSet(inlineEc, 4, getResources().getString(R.string.inlineec), getResources().getColor(R.color.lmcolor));
        LineDataSet set6 = createDataSet(inlineWt, 5, getResources().getString(R.string.inlinetemp), getResources().getColor(R.color.poolinlinetemp));
        LineDataSet set7 = createDataSet(waterLevel, 6, getResources().getString(R.string.waterlevel), getResources().getColor(R.color.poolwaterlevel));

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        dataSets.add(set5);
        dataSets.add(set6);
        dataSets.add(set7);
        // Values are hidden because the marker view shows them on touch.
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        linechart.setData(data);
        linechart.invalidate();

        // Up to five records get one label each; one record forces a single label. From six
        // records on, six labels are forced, for example 10 records give 6 evenly spread labels.
        if (hubResonses.size() > 0) {
            if (hubResonses.size() < 6) {
                linechart.getXAxis().setLabelCount(hubResonses.size() == 1 ? 1 : hubResonses.size(), hubResonses.size() == 1 ? true : false);
            } else {
                linechart.getXAxis().setLabelCount(6, true);
            }
        }
    }

    /**
     * Replaces hubResonses with all stored records whose Sn equals serialNumber, then redraws; the
     * list must be assigned first because updateChart and the axis formatter read it.
     */
    public final void loadRecords() {
        List<HubResonse> notes = AppContainer.getInstance().getDaoSession().getHubResonseDao().queryBuilder().
                where(HubResonseDao.Properties.Sn.eq(serialNumber)).list();
        hubResonses = notes;
        updateChart();
    }

    /**
     * Runs loadRecords on the main thread, where chart and view changes must happen; onResume
     * calls it so the chart reloads each time the screen returns.
     */
    public void loadOnUiThread() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        loadRecords();
                    }
                });
    }

    /**
     * Sets up touch, drag, pinch zoom, the marker and the x-axis once; both y-axes and the legend
     * are turned off, so the toggle rows act as the legend.
     */
    public final void setupChart() {
        linechart.setBackgroundColor(getResources().getColor(R.color.chartbg));
        linechart.getDescription().setEnabled(false);

        linechart.setTouchEnabled(true);
        linechart.setDragDecelerationFrictionCoef(0.9f);
        linechart.setOnChartValueSelectedListener(this);
        linechart.setDrawGridBackground(false);
        // The marker view is shown over the highlighted point on touch.
        BHIMarkerView mv = new BHIMarkerView(this, R.layout.layout_bhimarkerview);
        mv.setChartView(linechart);
        linechart.setMarker(mv);

        linechart.setDragEnabled(true);
        linechart.setScaleEnabled(true);
        linechart.setHighlightPerDragEnabled(true);
        linechart.setPinchZoom(true);

        XAxis xAxis = linechart.getXAxis();
        xAxis.setTextSize(11.f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(-5f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(false);
        xAxis.setGranularity(1.f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Clamps the axis value to a valid record index, for example 7.3 with 5 records
                // gives min(max(7, 0), 4) = 4; labels show that record's getRecordTime in seconds,
                // formatted as month-day hour:minute.
                int index = Math.min(Math.max((int) value, 0), hubResonses.size() - 1);
                return AppUtils.formatTimestamp(hubResonses.get(index).getRecordTime() * 1000L, "MM-dd HH:mm");
            }
        });

        linechart.getAxisLeft().setEnabled(false);
        linechart.getAxisRight().setEnabled(false);

        linechart.getLegend().setEnabled(false);
    }

    /**
     * Writes one row per record for the selected pool to "<serialNumber>_record.xls" in a Beleaf
     * folder under the documents directory; nothing happens with no records.
     */
    @OnClick(R.id.iv_export)
    public void exportExcel(View v) {
        if (hubResonses.size() > 0) {
            String[] headers = new String[]
                    {"Time", "Tank pH", "Tank EC", "Tank Temp", "Inline pH", "Inline EC", "Inline Temp", "Water Level"};
            File e = new File(ExcelExporter.getDocumentsDir() + File.separatorChar + "Beleaf");
            ExcelExporter.ensureDirectory(e);
            String strFile = e.toString() + File.separatorChar + serialNumber + "_record.xls";
            // The header row is written before the data rows; each row below must hold exactly
            // eight cells in header order.
            ExcelExporter.writeScoreTable(strFile, headers);
            List<List<String>> values = new ArrayList<>();
            for (int i = 0; i < hubResonses.size(); i++) {
                HubResonse hubr = hubResonses.get(i);
                if (hubr.getPool() == null) {
                    // Returning here ends the export before exportList runs, so no data rows are
                    // written.
                    return;
                }
                HubPoolResonse poolr = null;
                for (HubPoolResonse pool : hubr.getPool()) {
                    if (pool.getNo() == poolNo) {
                        poolr = pool;
                        break;
                    }
                }
                if (poolr == null) {
                    return;
                }
                List<String> lines = new ArrayList<>();
                // The time cell comes from getTimestamp in seconds, multiplied by 1000 for
                // milliseconds.
                lines.add(AppUtils.formatTimestamp(hubr.getTimestamp() * 1000L, "MM-dd HH:mm"));
                // A missing reading becomes an empty cell so the columns stay aligned with the
                // headers.
                if (poolr.tankPh != -9999) {
                    lines.add(String.valueOf((float) poolr.tankPh / 100.f));
                } else {
                    lines.add("");
                }
                if (poolr.tankEc != -9999) {
                    // With ecUnit 0 the value is written in ms/cm. Any other value goes through
                    // scaleUpInt and is labelled ppm.
                    if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
                        lines.add(AppUtils.formatCentiValue(poolr.tankEc) + "ms/cm");
                    } else {
                        lines.add(AppUtils.formatCentiValue(AppUtils.scaleUpInt(poolr.tankEc)) + "ppm");
                    }
                } else {
                    lines.add("");
                }
                if (poolr.tankWt != -9999) {
                    if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                        // Fahrenheit cells are formatted to one decimal, for example 235 tenths
                        // gives the converted value of 23.5 with a ℉ suffix.
                        lines.add(String.format("%.1f℉", AppUtils.celsiusToFahrenheit((float) poolr.tankWt / 10.f)));
                    } else {
                        lines.add(AppUtils.formatDeciFloat(poolr.tankWt) + "℃");
                    }
                } else {
                    lines.add("");
                }
                if (poolr.inlinePh != -9999) {
                    lines.add(String.valueOf((float) poolr.inlinePh / 100.f));
                } else {
                    lines.add("");
                }
                if (poolr.inlineEc != -9999) {
                    if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
                        lines.add(AppUtils.formatCentiValue(poolr.inlineEc) + "ms/cm");
                    } else {
                        lines.add(AppUtils.formatCentiValue(AppUtils.scaleUpInt(poolr.inlineEc)) + "ppm");
                    }
                } else {
                    lines.add("");
                }
                if (poolr.inlineWt != -9999) {
                    if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                        lines.add(String.format("%.1f℉", AppUtils.celsiusToFahrenheit((float) poolr.inlineWt / 10.f)));
                    } else {
                        lines.add(AppUtils.formatDeciFloat(poolr.inlineWt) + "℃");
                    }
                } else {
                    lines.add("");
                }
                if (poolr.wl != -9999) {
                    lines.add(String.valueOf((float) poolr.wl / 100.f));
                } else {
                    lines.add("");
                }
                values.add(lines);
            }
            // Hands all collected rows to ExcelExporter for the file written above.
            ExcelExporter.exportList(values, strFile, this);
        }
    }

    // sv == -1 shows every data set; otherwise the data set at sv is toggled
    public final void toggleDataSet(int sv) {
        // Clicks before the first updateChart find no data and are ignored.
        if (linechart.getData() == null) {
            return;
        }
        for (int i = 0; i < linechart.getData().getDataSetCount(); i++) {
            LineDataSet setx = (LineDataSet) linechart.getData().getDataSetByIndex(i);
            if (sv == -1) {
                setx.setVisible(true);
            } else {
                if (sv == i) {
                    // The swatch colour is chosen from the visibility before it flips: a visible
                    // series turns its swatch gray because it is about to be hidden.
                    if (sv == 0) {
                        v_tankph.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.tempcolor));
                    } else if (sv == 1) {
                        v_tankec.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.humicolor));
                    } else if (sv == 2) {
                        v_tanktemp.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.co2color));
                    } else if (sv == 3) {
                        v_inlineph.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.vpdcolor));
                    } else if (sv == 4) {
                        v_inlineec.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.lmcolor));
                    } else if (sv == 5) {
                        v_inlinetemp.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.poolinlinetemp));
                    } else if (sv == 6) {
                        v_waterlevel.setBackgroundColor(setx.isVisible() ?
                                getResources().getColor(R.color.gray) :
                                getResources().getColor(R.color.poolwaterlevel));
                    }
                    // Flips visibility; reused data sets keep this flag across later reloads.
                    setx.setVisible(setx.isVisible() ? false : true);
                }
            }
        }
        // Redraws so the visibility change appears at once.
        linechart.invalidate();
    }

    /**
     * Offers day, week and month in a single picker starting at day; the choice only updates
     * tv_filter's text.
     */
    @OnClick(R.id.rl_filter)
    public void filterType(View v) {
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.day));
        options.add(getString(R.string.week));
        options.add(getString(R.string.month));

        PickerDialogs.showSinglePicker(this, getString(R.string.filterby),
                options, 0, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3, View v) {
                        tv_filter.setText(options.get(option1));
                    }
                });
    }

    /**
     * Required by the listener interface; nothing is done when a highlight is cleared.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Required by the listener interface; the marker view shows the selected value.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity comes to the foreground, picking up records stored while
        // it was away.
        loadOnUiThread();
    }
}
