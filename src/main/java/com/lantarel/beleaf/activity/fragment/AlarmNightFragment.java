/*
 * Edits the night-time alarm thresholds held in a HubWarningConfig: temperature, humidity, CO2 and
 * VPD bounds, each with an enable switch, plus a CO2 buzzer switch. initViews fills the text
 * fields from the config and turns the stored integer units into display text. Tapping a filled
 * numeric field opens a RangeInputDialog with fixed limits for that field. The save button runs
 * saveSetting, which checks each field in a fixed order, writes accepted values back into the
 * config and sends the whole config as UTF-8 JSON through ShareInfo. If any check fails, it shows
 * a toast and stops before sending.
 */
package com.lantarel.beleaf.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util2.AppUtils;
import app.util2.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import com.lantarel.beleaf.base.BaseFragment;

/**
 * The view fields below are set by AlarmNightFragment_ViewBinding and set back to null by its
 * unbind, so they can be used only while that binding is alive.
 */
public class AlarmNightFragment extends BaseFragment {
    @BindView(R.id.et_temp_min)
    public TextInputEditText et_temp_min;
    @BindView(R.id.et_temp_max)
    public TextInputEditText et_temp_max;
    @BindView(R.id.switch_temp)
    public SwitchMaterial switch_temp;
    @BindView(R.id.et_humi_min)
    public TextInputEditText et_humi_min;
    @BindView(R.id.et_humi_max)
    public TextInputEditText et_humi_max;
    @BindView(R.id.switch_humi)
    public SwitchMaterial switch_humi;
    @BindView(R.id.et_co2_min)
    public TextInputEditText et_co2_min;
    @BindView(R.id.et_co2_max)
    public TextInputEditText et_co2_max;
    @BindView(R.id.switch_co2)
    public SwitchMaterial switch_co2;
    @BindView(R.id.switch_buzz)
    public SwitchMaterial switch_buzz;

    @BindView(R.id.et_vpd_min)
    public TextInputEditText et_vpd_min;
    @BindView(R.id.et_vpd_max)
    public TextInputEditText et_vpd_max;
    @BindView(R.id.switch_vpd)
    public SwitchMaterial switch_vpd;

    @BindView(R.id.tv_temp_min_unit)
    public TextView tv_temp_min_unit;
    @BindView(R.id.tv_temp_max_unit)
    public TextView tv_temp_max_unit;

    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;

    /**
     * saveSetting edits this object. It is either the caller's instance or, after re-creation, one
     * rebuilt from the "config" argument.
     */
    public HubWarningConfig config;

    /**
     * Used when the system re-creates the fragment; initViews then reads the config back from the
     * arguments that the other constructor stores.
     */
    public AlarmNightFragment() {
    }

    /**
     * The given config is edited in place by saveSetting, so the caller's object sees every
     * accepted value. A copy goes into the arguments for a re-created fragment.
     */
    public AlarmNightFragment(HubWarningConfig config) {
        this.config = config;
        Bundle args = new Bundle();
        // The JSON snapshot is taken here. Later edits to config do not reach the arguments, so a
        // re-created fragment starts from the values present at construction.
        args.putString("config", new Gson().toJson(config));
        setArguments(args);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarmnight;
    }

