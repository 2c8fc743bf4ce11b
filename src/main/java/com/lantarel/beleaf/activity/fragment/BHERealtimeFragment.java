/*
 * Shows a hub's readings from the last 24 hours as five lines on one chart (temperature, humidity,
 * CO2, VPD, light), prints each series' min and max, and lets the rows hide or show lines, open
 * detail screens or export the data to a spreadsheet. Both onResume and onHubChanged end in
 * loadRecords, which queries the local database into records and, when rows come back, calls
 * updateChart. updateChart builds or reuses the five data sets through createDataSet and then
 * fills the labels. The records list is shared state: its indexes are the chart's x values, the
 * axis formatter reads times back from it, and the export walks it. setupChart, run from
 * initViews, must have configured linechart before any update draws into it.
 */
package com.lantarel.beleaf.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.BHEChartActivity;
import com.lantarel.beleaf.activity.CalendarActivity;
import com.lantarel.beleaf.activity.Co2Activity;
import com.lantarel.beleaf.activity.HumidActivity;
import com.lantarel.beleaf.activity.LightActivity;
import com.lantarel.beleaf.activity.TempActivity;
import com.lantarel.beleaf.activity.VPDActivity;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubResonseDao;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.BHEMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import alarm.list.RoomDeviceAdapter;
import app.util2.AppUtils;
import app.util2.ExcelExporter;
import app.util2.ToastHelper;
import com.lantarel.beleaf.base.BaseFragment;
import db.AppContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current hub's last 24 hours of readings as five chart lines with min/max labels. It is
 * passed to setOnChartValueSelectedListener, so it implements OnChartValueSelectedListener.
 */
