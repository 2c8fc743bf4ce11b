/*
 * Plots a hub's stored sensor history (temperature, humidity, CO2, VPD, light) as five line series
 * on one chart, with max/min labels, a day/week/month window and a spreadsheet export. Each resume
 * or window change goes through refreshOnMainThread to loadRecords. That method queries the local
 * database by device serial and a time cutoff, swaps the result in as records, then calls
 * updateChart. updateChart turns readings into entries keyed by record index and passes each
 * series to createDataSet, which reuses the chart's existing sets after the first load. Visibility
 * toggles and the x-axis formatter both rely on the shared records list and the fixed series order
 * 0 to 4.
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
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubResonseDao;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.BHEMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.util2.AppUtils;
import app.util2.ExcelExporter;
import app.util2.PickerDialogs;

import db.AppContainer;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BHEChartActivity extends BaseActivity implements OnChartValueSelectedListener {

    @BindView(R.id.linechart)
    public LineChart linechart;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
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


    /**
     * Length of the query window in days. filterType sets it to 1, 7 or 30, and loadRecords
     * multiplies it by 86400 seconds to get the cutoff.
     */
    public int filterDays = 1;
    /**
     * Serial read from the "sn" intent extra; the database query and the export file name both use
     * it.
     */
    public String serialNumber;
    /**
     * Latest query result. Positions in this list are the x values of all five series, so the axis
     * formatter, the label count and the export must read the same list that updateChart plotted.
     */
    public List<HubResonse> records = new ArrayList<>();


    /*************************Implementation**************************/

    @Override
    public int getLayoutId() {
        // Layout that must contain every bound id and click target used by the binding class.
        return R.layout.activity_chart;
    }

    @Override
    public void initData() {
        serialNumber = getIntent().getStringExtra("sn");
        // Styling and the x-axis formatter are set once here; loadRecords only swaps data in.
        setupChart();
        // Matches the initial filterDays of 1.
        tv_filter.setText(R.string.day);
    }



    /**
     * Returns the series for a slot. Once the chart holds data, the existing set at that index is
     * reused: only its entries are replaced and label and color are ignored, so state such as
     * visibility survives a reload. On the first load a new styled set is built. Either way
     * circles are drawn only for a single entry, because one point has no segment to draw.
     */
    public final LineDataSet createDataSet(ArrayList<Entry> values,int index, String label, int color) {

        LineDataSet set1;
        if (linechart.getData() != null &&
                ((LineData) linechart.getData()).getDataSetCount() > 0) {
            // Relies on the chart data holding a set at this index; updateChart always supplies
            // five, for indices 0 to 4.
            set1 = (LineDataSet) ((LineData) linechart.getData()).getDataSetByIndex(index);
            if (values.size() == 1)
                set1.setDrawCircles(true);
            else
                set1.setDrawCircles(false);
            set1.setValues(values);
            // Notifying the set, then the data, then the chart makes cached min/max and axis
            // ranges be recomputed from the new entries.
            set1.notifyDataSetChanged();
            ((LineData) linechart.getData()).notifyDataChanged();
            linechart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, label);
            set1.setDrawIcons(false);
            set1.setColor(color);
            set1.setCircleColor(color);
            if (values.size() == 1)
                set1.setDrawCircles(true);
            else
                set1.setDrawCircles(false);

            set1.setValueTextColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            // Dashed pattern of 10 on and 5 off for the legend form; the highlight line below uses
            // the same pattern.
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
        }
        return set1;
    }


    /**
     * Rebuilds all five series from records and fills the max/min labels. Series can differ in
     * length, but each entry keeps its record index as x, so a record missing only CO2 still has
     * the same x in the other series.
     */
    public final void updateChart() {

        ArrayList<Entry> values_t = new ArrayList<Entry>();
        ArrayList<Entry> values_h = new ArrayList<Entry>();
        ArrayList<Entry> values_co2 = new ArrayList<Entry>();
        ArrayList<Entry> values_vpd = new ArrayList<Entry>();
        ArrayList<Entry> values_light = new ArrayList<Entry>();

        // Maxima start at 0 and minima at the -9999 marker. A minimum is seeded from the first
        // valid reading, and the labels below treat a minimum still at -9999 as absent.
        int temp_max = 0;
        int humi_max = 0;
        int co2_max = 0;
        int vpd_max = 0;
        int ppfd_max = 0;

        int temp_min = -9999;
        int humi_min = -9999;
        int co2_min = -9999;
        int vpd_min = -9999;
        int ppfd_min = -9999;


        // -9999 marks a missing reading
        for (int i = 0; i < records.size(); i++)
        {
            HubResonse temp = records.get(i);

            if(temp.getTemp()!=-9999)
            {
                // Stored values are tenths of a degree Celsius, so 253 plots as 25.3, or as its
                // Fahrenheit value when tempUnit is 1. Max and min stay in raw tenths.
                if(ShareInfo.getInstance().getPrefer().tempUnit==1)
                    values_t.add(new Entry(i, AppUtils.celsiusToFahrenheit(((float)temp.getTemp()/10.0f))));
                else
                    values_t.add(new Entry(i, (float)temp.getTemp()/10.0f));

                if(temp_min==-9999)
                    temp_min = temp.getTemp();
                if(temp_max<temp.getTemp())
                    temp_max=temp.getTemp();
                if(temp_min>temp.getTemp())
                    temp_min=temp.getTemp();
            }
            if(temp.getHumid()!=-9999)
            {
                // Humidity is stored in tenths of a percent: 655 plots as 65.5.
                values_h.add(new Entry(i, (float)temp.getHumid()/10.0f));
                if(humi_min==-9999)
                    humi_min = temp.getHumid();
                if(humi_max<temp.getHumid())
                    humi_max=temp.getHumid();
                if(humi_min>temp.getHumid())
                    humi_min=temp.getHumid();
            }
            if(temp.getCo2()!=-9999)
            {
                // CO2 is plotted unscaled.
                values_co2.add(new Entry(i, (float)temp.getCo2()));
                if(co2_min==-9999)
                    co2_min = temp.getCo2();
                if(co2_max<temp.getCo2())
                    co2_max=temp.getCo2();
                if(co2_min>temp.getCo2())
                    co2_min=temp.getCo2();
            }
            if(temp.getVpd()!=-9999)
            {
                // VPD is stored in hundredths of a kPa: 125 plots as 1.25.
                values_vpd.add(new Entry(i, (float)temp.getVpd()/100.0f));
                if(vpd_min==-9999)
                    vpd_min = temp.getVpd();
                if(vpd_max<temp.getVpd())
                    vpd_max=temp.getVpd();
                if(vpd_min>temp.getVpd())
                    vpd_min=temp.getVpd();
            }
            if(temp.getPpfd()!=-9999)
            {
                // Light is plotted unscaled.
                values_light.add(new Entry(i, (float)temp.getPpfd()));
                if(ppfd_min==-9999)
                    ppfd_min = temp.getPpfd();
                if(ppfd_max<temp.getPpfd())
                    ppfd_max=temp.getPpfd();
                if(ppfd_min>temp.getPpfd())
                    ppfd_min=temp.getPpfd();
            }
        }



        // Slot order is 0 temp, 1 humidity, 2 CO2, 3 VPD, 4 light; toggleGraphic and
        // GraphicClicked use the same indices.
        LineDataSet set_t = createDataSet(values_t,0, getResources().getString(R.string.temp),getResources().getColor(R.color.tempcolor));
        LineDataSet set_h = createDataSet(values_h,1, getResources().getString(R.string.humi),getResources().getColor(R.color.humicolor));
        LineDataSet set_co2 = createDataSet(values_co2,2, getResources().getString(R.string.co2),getResources().getColor(R.color.co2color));
        LineDataSet set_vpd = createDataSet(values_vpd,3, getResources().getString(R.string.vpd),getResources().getColor(R.color.vpdcolor));
        LineDataSet set_light = createDataSet(values_light,4, getResources().getString(R.string.ppfd),getResources().getColor(R.color.lmcolor));


        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set_t);
        dataSets.add(set_h);
        dataSets.add(set_co2);
        dataSets.add(set_vpd);
        dataSets.add(set_light);

        // A fresh LineData wraps the sets each time, including reused ones, and the value text
        // over each point is turned off.
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        linechart.setData(data);
        linechart.invalidate();

        // A series' labels are rewritten only when it has entries. Otherwise they keep their
        // earlier text, which loadRecords clears only when records is empty.
        if(values_t.size()>0)
        {
            if(ShareInfo.getInstance().getPrefer().tempUnit==1)
            {
                // The replace strips ".0": raw 250 is 25.0 °C, or 77.0 °F, which is shown as
                // "77℉".
                tv_temp_max.setText(String.format("%.1f℉",AppUtils.celsiusToFahrenheit((float)temp_max/10.0f)).replace(".0",""));
                if(temp_min!=-9999)
                    tv_temp_min.setText(String.format("%.1f℉",AppUtils.celsiusToFahrenheit((float)temp_min/10.0f)).replace(".0",""));
                else
                    tv_temp_min.setText("");
            }
            else
            {
                tv_temp_max.setText(String.format("%.1f℃ ",(float)temp_max/10.0f).replace(".0",""));
                if(temp_min!=-9999)
                    tv_temp_min.setText(String.format("%.1f℃ ",(float)temp_min/10.0f).replace(".0",""));
                else
                    tv_temp_min.setText("");
            }
        }
        if(values_h.size()>0)
        {
            if(humi_max==-9999)
                tv_humi_max.setText("");
            else
                tv_humi_max.setText(String.format("%.0f%%",(float)humi_max/10.0f));
            if(humi_min==-9999)
                tv_humi_min.setText("");
            else
                tv_humi_min.setText(String.format("%.0f%%",(float)humi_min/10.0f));
        }
        if(values_co2.size()>0)
        {
            if(co2_max==-9999)
                tv_co2_max.setText("");
            else
                tv_co2_max.setText(String.format("%dPPM",co2_max));
            if(co2_min==-9999)
                tv_co2_min.setText("");
            else
                tv_co2_min.setText(String.format("%dPPM",co2_min));
        }
        // VPD uses %.2f, so 125 shows as "1.25kPa".
        if(values_vpd.size()>0)
        {
            if(vpd_max==-9999)
                tv_vpd_max.setText("");
            else
                tv_vpd_max.setText(String.format("%.2fkPa",(float)vpd_max/100.0f));
            if(vpd_min==-9999)
                tv_vpd_min.setText("");
            else
                tv_vpd_min.setText(String.format("%.2fkPa",(float)vpd_min/100.0f));
        }
        if(values_light.size()>0)
        {
            if(ppfd_max==-9999)
                tv_lm_max.setText("");
            else
                tv_lm_max.setText(String.format("%dPPFD",ppfd_max));
            if(ppfd_min==-9999)
                tv_lm_min.setText("");
            else
                tv_lm_min.setText(String.format("%dPPFD",ppfd_min));
        }

        if(filterDays==1)
        {

        }

        // With fewer than six records there is one label per record, forced only for a single
        // record; for example 4 records give setLabelCount(4, false). Six or more records give
        // exactly six forced labels.
        if(records.size()>0)
        {
            if(records.size()<6)
            {
                linechart.getXAxis().setLabelCount(records.size()==1?1:records.size(),records.size()==1);
            }
            else
                linechart.getXAxis().setLabelCount(6,true);
        }
    }


    /**
     * Loads records for serialNumber whose Timestamp is at or after now minus filterDays days,
     * then redraws. With filterDays 7 the cutoff is now minus 604800 seconds. The query sets no
     * sort order, so x positions follow the order the database returns.
     */
    public final void loadRecords()
    {
        //DB
        long timestamp = System.currentTimeMillis() / 1000L - filterDays *60*60*24;


        List<HubResonse> tmpNodes = AppContainer.getInstance().getDaoSession().getHubResonseDao().queryBuilder()
                .where(HubResonseDao.Properties.Sn.eq(serialNumber), HubResonseDao.Properties.Timestamp.ge(timestamp)).list();

        // records is replaced even by an empty result. An empty window empties the plot and
        // blanks the max/min labels.
        records = tmpNodes;

        updateChart();
        // Needed because updateChart writes labels only for series that have entries.
        if(records.size()==0)
        {
            tv_temp_max.setText("");
            tv_temp_min.setText("");
            tv_humi_max.setText("");
            tv_humi_min.setText("");
            tv_co2_max.setText("");
            tv_co2_min.setText("");
            tv_vpd_max.setText("");
            tv_vpd_min.setText("");
            tv_lm_max.setText("");
            tv_lm_min.setText("");
        }
    }

    /**
     * runOnUiThread runs the reload at once when called on the UI thread and posts it otherwise,
     * so the query and the view updates run on the UI thread either way.
     */
    public void refreshOnMainThread() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRecords();
            }
        });
    }

    /**
     * Writes records to "<documents>/Beleaf/<serial>_record.xls": a six-column header through
     * writeScoreTable, then one row per record through exportList. Does nothing while records is
     * empty.
     */
    @OnClick(R.id.iv_export)
    public void exportExcel(View view) {

        if(records.size()>0)
        {
            String[] scoreTableHead = {"Time","Temp","Humid","CO2","VPD","Light"};
            String fullNamePath = ExcelExporter.getDocumentsDir() + File.separatorChar + "Beleaf";
            File allFile = new File(fullNamePath);
            ExcelExporter.ensureDirectory(allFile);
            String fileName = allFile.toString() + File.separatorChar + serialNumber + "_record.xls";

            ExcelExporter.writeScoreTable(fileName, scoreTableHead);

            ArrayList<ArrayList<String>> dataList = new ArrayList<ArrayList<String>>();
            for(int i = 0;i<records.size();i++) {
                HubResonse temp = records.get(i);
                ArrayList<String> strings = new ArrayList<>();
                // The time column uses getTimestamp, whereas axis labels use getRecordTime.
                strings.add(AppUtils.formatTimestamp(temp.getTimestamp()*1000L,"MM-dd HH:mm"));
                // A -9999 reading adds an empty cell to the row.
                if(temp.getTemp()!=-9999)
                {
                    if(ShareInfo.getInstance().getPrefer().tempUnit==1)
                    {
                        // Fahrenheit keeps one decimal here, while the max/min labels strip ".0".
                        // Celsius goes through formatDeciValue instead.
                        strings.add(String.format("%.1f℉",AppUtils.celsiusToFahrenheit((float)temp.getTemp()/10.0f)));
                    }
                    else
                        strings.add(AppUtils.formatDeciValue(temp.getTemp())+"℃");
                }
                else
                    strings.add("");
                if(temp.getHumid()!=-9999)
                    strings.add(String.valueOf((float) temp.getHumid() / 10.0f)+"%");
                else
                    strings.add("");

                if(temp.getCo2()!=-9999)
                    strings.add(String.valueOf(temp.getCo2())+"PPM");
                else
                    strings.add("");

                if(temp.getVpd()!=-9999)
                    strings.add(String.valueOf((float) temp.getVpd() / 100.0f)+"kPa");
                else
                    strings.add("");

                if(temp.getPpfd()!=-9999)
                    strings.add(String.valueOf(temp.getPpfd())+"PPFD");
                else
                    strings.add("");

                dataList.add(strings);
            }

            ExcelExporter.exportList(dataList,fileName,this);

        }
    }

    /******************************** ViewMethods ************************************/

    public final void setupChart()
    {
        // Sets chart behavior once: touch, drag with deceleration, scaling, pinch zoom and a
        // marker. No data is set here.
        linechart.setBackgroundColor(getResources().getColor(R.color.chartbg));
        linechart.getDescription().setEnabled(false);
        linechart.setTouchEnabled(true);
        linechart.setDragDecelerationFrictionCoef(0.9f);
        linechart.setOnChartValueSelectedListener(this);
        linechart.setDrawGridBackground(false);

        // The marker view is drawn at highlighted points; setChartView links it to this chart.
        BHEMarkerView mv = new BHEMarkerView(this, R.layout.layout_bhemarkerview);

        mv.setChartView(linechart);
        linechart.setMarker(mv);

        linechart.setDragEnabled(true);
        linechart.setScaleEnabled(true);
        linechart.setHighlightPerDragEnabled(true);

        linechart.setPinchZoom(true);

        XAxis xAxis = linechart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(-5f);
        xAxis.setTextColor(Color.WHITE);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(false);
        xAxis.setGranularity(1f);


        // x values are record indices; label them with the record time
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                if (records.isEmpty())
                    return "";
                // Clamps and then truncates the axis value into a valid index: -0.5 maps to record
                // 0, 2.7 to record 2, and 12 with 10 records to record 9. Panning or zooming past
                // either end therefore never indexes outside records.
                int index = (int)Math.min(Math.max(value, 0), records.size()-1);
                HubResonse temp = records.get(index);
                return AppUtils.formatTimestamp(temp.getRecordTime()*1000L,"MM-dd HH:mm");
            }
        });

        // hide both y-axes and the legend
        linechart.getAxisLeft().setEnabled(false);
        linechart.getAxisRight().setEnabled(false);
        linechart.getLegend().setEnabled(false);
    }

    @OnClick(R.id.rl_filter)
    public void filterType(View view) {

        // Option order must match the branches below: 0 day, 1 week, 2 month.
        final List<String> filterItems = new ArrayList<>();
        filterItems.add(getString(R.string.day));
        filterItems.add(getString(R.string.week));
        filterItems.add(getString(R.string.month));

        // The picker always opens on option 0, whatever window is active.
        PickerDialogs.showSinglePicker(this, getString(R.string.filterby), filterItems, 0, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_filter.setText(filterItems.get(options1));
                if (options1 == 0) {
                    BHEChartActivity.this.filterDays = 1;
                } else if (options1 == 1) {
                    BHEChartActivity.this.filterDays = 7;
                } else if (options1 == 2) {
                    BHEChartActivity.this.filterDays = 30;
                }
                // Reloads with the new window.
                refreshOnMainThread();
            }
        });
    }

    /**
     * Maps the tapped series row to its slot index; any other id returns without toggling.
     */
    @OnClick({R.id.rl_temp,R.id.rl_humi,R.id.rl_co2,R.id.rl_vpd,R.id.rl_light})
    public void GraphicClicked(View view) {

        int index = -1;

        switch (view.getId()) {
            case R.id.tv_viewall:
                index=-1;
                break;
            case R.id.rl_temp:
                index=0;
                break;
            case R.id.rl_humi:
                index=1;
                break;
            case R.id.rl_co2:
                index=2;
                break;
            case R.id.rl_vpd:
                index=3;
                break;
            case R.id.rl_light:
                index=4;
                break;
            default:
                return;
        }
        toggleGraphic(index);

    }
    /**
     * -1 restores every swatch color and passes true to setVisible for each set. Any other index acts only
     * on that slot. Nothing happens before the chart has data.
     */
    public final void toggleGraphic(int index) {
        if (linechart.getData() != null) {
            for (int i = 0; i < ((LineData) linechart.getData()).getDataSetCount(); i++) {
                LineDataSet set = (LineDataSet) ((LineData) linechart.getData()).getDataSetByIndex(i);
                if(index==-1){
                    set.setVisible(true);
                    v_temp.setBackgroundColor(getResources().getColor(R.color.tempcolor));
                    v_humi.setBackgroundColor(getResources().getColor(R.color.humicolor));
                    v_co2.setBackgroundColor(getResources().getColor(R.color.co2color));
                    v_vpd.setBackgroundColor(getResources().getColor(R.color.vpdcolor));
                    v_light.setBackgroundColor(getResources().getColor(R.color.lmcolor));
                }else if(index==i){
                    if(index==0){
                        // The swatch is chosen from isVisible() before setVisible gets its negation: a
                        // visible set turns gray and a hidden one gets its color back.
                        v_temp.setBackgroundColor(!set.isVisible()?getResources().getColor(R.color.tempcolor):getResources().getColor(R.color.gray));
                    }else if(index==1){
                        v_humi.setBackgroundColor(!set.isVisible()?getResources().getColor(R.color.humicolor):getResources().getColor(R.color.gray));
                    }else if(index==2){
                        v_co2.setBackgroundColor(!set.isVisible()?getResources().getColor(R.color.co2color):getResources().getColor(R.color.gray));
                    }else if(index==3){
                        v_vpd.setBackgroundColor(!set.isVisible()?getResources().getColor(R.color.vpdcolor):getResources().getColor(R.color.gray));
                    }else if(index==4){
                        v_light.setBackgroundColor(!set.isVisible()?getResources().getColor(R.color.lmcolor) : getResources().getColor(R.color.gray));
                    }
                    set.setVisible(!set.isVisible());
                }
            }
            // Redraws so the visibility changes appear.
            linechart.invalidate();
        }
    }

    /******************************** interface + BASE ************************************/
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the database each time the screen resumes, so the chart matches the stored
        // data.
        refreshOnMainThread();
    }

}