    @Override
    public void initViews() {
        // Null only when the fragment came through the no-argument constructor. The rebuilt object
        // is a separate copy, so later saves no longer touch the caller's original object.
        if (config == null) {
            config = new Gson().fromJson(getArguments().getString("config"), HubWarningConfig.class);
        }
        // Temperatures are stored in tenths of a degree Celsius
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            et_temp_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(config.nightTempMin / 10.0f)));
            et_temp_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(config.nightTempMax / 10.0f)));
            tv_temp_min_unit.setText("℉");
            tv_temp_max_unit.setText("℉");
        } else {
            et_temp_min.setText(AppUtils.formatDeciValue(config.nightTempMin));
            et_temp_max.setText(AppUtils.formatDeciValue(config.nightTempMax));
            tv_temp_min_unit.setText("℃");
            tv_temp_max_unit.setText("℃");
        }
        switch_temp.setChecked(config.nightTempEn == 1);
        et_humi_min.setText(AppUtils.formatDeciValue(config.nighthumidMin) );
        et_humi_max.setText(AppUtils.formatDeciValue(config.nighthumidMax));
        switch_humi.setChecked(config.nighthumidEn == 1);
        // CO2 bounds are plain integers with no scaling, which is why inputViewClicked and
        // saveSetting read them back with Integer.parseInt.
        et_co2_min.setText(AppUtils.formatInt(config.nightCo2Min));
        et_co2_max.setText(AppUtils.formatInt(config.nightCo2Max) );

        switch_buzz.setChecked(config.nightCo2Buzz == 1);

        switch_co2.setChecked(config.nightCo2En == 1);

        // VPD is held in hundredths but shown with one decimal. 120 shows as 1.2, and 137 shows as
        // 1.4, which saveSetting then writes back as 140. Locale.US keeps the dot that
        // Float.parseFloat expects later.
        et_vpd_min.setText(String.format(Locale.US, "%.1f", (float) config.nightVpdMin / 100));
        et_vpd_max.setText(String.format(Locale.US, "%.1f", (float) config.nightVpdMax / 100));
        switch_vpd.setChecked(config.nightVpdEn == 1);

        mb_save.setEnabled(true);
    }

    public void onStateChanged(Boolean isForeground) {

    }


    /**
     * Opens a dialog for the tapped field, seeded with its current number. An empty field is
     * ignored because there is nothing to parse. Each case passes fixed limits and hands the
     * dialog the same text field that was tapped.
     */
    @OnClick({R.id.et_temp_min, R.id.et_temp_max, R.id.et_humi_min, R.id.et_humi_max, R.id.et_co2_min, R.id.et_co2_max})
    public void inputViewClicked(View view) {
        if (((TextView) view).getText().length() == 0) {
            return;
        }
        Dialog dialog;
        switch (view.getId()) {
            case R.id.et_temp_min:
                // The start value is truncated to int, so 21.5 seeds the dialog with 21.
                float mintemp = Float.parseFloat(et_temp_min.getText().toString());
                int min = 0;
                int minmax = 30;
                // With Fahrenheit display, the Celsius limits 0 and 30 go through the same rounded
                // conversion used when the field was filled, so the limits and the text share one
                // unit.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    min = AppUtils.celsiusToFahrenheitRounded(0);
                    minmax = AppUtils.celsiusToFahrenheitRounded(30);
                }
                dialog = new RangeInputDialog(getContext(),
                                      et_temp_min,
                                      min, minmax, 1, (int) mintemp);
                break;
            case R.id.et_temp_max:
                float maxtemp = Float.parseFloat(et_temp_max.getText().toString());
                int max = 7;
                int maxmax = 48;
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    max = AppUtils.celsiusToFahrenheitRounded(7);
                    maxmax = AppUtils.celsiusToFahrenheitRounded(48);
                }
                dialog = new RangeInputDialog(getContext(),
                                      et_temp_max,
                                      max, maxmax, 1, (int) maxtemp);
                break;
            case R.id.et_humi_min:
                // Parsed as a float and then truncated, because the text can carry a decimal part:
                // 45.5 seeds the dialog with 45.
                int minhumi = (int) Float.parseFloat(et_humi_min.getText().toString());
                dialog = new RangeInputDialog(getContext(),
                                      et_humi_min,
                                      10, 70, 1, minhumi);
                break;
            case R.id.et_humi_max:

                int maxhumi = (int) Float.parseFloat(et_humi_max.getText().toString());
                dialog = new RangeInputDialog(getContext(),
                                      et_humi_max,
                                      50, 99, 1, maxhumi);

                break;
            case R.id.et_co2_min:
                int co2min = Integer.parseInt(et_co2_min.getText().toString());
                dialog = new RangeInputDialog(getContext(),
                                      et_co2_min,
                                      100, 1400, 10, co2min);

                break;

            case R.id.et_co2_max:
                int co2max = Integer.parseInt(et_co2_max.getText().toString());
                dialog = new RangeInputDialog(getContext(),
                                              et_co2_max,
                                              600, 5000, 10, co2max);
                break;
            default:
                return;
        }

        // Every case either assigns dialog or returns in default, so dialog is set by this point.
        // The window is then sized to 500 by 300 dp.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(AppUtils.dpToPx(getContext(), 500), AppUtils.dpToPx(getContext(), 300));
    }

    /**
     * Checks run in the order temperature, humidity, CO2, VPD. A failed check shows a toast and
     * returns, so nothing is sent. Values already written into config earlier in the same call
     * stay there, and the caller's object sees them.
     */
    @OnClick(R.id.mb_save)
    public void saveSetting(View view) {
        // Marks the payload as an alarm-setting command with a fixed message id before any field
        // is checked.
        config.cmd = "setAlarmSetting";
        config.msgid = "123456";
        // An empty field is skipped and keeps the previous config value. The max-greater-than-min
        // check below then compares against that kept value.
        if (et_temp_min.getText().toString().length() > 0) {
            float temp = Float.parseFloat(et_temp_min.getText().toString());
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                if (!AppUtils.isInRangeFloat(
                    AppUtils.celsiusToFahrenheitRounded(0),
                                 AppUtils.celsiusToFahrenheitRounded(32),
                                 temp)) {
                    ToastHelper.showTextToast(getContext(), String.format(
                                                  getString(R.string.tempmintip),
                                                  AppUtils.celsiusToFahrenheitRounded(0),
                                                  AppUtils.celsiusToFahrenheitRounded(32)));
                    return;
                }
                // The Fahrenheit entry is converted back to Celsius, scaled to tenths and
                // truncated by the int cast.
                config.nightTempMin = (int)(AppUtils.fahrenheitToCelsius(temp) * 10);
            } else {
                if (!AppUtils.isInRangeFloat(0, 32, temp)) {
                    ToastHelper.showTextToast(getContext(), String.format(
                                                  getString(R.string.tempmintip), 0,
                                                  32));
                    return;
                }
                // Example: 21.5 stores 215. The cast drops anything past one decimal, so 21.57
                // also stores 215.
                config.nightTempMin = (int)(temp * 10);
            }
        }
        if (et_temp_max.getText().toString().length() > 0) {
            float maxtemp = Float.parseFloat(et_temp_max.getText().toString());
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                // The max limits here come from celsiusToFahrenheit cast to int, while the min
                // check above uses celsiusToFahrenheitRounded.
                if (!AppUtils.isInRangeFloat(
                        (int) AppUtils.celsiusToFahrenheit(7),
                        (int) AppUtils.celsiusToFahrenheit(48),
                        maxtemp)) {
                    ToastHelper.showTextToast(getContext(), String.format(
                            getString(R.string.tempmaxtip),
                            (int) AppUtils.celsiusToFahrenheit(7),
                                                 (int) AppUtils.celsiusToFahrenheit(48)));
                    return;
                }
                config.nightTempMax = (int) (AppUtils.fahrenheitToCelsius(maxtemp) * 10);

            } else {
                if (!AppUtils.isInRangeFloat(7, 48, maxtemp)) {
                    ToastHelper.showTextToast(getContext(), String.format(
                                                  getString(R.string.tempmaxtip),
                                                  7,
                                                  48));
                    return;
                }
                config.nightTempMax = (int)(maxtemp * 10);
            }
        }
        // Compared in Celsius tenths whatever the display unit is. Equal bounds are refused as
        // well.
        if (config.nightTempMax <= config.nightTempMin) {
            ToastHelper.showTextToast(getContext(), String.format(getString(R.string.minsmallthenmax)));

            return;
        }
        config.nightTempEn = (switch_temp.isChecked() ? 1 : 0);

        // Humidity is stored in tenths of a percent
        if (et_humi_min.getText().toString().length() > 0) {
            float minhumi = Float.parseFloat(et_humi_min.getText().toString());
            if (!AppUtils.isInRangeFloat(10, 70, minhumi)) {
                ToastHelper.showTextToast(getContext(), String.format(getString(R.string.mudimin), 10, 70));
                return;
            }
            // Math.round rounds to nearest, unlike the int casts used for temperature and VPD:
            // 45.56 stores 456.
            config.nighthumidMin = Math.round(minhumi * 10);
        }
        if (et_humi_max.getText().toString().length() > 0) {
            float maxhumi = Float.parseFloat(et_humi_max.getText().toString());
            if (!AppUtils.isInRangeFloat(50, 99, maxhumi)) {
                ToastHelper.showTextToast(getContext(), String.format(getString(R.string.mudimax), 50, 99));
                return;
            }
            config.nighthumidMax = Math.round(maxhumi * 10);
        }
        if (config.nighthumidMax <= config.nighthumidMin) {
            ToastHelper.showTextToast(getContext(), String.format(getString(R.string.minsmallthenmax)));

            return;
        }
        config.nighthumidEn = (switch_humi.isChecked() ? 1 : 0);

        if (et_co2_min.getText().toString().length() > 0) {
            int co2min = Integer.parseInt(et_co2_min.getText().toString());
            // Accepted ranges are 100 to 1400 for the min and 600 to 5000 for the max, the same
            // limits the CO2 dialogs are given.
            if (!AppUtils.isInRangeInt(100, 1400, co2min)) {
                ToastHelper.showTextToast(getContext(), String.format(getString(R.string.co2mintip), 100, 1400));
                return;
            }
            config.nightCo2Min = co2min;
        }
        if (et_co2_max.getText().toString().length() > 0) {
            int co2max = Integer.parseInt(et_co2_max.getText().toString());
            if (!AppUtils.isInRangeInt(600, 5000, co2max)) {
                ToastHelper.showTextToast(getContext(), String.format(getString(R.string.co2maxtip), 600, 5000));
                return;
            }
            config.nightCo2Max = co2max;
        }
        if (config.nightCo2Max <= config.nightCo2Min) {
            ToastHelper.showTextToast(getContext(), String.format(getString(R.string.minsmallthenmax)));

            return;
        }
        config.nightCo2En = (switch_co2.isChecked() ? 1 : 0);
        // The buzzer flag is saved with the CO2 group and has no range check of its own.
        config.nightCo2Buzz = (switch_buzz.isChecked() ? 1 : 0);

        // VPD is stored in hundredths and both bounds are required
        if (et_vpd_min.getText().toString().length() > 0) {
            float vpdmin = Float.parseFloat(et_vpd_min.getText().toString());
            if (!AppUtils.isInRangeFloat(0f, 2.4f, vpdmin)) {
                ToastHelper.showTextToast(getContext(), String.format(getString(R.string.vpdmin), 0f, 2.4f));
                return;
            }
            // Example: 0.5 stores 50, and 2.4 is the highest accepted minimum.
            config.nightVpdMin = (int) (vpdmin * 100);

            if (et_vpd_max.getText().toString().length() > 0) {
                float vpdmax = Float.parseFloat(et_vpd_max.getText().toString());
                if (!AppUtils.isInRangeFloat(0.6f, 4f, vpdmax)) {
                    ToastHelper.showTextToast(getContext(), String.format(getString(R.string.vpdmax), 0.6f, 4f));
                    return;
                }
                config.nightVpdMax = (int) (vpdmax * 100);

                // Checked only after both values have been written into config, so a refused pair
                // still leaves both new numbers in the object.
                if (config.nightVpdMax <= config.nightVpdMin) {
                    ToastHelper.showTextToast(getContext(), String.format(getString(R.string.minsmallthenmax)));

                    return;
                }
            } else {
                ToastHelper.showTextToast(getContext(), String.format(getString(R.string.vpdmax), 0.6f, 4f));
                return;
            }
        } else {
            ToastHelper.showTextToast(getContext(), String.format(getString(R.string.vpdmin), 0f, 2.4f));
            return;
        }
        // Reached only when every check passed. The whole config is serialized, including the cmd
        // and msgid set at the start.
        config.nightVpdEn = (switch_vpd.isChecked() ? 1 : 0);

        String s = new Gson().toJson(config);
        byte[] strarr = s.getBytes(StandardCharsets.UTF_8);
        // ShareInfo receives the raw UTF-8 bytes of the JSON, and any framing or delivery is left
        // to it.
        ShareInfo.getInstance().sendData(strarr);
    }

    /**
     * Works like inputViewClicked but for the VPD pair, with float limits and 0.1 where the
     * integer fields pass 1. The binding casts the clicked view to TextInputEditText before
     * calling this. The field is identified by comparing it with the two bound fields.
     */
    @OnClick({R.id.et_vpd_min, R.id.et_vpd_max})
    public void vpdEdit(TextInputEditText view) {
        if (view.getText().length() == 0) {
            return;
        }
        Dialog dialog = null;
        if (view.equals(et_vpd_min)) {
            float minvpd = Float.parseFloat(et_vpd_min.getText().toString());

            dialog = new RangeInputDialog(getContext(),
                                          et_vpd_min,
                                          0, 2.4f, 0.1f, minvpd);
        } else if (view.equals(et_vpd_max)) {
            float maxvpd = Float.parseFloat(et_vpd_max.getText().toString());
            dialog = new RangeInputDialog(getContext(),
                                          et_vpd_max,
                                          0.6f, 4f, 0.1f, maxvpd);
        } else {
            return;
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(AppUtils.dpToPx(getContext(), 500), AppUtils.dpToPx(getContext(), 300));
    }
}