public class BHERealtimeFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Single chart holding all five series; each series keeps the data set index given to it in
     * updateChart.
     */
    @BindView(R.id.linechart)
    public LineChart linechart;
    @BindView(R.id.tv_temp_max)
    public TextView tv_temp_max;
    @BindView(R.id.tv_temp_min)
    public TextView tv_temp_min;
    @BindView(R.id.tv_humi_max)
    public TextView tv_humi_max;
    @BindView(R.id.tv_humi_min)
    public TextView tv_humi_min;
    @BindView(R.id.tv_co2_max)
    public TextView tv_co2_max;
    @BindView(R.id.tv_co2_min)
    public TextView tv_co2_min;
    @BindView(R.id.tv_vpd_max)
    public TextView tv_vpd_max;
    @BindView(R.id.tv_vpd_min)
    public TextView tv_vpd_min;
    @BindView(R.id.tv_lm_max)
    public TextView tv_lm_max;
    @BindView(R.id.tv_lm_min)
    public TextView tv_lm_min;
    @BindView(R.id.v_temp)
    public View v_temp;
    @BindView(R.id.v_humi)
    public View v_humi;
    @BindView(R.id.v_co2)
    public View v_co2;
    @BindView(R.id.v_vpd)
    public View v_vpd;
    @BindView(R.id.v_light)
    public View v_light;

    @BindView(R.id.mGridview)
    public GridView mGridview;
    @BindView(R.id.iv_export)
    public ImageView iv_export;


    /**
     * Readings loaded by the last successful query, in query order; a reading's position in this
     * list is its x value on the chart.
     */
    public List<HubResonse> records = new ArrayList<>();
    /**
     * Created in initViews, so it stays null until the views exist; onHubChanged checks for that.
     */
    public RoomDeviceAdapter adapter;

    /**
     * Leaves latestResponse null; loadRecords then returns early, but the click handlers and
     * initViews still need a hub set before they run.
     */
    public BHERealtimeFragment() {
        super();
    }
    public HubResonse latestResponse;
    /**
     * latestResponse must be set before initViews, hasCalendarData or the view-all and export
     * clicks run. Only loadRecords tolerates it being null.
     */
    public BHERealtimeFragment(HubResonse latestResponse) {
        this.latestResponse = latestResponse;
    }

    /**
     * Each swatch row toggles the series at the index updateChart gave it (temp 0, humidity 1, CO2
     * 2, VPD 3, light 4); the view-all and export ids also read latestResponse.
     */
    @OnClick({R.id.rl_temp, R.id.rl_humi, R.id.rl_co2, R.id.rl_light, R.id.rl_vpd, R.id.tv_viewall, R.id.iv_export})
    public void GraphicClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_temp:
                toggleLine(0);
                break;
            case R.id.rl_humi:
                toggleLine(1);
                break;
            case R.id.rl_co2:
                toggleLine(2);
                break;
            case R.id.rl_vpd:
                toggleLine(3);
                break;
            case R.id.rl_light:
                toggleLine(4);
                break;
            //to jump to BHEChartActivity
            case R.id.tv_viewall:

                // The hub serial is the only extra the full chart screen receives.
                Intent intent = new Intent(getContext(), BHEChartActivity.class);
                intent.putExtra("sn", latestResponse.getSn());
                startActivity(intent);
                break;
            //export to excel icon
            case R.id.iv_export:
                // With no records loaded, the export icon does nothing.
                if (records.size() > 0) {
                    String[] scoreHeader = {"Time", "Temp", "Humid", "CO2", "VPD", "Light"};
                    // The file goes to a Beleaf folder under the documents directory and is named
                    // after the hub serial, so every export for one hub uses the same path.
                    File dir = new File(ExcelExporter.getDocumentsDir() + File.separatorChar + "Beleaf");
                    ExcelExporter.ensureDirectory(dir);
                    String fileName = dir.toString() + File.separatorChar + latestResponse.getSn() + "_record.xls";
                    // The header goes to writeScoreTable under this file name before the rows are
                    // passed to exportList under the same name.
                    ExcelExporter.writeScoreTable(fileName, scoreHeader);
                    // Each row is a list of six strings in header order; a reading equal to -9999
                    // becomes an empty cell so the columns stay aligned.
                    List list = new ArrayList<>();
                    for (int i = 0; i < records.size(); i++) {
                        HubResonse res = records.get(i);
                        List<String> dataValue = new ArrayList<>();
                        // Timestamps are stored in seconds and are scaled to milliseconds for
                        // formatting.
                        dataValue.add(AppUtils.formatTimestamp(res.getTimestamp() * 1000L, "MM-dd HH:mm"));
                        if (res.getTemp() != -9999) {
                            String t = "";
                            // Temperature is stored in tenths of a degree: with tempUnit 1 a raw
                            // 235 is divided to 23.5, passed to celsiusToFahrenheit and written
                            // with one decimal and ℉; otherwise the raw value goes to
                            // formatDeciFloat.
                            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                                t = String.format("%.1f℉", AppUtils.celsiusToFahrenheit((float) res.getTemp() / 10));
                            } else {
                                t = AppUtils.formatDeciFloat(res.getTemp());
                            }

                            dataValue.add(t);
                        } else {
                            dataValue.add("");
                        }
                        if (res.getHumid() != -9999) {
                            // Humidity is also in tenths: a raw 652 is written as 65.2%.
                            dataValue.add(String.valueOf((float) res.getHumid() / 10) + "%");
                        } else {
                            dataValue.add("");
                        }
                        if (res.getCo2() != -9999) {
                            // CO2 is written as the raw integer with a PPM suffix; light below
                            // does the same with PPFD.
                            dataValue.add(String.valueOf(res.getCo2()) + "PPM");
                        } else {
                            dataValue.add("");
                        }
                        if (res.getVpd() != -9999) {
                            // VPD is in hundredths: a raw 125 is written as 1.25kPa.
                            dataValue.add(String.valueOf((float) res.getVpd() / 100) + "kPa");
                        } else {
                            dataValue.add("");
                        }
                        if (res.getPpfd() != -9999) {
                            dataValue.add(String.valueOf(res.getPpfd())+"PPFD");
                        } else {
                            dataValue.add("");
                        }
                        list.add(dataValue);
                    }
                    ExcelExporter.exportList(list, fileName, getContext());
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so readings stored since the last load appear without a manual
        // refresh.
        refreshOnUiThread();

    }

    @Override
    public void initViews() {
        // The adapter starts with the hub given to the constructor; onHubChanged later swaps in a
        // new one.
        adapter = new RoomDeviceAdapter(getContext(), latestResponse);
        mGridview.setAdapter(adapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Grid positions are fixed: 0 opens the calendar, 1 to 5 open the temperature,
                // humidity, CO2, VPD and light screens, and any other position is ignored.
                switch (position) {
                    case 0:
                        //calendar
                        intent = new Intent(getContext(), CalendarActivity.class);
                        break;
                    case 1:
                        //temperature
                        if (hasCalendarData()) {
                            ToastHelper.showResToast(getContext(), R.string.calendarruning);
                            return;
                        }
                        intent = new Intent(getContext(), TempActivity.class);
                        break;
                    case 2:
                        //humidity
                        if (hasCalendarData()) {
                            ToastHelper.showResToast(getContext(), R.string.calendarruning);
                            return;
                        }
                        intent = new Intent(getContext(), HumidActivity.class);
                        break;
                    case 3:
                        //co2 .
                        if (hasCalendarData()) {
                            ToastHelper.showResToast(getContext(), R.string.calendarruning);
                            return;
                        }
                        intent = new Intent(getContext(), Co2Activity.class);

                        break;
                    case 4:
                        //VPD
                        intent = new Intent(getContext(), VPDActivity.class);

                        // Only the VPD screen gets extras: the hub's current raw vpd, temp and
                        // humid values, unscaled.
                        intent.putExtra("vpd", latestResponse.getVpd());
                        intent.putExtra("temp", latestResponse.getTemp());
                        intent.putExtra("humid", latestResponse.getHumid());
                        break;
                    case 5:
                        //light.
                        if (hasCalendarData()) {
                            ToastHelper.showResToast(getContext(), R.string.calendarruning);
                            return;
                        }
                        intent = new Intent(getContext(), LightActivity.class);

                        break;
                    default:
                        return;
                }
                // Reached only by cases that built an intent; blocked cases return before this.
                startActivity(intent);
            }
        });

        //init chart here .
        setupChart();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_bhe_realtime;
    }


    /**
     * True only when neither the calendar day nor the week is the placeholder "--"; if either one
     * is "--" the result is false. latestResponse and its calendar must be non-null here.
     */
    public final Boolean hasCalendarData() {
        boolean has = false;
        if (!latestResponse.getCalendar().day.equals("--") && !latestResponse.getCalendar().week.equals("--")) {
            has = true;
        }
        return has;
    }

    /**
     * On the first update the chart has no data yet, so a new styled set is built; after that the
     * set already at index is reused and only its values are replaced, which keeps its color and
     * any visibility chosen in toggleLine. The index must match the order in which updateChart
     * adds the sets.
     */
    public final LineDataSet createDataSet(ArrayList<Entry> values, int index, String label, int labelColor) {
        if (linechart.getData() != null &&
                ((LineData) linechart.getData()).getDataSetCount() > 0) {
            LineDataSet d = (LineDataSet) ((LineData) linechart.getData()).getDataSetByIndex(index);
            // The flag passed to setDrawCircles is true only for a single-point series, in both branches.
            if (values.size() == 1) {
                d.setDrawCircles(true);
            } else {
                d.setDrawCircles(false);
            }
            // The set, the chart data and the chart are notified in turn so the library recomputes
            // ranges for the new values.
            d.setValues(values);
            d.notifyDataSetChanged();
            ((LineData) linechart.getData()).notifyDataChanged();
            linechart.notifyDataSetChanged();
            return d;
        } else {
            LineDataSet d = new LineDataSet(values, label);
            d.setDrawIcons(false);
            d.setColor(labelColor);
            d.setCircleColor(labelColor);
            // A series with one point draws no line segment, so its point is drawn as a circle
            // instead.
            if (values.size() == 1) {
                d.setDrawCircles(true);
            } else {
                d.setDrawCircles(false);
            }

            d.setValueTextColor(Color.WHITE);
            d.setLineWidth(1f);
            d.setCircleRadius(3f);
            d.setDrawCircleHole(false);

            d.setFormLineWidth(1f);
            // The form settings style this set's legend entry, which setupChart disables.
            d.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            d.setFormSize(15f);
            d.setValueTextSize(9f);
            // Highlighting a point draws a dashed crosshair with the same 10/5 pattern as the
            // legend form.
            d.enableDashedHighlightLine(10f, 5f, 0f);
            return d;
        }
    }

    /**
     * Walks records once, turning each valid reading into an entry at x equal to its record index
     * and tracking raw min and max per series; it then draws the five sets and writes the labels.
     */
    public final void updateChart() {
        ArrayList<Entry> temps = new ArrayList<>();
        ArrayList<Entry> humis = new ArrayList<>();
        ArrayList<Entry> co2s = new ArrayList<>();
        ArrayList<Entry> vpds = new ArrayList<>();
        ArrayList<Entry> lights = new ArrayList<>();

        // Each min starts at -9999, meaning not set yet, and takes the first valid reading; each
        // max starts at 0 and only grows.
        int co2max = 0;
        int co2min = -9999;
        int tempmax = 0;
        int tempmin = -9999;
        int humimax = 0;
        int humimin = -9999;
        int vpdmax = 0;
        int vpdmin = -9999;
        int lmmax = 0;
        int lmmin = -9999;
        for (int i = 0; i < records.size(); i++) {
            HubResonse resonse = records.get(i);
            // -9999 marks a missing reading; such a record adds no entry, so that series simply
            // has no point at this x.
            if (resonse.getTemp() != -9999) {

                // The chart uses Fahrenheit when tempUnit is 1, but min and max stay raw tenths of
                // Celsius until they are labelled.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    temps.add(new Entry(i, AppUtils.celsiusToFahrenheit((float) resonse.getTemp() / 10)));
                } else {
                    temps.add(new Entry(i, (float) resonse.getTemp() / 10));
                }
                // Example: raw temperatures 235, 210, 250 set min to 235, then 210, and max to
                // 235, then 250.
                if (tempmin == -9999) {
                    tempmin = resonse.getTemp();
                }
                // 去掉temp=-9999的数据
                if(tempmax<resonse.getTemp())
                    tempmax = resonse.getTemp();
                if(tempmin>resonse.getTemp())
                    tempmin = resonse.getTemp();
            }
            if (resonse.getHumid() != -9999) {
                humis.add(new Entry(i, (float) resonse.getHumid() / 10));
                if (humimin == -9999) {
                    humimin = resonse.getHumid();
                }
                // 去掉humi=-9999的数据
                if(humimax<resonse.getHumid())
                    humimax = resonse.getHumid();
                if(humimin>resonse.getHumid())
                    humimin = resonse.getHumid();


            }
            if (resonse.getCo2() != -9999) {
                co2s.add(new Entry(i, resonse.getCo2()));
                if (co2min == -9999) {
                    co2min = resonse.getCo2();
                }
                // 去掉co2=-9999的数据
                if(co2max<resonse.getCo2())
                    co2max = resonse.getCo2();
                if(co2min>resonse.getCo2())
                    co2min = resonse.getCo2();
            }
            if (resonse.getVpd() != -9999) {
                vpds.add(new Entry(i, (float) resonse.getVpd() / 100));
                if (vpdmin == -9999) {
                    vpdmin = resonse.getVpd();
                }
                // 去掉vpd=-9999的数据
                if(vpdmax<resonse.getVpd())
                    vpdmax = resonse.getVpd();
                if(vpdmin>resonse.getVpd())
                    vpdmin = resonse.getVpd();
            }
            if (resonse.getPpfd() != -9999) {
                lights.add(new Entry(i, resonse.getPpfd()));
                if (lmmin == -9999) {
                    lmmin = resonse.getPpfd();
                }
                // 去掉ppfd=-9999的数据
            if(lmmax<resonse.getPpfd())
                lmmax = resonse.getPpfd();
            if(lmmin>resonse.getPpfd())
                lmmin = resonse.getPpfd();

            }
        }

        // The order of these calls fixes the index each series keeps, which toggleLine and the
        // click handler rely on.
        LineDataSet set1 = createDataSet(temps, 0, getResources().getString(R.string.temp), getResources().getColor(R.color.tempcolor));
        LineDataSet set2 = createDataSet(humis, 1, getResources().getString(R.string.humi), getResources().getColor(R.color.humicolor));
        LineDataSet set3 = createDataSet(co2s, 2, getResources().getString(R.string.co2), getResources().getColor(R.color.co2color));
        LineDataSet set4 = createDataSet(vpds, 3, getResources().getString(R.string.vpd), getResources().getColor(R.color.vpdcolor));
        LineDataSet set5 = createDataSet(lights, 4, getResources().getString(R.string.ppfd), getResources().getColor(R.color.lmcolor));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        dataSets.add(set5);
        // A new LineData is set on each call, but after the first call it wraps the reused set
        // objects.
        LineData data = new LineData(dataSets);
        // Point values are hidden; the marker view shows a value when it is touched.
        data.setDrawValues(false);
        linechart.setData(data);
        linechart.invalidate();

        //set min/max textview
        if (temps.size() > 0) {
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                // Formatting with one decimal and then dropping ".0" turns 25.0 into 25 while 21.5
                // stays as it is; the Celsius branch does the same.
                tv_temp_max.setText(String.format("%.1f℉", AppUtils.celsiusToFahrenheit((float) tempmax / 10)).replace(".0", ""));
                if (tempmin != -9999) {
                    tv_temp_min.setText(String.format("%.1f℉", AppUtils.celsiusToFahrenheit((float) tempmin / 10)).replace(".0", ""));
                } else {
                    tv_temp_min.setText("");
                }
            } else {
                tv_temp_max.setText(String.format("%.1f℃ ", (float) tempmax / 10).replace(".0", ""));
                if (tempmin != -9999) {
                    tv_temp_min.setText(String.format("%.1f℃ ", (float) tempmin / 10).replace(".0", ""));
                } else {
                    tv_temp_min.setText("");
                }
            }


        }
        if (humis.size() > 0) {
            if (humimax == -9999) {
                tv_humi_max.setText("");
            } else {
                // Humidity labels round to whole percent: a raw 652 gives 65%.
                tv_humi_max.setText(String.format("%.0f%%", (float) humimax / 10));
            }
            if (humimin == -9999) {
                tv_humi_min.setText("");
            } else {
                tv_humi_min.setText(String.format("%.0f%%", (float) humimin / 10));
            }


        }
        if (co2s.size() > 0) {
            if (co2max == -9999) {
                tv_co2_max.setText("");
            } else {
                tv_co2_max.setText(String.format("%dPPM", co2max));
            }
            if (co2min == -9999) {
                tv_co2_min.setText("");
            } else {
                tv_co2_min.setText(String.format("%dPPM", co2min));
            }
        }
        if (vpds.size() > 0) {
            if (vpdmax == -9999) {
                tv_vpd_max.setText("");
            } else {
                // VPD labels keep two decimals: a raw 125 gives 1.25kPa.
                tv_vpd_max.setText(String.format("%.2fkPa", (float) vpdmax / 100));
            }

            if (vpdmin == -9999) {
                tv_vpd_min.setText("");
            } else {
                tv_vpd_min.setText(String.format("%.2fkPa", (float) vpdmin / 100));
            }
        }
        if (lights.size() > 0) {
            if (lmmax == -9999) {
                tv_lm_max.setText("");
            } else {
                tv_lm_max.setText(String.format("%dPPFD", lmmax));
            }
            if (lmmin == -9999) {
                tv_lm_min.setText("");
            } else {
                tv_lm_min.setText(String.format("%dPPFD", lmmin));
            }
        }
        // With fewer than six records each record gets a label, forced only when there is exactly
        // one; for example 3 records give 3 unforced labels, while 10 records give 6 forced,
        // evenly spaced labels.
        if (records.size() > 0) {
            if (records.size() < 6) {
                linechart.getXAxis().setLabelCount(records.size() == 1 ? 1 : records.size(),records.size() == 1);
            } else {
                linechart.getXAxis().setLabelCount(6, true);
            }
        }
    }

    public final void loadRecords() {
        // A fragment built without a hub, or a hub without a serial, has nothing to query.
        if (latestResponse == null || latestResponse.getSn() == null) {
            return;
        }
        // records of the last 24 hours
        long endtime = System.currentTimeMillis() / 1000 - 24 * 3600;

        // records is replaced by the result even when it is empty, but the chart and labels are
        // redrawn only when rows come back; with no rows the previous drawing stays while the
        // export and the axis formatter see an empty list.
        records = AppContainer.getInstance().getDaoSession().getHubResonseDao().queryBuilder()
                .where(HubResonseDao.Properties.Sn.eq(latestResponse.getSn()),
                        HubResonseDao.Properties.Timestamp.ge(endtime)).list();
        if (records.size() > 0) {
            updateChart();
        }
    }

    public void refreshOnUiThread() {
        // loadRecords touches the chart and text views, so it is posted to the UI thread;
        // getActivity must return the attached activity when this runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRecords();
            }
        });
    }


    public final void setupChart() {
        linechart.setBackgroundColor(getResources().getColor(R.color.chartbg));
        linechart.getDescription().setEnabled(false);

        // enable touch gestures
        linechart.setTouchEnabled(true);

        // A friction coefficient near 1 lets a fling keep scrolling for a while before it stops.
        linechart.setDragDecelerationFrictionCoef(0.9f);

        // This fragment is registered as the selection listener, though both callbacks below are
        // empty.
        linechart.setOnChartValueSelectedListener(this);

        linechart.setDrawGridBackground(false);

        // create a custom marker view and specify the layout
        // to use for it
        MarkerView mv = new BHEMarkerView(getContext(), R.layout.layout_bhemarkerview);
        mv.setChartView(linechart); // For bounds control
        linechart.setMarker(mv); // Set the marker to the chart

        // enable dragging
        linechart.setDragEnabled(true);
        // Scaling, pinch zoom and highlight-on-drag together let the user zoom into the 24-hour
        // span and scrub across points with the marker.
        linechart.setScaleEnabled(true);
        linechart.setHighlightPerDragEnabled(true);
        linechart.setPinchZoom(true);

        //set xaxis
        XAxis xAxis = linechart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(-5f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps the labels on whole indexes, matching the record-index x values.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x value back to the record at that index, clamped into range: with 5
                // records, 7.6 truncates to 7 and clamps to 4, and -0.3 gives 0. The label text
                // comes from getRecordTime in seconds.
                if (records.isEmpty()) {
                    return "";
                }
                return AppUtils.formatTimestamp(records.get(Math.min(Math.max((int) value, 0), records.size() - 1)).getRecordTime() * 1000L, "MM-dd HH:mm");
            }


        });

        YAxis leftAxis = linechart.getAxisLeft();
        // Both y axes and the legend are hidden; the v_ swatch views carry the series colors
        // instead.
        leftAxis.setEnabled(false);
        YAxis rightAxis = linechart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = linechart.getLegend();
        l.setEnabled(false);

    }

    //隐藏显示曲线
    public final void toggleLine(int type) {
        // Does nothing before the first updateChart has set data.
        if (linechart.getData() != null) {
            for (int i = 0; i < ((LineData) linechart.getData()).getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) ((LineData) linechart.getData()).getDataSetByIndex(i);
                // A type of -1 makes every set visible and restores every swatch color; any other
                // type changes only the set at that index.
                if (type == -1) {
                    set.setVisible(true);
                    v_temp.setBackgroundColor(getResources().getColor(R.color.tempcolor));
                    v_humi.setBackgroundColor(getResources().getColor(R.color.humicolor));
                    v_co2.setBackgroundColor(getResources().getColor(R.color.co2color));
                    v_vpd.setBackgroundColor(getResources().getColor(R.color.vpdcolor));
                    v_light.setBackgroundColor(getResources().getColor(R.color.lmcolor));
                } else if (type == i) {
                    // The swatch is colored from the state before the flip: a visible line turns
                    // its swatch gray as it is hidden, and a hidden line gets its color back.
                    if (type == 0)
                        v_temp.setBackgroundColor(set.isVisible() ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.tempcolor));
                    else if (type == 1)
                        v_humi.setBackgroundColor(set.isVisible() ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.humicolor));
                    else if (type == 2)
                        v_co2.setBackgroundColor(set.isVisible() ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.co2color));
                    else if (type == 3)
                        v_vpd.setBackgroundColor(set.isVisible() ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.vpdcolor));
                    else if (type == 4)
                        v_light.setBackgroundColor(set.isVisible() ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.lmcolor));
                    set.setVisible(!set.isVisible());
                }
            }
            // Visibility changes take effect only when the chart is redrawn.
            linechart.invalidate();
        }
    }

    //interface
    @Override
    public void onNothingSelected() {

    }

    /**
     * Selection needs no extra handling here; the marker set in setupChart shows the highlighted
     * entry.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Picks up the hub now held by ShareInfo. The adapter is null until initViews has run, so only
     * an existing one is updated.
     */
    public void onHubChanged() {
        // The new hub is read from ShareInfo, so ShareInfo must already hold it when this is
        // called.
        latestResponse = ShareInfo.getInstance().getHubResonse();
        if(adapter!=null) {
            adapter.setHub(latestResponse);
        }
        // Reloads records for the new hub's serial; the chart is redrawn only if that hub has
        // readings from the last 24 hours.
        loadRecords();
    }
}
