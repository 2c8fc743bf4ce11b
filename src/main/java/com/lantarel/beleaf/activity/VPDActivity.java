/*
 * Shows the VPD, temperature and humidity passed as integer extras in the starting Intent, and
 * opens the VPD chart when the chart view is clicked. Temperature arrives in tenths of a Celsius
 * degree, and -9999 is shown as "--". Humidity and VPD are formatted by AppUtils helpers.
 */
package com.lantarel.beleaf.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.utils.ShareInfo;

import app.util2.AppUtils;

public class VPDActivity extends BaseActivity {
    @BindView(R.id.tv_vpd)
    public TextView tv_vpd;
    @BindView(R.id.tv_temp)
    public TextView tv_temp;
    @BindView(R.id.tv_temp_unit)
    public TextView tv_temp_unit;
    @BindView(R.id.tv_humid)
    public TextView tv_humid;

    public int vpd;
    public int temp;

    public int humid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vpd;
    }

    @Override
    public void initData() {
        setTitle(R.string.vpd);
        // Any missing extra defaults to 0.
        vpd = getIntent().getIntExtra("vpd", 0);
        temp = getIntent().getIntExtra("temp", 0);
        humid = getIntent().getIntExtra("humid", 0);

        tv_humid.setText(AppUtils.formatDeciValue(humid));
        tv_vpd.setText(AppUtils.formatCentiTwoDecimals(vpd));
        // tempUnit 1 shows Fahrenheit: 253 becomes 25.3 °C before the AppUtils conversion.
        // Otherwise 253 is shown as "25.3" with a Celsius unit.
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            if (temp == -9999) {
                tv_temp.setText("--");
            } else {
                tv_temp.setText(String.format("%.1f", AppUtils.celsiusToFahrenheit((float) temp / 10)));
            }
            tv_temp_unit.setText("℉");
        } else {
            if (temp == -9999) {
                tv_temp.setText("--");
            } else {
                tv_temp.setText(String.format("%.1f", (float) temp / 10));
            }
            tv_temp_unit.setText("℃");
        }
    }

    /**
     * Opens the chart without extras, since the chart builds its own values.
     */
    @OnClick
    public void vpdchart(View v)
    {
        startActivity(new Intent(this,VPDChartActivity.class));
    }
}
