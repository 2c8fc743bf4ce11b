/*
 * Draws the tooltip for a seven-series line chart. refreshContent truncates the highlighted x to
 * an index, reads that index from each series by fixed position, and fills the date label and
 * seven readings. getOffset places the view centred above the point. The data sets must be ordered
 * tank pH, tank EC, tank temperature, inline pH, inline EC, inline temperature and water level to
 * match the views.
 */
package com.lantarel.beleaf.widget;

import android.content.Context;
import android.widget.TextView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.utils.ShareInfo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * description: BHIchart용 MarkerView
 */
public class BHIMarkerView extends MarkerView {
    private TextView tv_datetime;
    private TextView tv_tankph_value;
    private TextView tv_tankec_value;
    private TextView tv_tanktemp_value;
    private TextView tv_inlineph_value;
    private TextView tv_inlineec_value;
    private TextView tv_inlinetemp_value;
    private TextView tv_v_waterlevel_value;

    private Context mContext;

    /**
     * All eight TextView ids must exist in the layout passed here. They are looked up once and
     * reused on every refresh.
     */
    public BHIMarkerView(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        mContext = context;

        tv_datetime = findViewById(R.id.tv_datetime);
        tv_tankph_value = findViewById(R.id.tv_tankph_value);
        tv_tankec_value = findViewById(R.id.tv_tankec_value);
        tv_tanktemp_value = findViewById(R.id.tv_tanktemp_value);
        tv_inlineph_value = findViewById(R.id.tv_inlineph_value);
        tv_inlineec_value = findViewById(R.id.tv_inlineec_value);
        tv_inlinetemp_value = findViewById(R.id.tv_inlinetemp_value);
        tv_v_waterlevel_value = findViewById(R.id.tv_v_waterlevel_value);
    }

    @Override
    public MPPointF getOffset() {
        // Offsets by minus half the width and minus the full height, so the marker's bottom centre
        // lands on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        LineChart chart = (LineChart) getChartView();
        LineData lineData = chart.getData();
        List<ILineDataSet> dataSets = lineData.getDataSets();

        // With fewer than seven data sets these lookups throw IndexOutOfBoundsException.
        ILineDataSet phDataSet = dataSets.get(0);
        ILineDataSet ecDataSet = dataSets.get(1);
        ILineDataSet tankTempDataSet = dataSets.get(2);
        ILineDataSet inlinePhDataSet = dataSets.get(3);
        ILineDataSet inlineEcDataSet = dataSets.get(4);
        ILineDataSet inlineTempDataSet = dataSets.get(5);
        ILineDataSet vWaterLevelDataSet = dataSets.get(6);

        int dataIndext = -1;
        float phValue = 0;
        float ecValue = 0;
        float tankTempValue = 0;
        float inlinePhValue = 0;
        float inlineEcValue = 0;
        float inlineTempValue = 0;
        float vWaterLevelValue = 0;
        // Both branches read the same x, because CandleEntry is an Entry. The count check keeps a
        // short series from being indexed past its end and leaves its value at 0 instead.
        if (entry instanceof CandleEntry) {
            dataIndext = (int) ((CandleEntry) entry).getX();
            if (phDataSet.getEntryCount() > dataIndext) phValue = phDataSet.getEntryForIndex(dataIndext).getY();
            if (ecDataSet.getEntryCount() > dataIndext) ecValue = ecDataSet.getEntryForIndex(dataIndext).getY();
            if (tankTempDataSet.getEntryCount() > dataIndext) tankTempValue = tankTempDataSet.getEntryForIndex(dataIndext).getY();
            if (inlinePhDataSet.getEntryCount() > dataIndext) inlinePhValue = inlinePhDataSet.getEntryForIndex(dataIndext).getY();
            if (inlineEcDataSet.getEntryCount() > dataIndext) inlineEcValue = inlineEcDataSet.getEntryForIndex(dataIndext).getY();
            if (inlineTempDataSet.getEntryCount() > dataIndext) inlineTempValue = inlineTempDataSet.getEntryForIndex(dataIndext).getY();
            if (vWaterLevelDataSet.getEntryCount() > dataIndext)
                vWaterLevelValue = vWaterLevelDataSet.getEntryForIndex(dataIndext).getY();
        } else {
            dataIndext = (int) entry.getX();
            if (phDataSet.getEntryCount() > dataIndext) phValue = phDataSet.getEntryForIndex(dataIndext).getY();
            if (ecDataSet.getEntryCount() > dataIndext) ecValue = ecDataSet.getEntryForIndex(dataIndext).getY();
            if (tankTempDataSet.getEntryCount() > dataIndext) tankTempValue = tankTempDataSet.getEntryForIndex(dataIndext).getY();
            if (inlinePhDataSet.getEntryCount() > dataIndext) inlinePhValue = inlinePhDataSet.getEntryForIndex(dataIndext).getY();
            if (inlineEcDataSet.getEntryCount() > dataIndext) inlineEcValue = inlineEcDataSet.getEntryForIndex(dataIndext).getY();
            if (inlineTempDataSet.getEntryCount() > dataIndext) inlineTempValue = inlineTempDataSet.getEntryForIndex(dataIndext).getY();
            if (vWaterLevelDataSet.getEntryCount() > dataIndext)
                vWaterLevelValue = vWaterLevelDataSet.getEntryForIndex(dataIndext).getY();
        }

        // Header text comes from the x-axis formatter, so it matches the axis label for that x.
        String s = chart.getXAxis().getValueFormatter().getAxisLabel(entry.getX(), chart.getXAxis());
        tv_datetime.setText(s);

        // With tempUnit 0, both temperatures keep one decimal with a zero fraction removed (21.0
        // becomes "21"). Otherwise they are rounded to whole numbers with "%.0f", so 72.6 becomes
        // "73".
        if (ShareInfo.getInstance().getPrefer().tempUnit == 0) {
            tv_tanktemp_value.setText(String.format("%.1f", tankTempValue).replace(".0", "") + mContext.getString(R.string.tempunitc));
            tv_inlinetemp_value.setText(String.format("%.1f", inlineTempValue).replace(".0", "") + mContext.getString(R.string.tempunitc));
        } else {
            // Each temperature is checked for -9999 on its own, so one can show "--" while the
            // other shows a number.
            if(tankTempValue==-9999.0f){
                tv_tanktemp_value.setText("--");
            }
            else {
                tv_tanktemp_value.setText(String.format("%.0f", tankTempValue).replace(".0", "") + mContext.getString(R.string.tempunitf));
            }

            if(inlineTempValue==-9999.0f){
                tv_inlinetemp_value.setText("--");
            }
            else {
                tv_inlinetemp_value.setText(String.format("%.0f", inlineTempValue).replace(".0", "") + mContext.getString(R.string.tempunitf));
            }
        }

        // pH and EC get one decimal and water level gets two (0.456 becomes "0.46"). None of them
        // gets a unit suffix.
        tv_tankph_value.setText(String.format("%.1f", phValue));
        tv_tankec_value.setText(String.format("%.1f", ecValue));
        tv_inlineph_value.setText(String.format("%.1f", inlinePhValue));
        tv_inlineec_value.setText(String.format("%.1f", inlineEcValue));
        tv_v_waterlevel_value.setText(String.format("%.2f", vWaterLevelValue));

        // Kept last so the base class measures and lays out the view with the texts just set.
        super.refreshContent(entry, highlight);
    }
}
