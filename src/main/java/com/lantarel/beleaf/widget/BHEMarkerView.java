/*
 * Draws the tooltip for a five-series line chart. When a point is highlighted, refreshContent
 * takes that point's x, reads the entry at the same index from each series, and writes the x-axis
 * label and five formatted readings into the text views found in the constructor. getOffset then
 * places the laid-out view centred above the point. Series are picked by position only, so data
 * sets 0 to 4 must be in the order of the temperature, humidity, CO2, VPD and light views.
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
 * description: BHEchart용 MarkerView
 */
public class BHEMarkerView extends MarkerView {
    private TextView tv_datetime;
    private TextView tv_temp_value;
    private TextView tv_humid_value;
    private TextView tv_co2_value;
    private TextView tv_vpd_value;
    private TextView tv_light_value;

    private Context mContext;

    /**
     * The layout must contain all six TextView ids looked up here. MarkerView inflates
     * layoutResourceId in super, so findViewById works straight after it.
     */
    public BHEMarkerView(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        mContext = context;

        tv_datetime = findViewById(R.id.tv_datetime);
        tv_temp_value = findViewById(R.id.tv_temp_value);
        tv_humid_value = findViewById(R.id.tv_humid_value);
        tv_co2_value = findViewById(R.id.tv_co2_value);
        tv_vpd_value = findViewById(R.id.tv_vpd_value);
        tv_light_value = findViewById(R.id.tv_light_value);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width (integer division) and up by its full height,
        // so its bottom centre sits on the point; a 200x120 view gets offset (-100, -120).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        LineChart chart = (LineChart) getChartView();
        LineData lineData = chart.getData();
        List<ILineDataSet> dataSets = lineData.getDataSets();

        // With fewer than five data sets these get calls throw IndexOutOfBoundsException.
        ILineDataSet tempDataSet = dataSets.get(0);
        ILineDataSet humidDataSet = dataSets.get(1);
        ILineDataSet co2DataSet = dataSets.get(2);
        ILineDataSet vpdDataSet = dataSets.get(3);
        ILineDataSet lightDataSet = dataSets.get(4);

        int dataIndext = -1;
        float temp = 0;
        float humid = 0;
        float co2 = 0;
        float vpd = 0;
        float light = 0;
        // CandleEntry extends Entry, so both branches read the same x. It is truncated to int and
        // used as the entry index in every series, which only matches when x equals each entry's
        // position. A series with no entry at that index leaves its value at 0; for example, x = 7
        // with a 5-entry light series shows 0 PPFD.
        if (entry instanceof CandleEntry) {
            dataIndext = (int) ((CandleEntry) entry).getX();
            if (tempDataSet.getEntryCount() > dataIndext) temp = tempDataSet.getEntryForIndex(dataIndext).getY();
            if (humidDataSet.getEntryCount() > dataIndext) humid = humidDataSet.getEntryForIndex(dataIndext).getY();
            if (co2DataSet.getEntryCount() > dataIndext) co2 = co2DataSet.getEntryForIndex(dataIndext).getY();
            if (vpdDataSet.getEntryCount() > dataIndext) vpd = vpdDataSet.getEntryForIndex(dataIndext).getY();
            if (lightDataSet.getEntryCount() > dataIndext) light = lightDataSet.getEntryForIndex(dataIndext).getY();
        } else {
            dataIndext = (int) entry.getX();
            if (tempDataSet.getEntryCount() > dataIndext) temp = tempDataSet.getEntryForIndex(dataIndext).getY();
            if (humidDataSet.getEntryCount() > dataIndext) humid = humidDataSet.getEntryForIndex(dataIndext).getY();
            if (co2DataSet.getEntryCount() > dataIndext) co2 = co2DataSet.getEntryForIndex(dataIndext).getY();
            if (vpdDataSet.getEntryCount() > dataIndext) vpd = vpdDataSet.getEntryForIndex(dataIndext).getY();
            if (lightDataSet.getEntryCount() > dataIndext) light = lightDataSet.getEntryForIndex(dataIndext).getY();
        }

        // Uses the x-axis formatter so the header text matches the label drawn under that x.
        String s = chart.getXAxis().getValueFormatter().getAxisLabel(entry.getX(), chart.getXAxis());
        tv_datetime.setText(s);
        // tempUnit 0 picks the tempunitc suffix, and any other value picks tempunitf. The "--"
        // check for -9999 runs only in the tempunitf branch. replace(".0", "") drops a zero
        // fraction, so 24.0 becomes "24" while 24.5 stays "24.5".
        if (ShareInfo.getInstance().getPrefer().tempUnit == 0) {
            tv_temp_value.setText(String.format("%.1f", temp).replace(".0", "") + mContext.getString(R.string.tempunitc));
        } else {
            if(temp==-9999){
                tv_temp_value.setText("--");
            }else {
                tv_temp_value.setText(String.format("%.1f", temp).replace(".0", "") + mContext.getString(R.string.tempunitf));
            }
        }

        tv_humid_value.setText(String.format("%.1f", humid) + " %");
        tv_co2_value.setText(String.format("%.0f", co2) + " PPM");
        tv_vpd_value.setText(String.format("%.2f", vpd) + " kPa");
        tv_light_value.setText(String.format("%.0f", light) + " PPFD");

        // Called last because the base MarkerView measures and lays out the view here, so it has
        // to see the new texts to size itself.
        super.refreshContent(entry, highlight);
    }
}
