/*
 * Edits the daytime alarm limits held in a HubWarningConfig: PAR, temperature, humidity, CO2 and
 * VPD each have a min/max pair and an enable switch, and CO2 also has a buzzer switch. initViews
 * copies the stored values into the fields. Temperature and humidity are stored in tenths and VPD
 * in hundredths, and temperatures are shown in Fahrenheit when the preferred unit is 1. Tapping a
 * numeric field opens a RangeInputDialog that starts at the field's current value and uses the
 * same bounds that saving enforces. saveSetting checks the fields group by group, writes each
 * accepted value back into the same config object, and on success sends that object as UTF-8 JSON
 * bytes through ShareInfo.sendData.
 */
package com.lantarel.beleaf.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import app.util2.AppUtils;
import app.util2.ToastHelper;

public class AlarmDayFragment extends BaseFragment {

    /**
     * AlarmDayFragment_ViewBinding fills these view fields; they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.et_par_min)
    public TextInputEditText et_par_min;

    @BindView(R.id.et_par_max)
    public TextInputEditText et_par_max;

    @BindView(R.id.switch_par)
    public SwitchMaterial switch_par;

    @BindView(R.id.et_temp_min)
    public TextInputEditText et_temp_min;

    @BindView(R.id.et_temp_max)
    public TextInputEditText et_temp_max;

    @BindView(R.id.tv_temp_min_unit)
    public TextView tv_temp_min_unit;

    @BindView(R.id.tv_temp_max_unit)
    public TextView tv_temp_max_unit;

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

    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;

    /**
     * State shared by initViews and saveSetting. saveSetting changes this object in place and then
     * sends all of it, so any field it does not assign goes out with the value it already had.
     */
    public HubWarningConfig config;

    /**
     * Used when the system re-creates the fragment; initViews then reads the config back from the
     * arguments that the other constructor stores.
     */
    public AlarmDayFragment() {
    }

    /**
     * The live object is kept for immediate use, while the arguments hold a JSON snapshot taken at
     * this moment, so later changes to the same object are not reflected in the stored string.
     */
    public AlarmDayFragment(HubWarningConfig config) {
        this.config = config;
        Bundle args = new Bundle();
        args.putString("config", new Gson().toJson(config));
        setArguments(args);
    }

    @Override
    public void initViews() {
        // Only a fragment built without a config reaches this branch; it rebuilds the object from
        // the JSON string saved under the "config" key.
        if (config == null) {
            config = new Gson().fromJson(getArguments().getString("config"), HubWarningConfig.class);
        }
        et_par_min.setText(AppUtils.formatInt(config.dayParMin));
        et_par_max.setText(AppUtils.formatInt(config.dayParMax));
        // Enable flags are ints, and only the value 1 turns a switch on; any other value leaves it
        // off.
        switch_par.setChecked(config.dayParEn == 1);

        // Temperatures are stored in tenths of a degree Celsius
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            // Dividing by 10.0f turns tenths into degrees Celsius before the conversion, so 255
            // becomes 25.5 °C. The Fahrenheit text is a whole number, so the tenth does not appear
            // in this unit.
            et_temp_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(config.dayTempMin / 10.0f)));
            et_temp_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(config.dayTempMax / 10.0f)));
            tv_temp_min_unit.setText("℉");
            tv_temp_max_unit.setText("℉");
        } else {
            // In Celsius the stored tenths go through formatDeciValue, and saveSetting later
            // parses that text back with Float.parseFloat.
            et_temp_min.setText(AppUtils.formatDeciValue(config.dayTempMin));
            et_temp_max.setText(AppUtils.formatDeciValue(config.dayTempMax));
            tv_temp_min_unit.setText("℃");
            tv_temp_max_unit.setText("℃");
        }

        switch_temp.setChecked(config.dayTempEn == 1);

        et_humi_min.setText(AppUtils.formatDeciValue(config.dayhumidMin));
        et_humi_max.setText(AppUtils.formatDeciValue(config.dayhumidMax));
        switch_humi.setChecked(config.dayhumidEn == 1);

        et_co2_min.setText(AppUtils.formatInt(config.dayCo2Min));
        et_co2_max.setText(AppUtils.formatInt(config.dayCo2Max));

        // The buzzer switch is backed by a CO2 field, so it is saved together with the CO2 group.
        switch_buzz.setChecked(config.dayCo2Buzz == 1);
        switch_co2.setChecked(config.dayCo2En == 1);

        // VPD is stored in hundredths, so 150 shows as "1.5". Locale.US forces a dot separator,
        // which lets Float.parseFloat in saveSetting and vpdEdit read the text back. Only one
        // decimal is shown, so 123 appears as 1.2.
        et_vpd_min.setText(String.format(Locale.US, "%.1f", config.dayVpdMin / 100.0f));
        et_vpd_max.setText(String.format(Locale.US, "%.1f", config.dayVpdMax / 100.0f));
        switch_vpd.setChecked(config.dayVpdEn == 1);

        mb_save.setEnabled(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarmday;
    }

    public void onValueChanged(Boolean switch_checked) {
    }

    /**
     * Handles taps on the PAR, temperature, humidity and CO2 fields. An empty field opens no
     * dialog because there is no value to start from.
     */
    @OnClick({R.id.et_par_min, R.id.et_par_max, R.id.et_temp_min, R.id.et_temp_max, R.id.et_humi_min, R.id.et_humi_max, R.id.et_co2_min, R.id.et_co2_max})
    public void inputViewClicked(View v) {
        if (((TextView) v).getText().length() == 0) {
            return;
        }
        Dialog dialog = null;

        switch (v.getId()) {
            case R.id.et_par_min: {
                // Each case parses the current text as the dialog's starting value, and the two
                // numbers before it match the bounds saveSetting checks for the same field (here
                // 100 to 1400). Text that is not an integer makes Integer.parseInt throw
                // NumberFormatException.
                int parMin = Integer.parseInt(et_par_min.getText().toString());
                dialog = new RangeInputDialog(getHostContext(), et_par_min, 100, 1400, 100, parMin);
                break;
            }
            case R.id.et_par_max: {
                int parMax = Integer.parseInt(et_par_max.getText().toString());
                dialog = new RangeInputDialog(getHostContext(), et_par_max, 200, 1500, 100, parMax);

                break;
            }
            case R.id.et_temp_min: {
                float tempMin = Float.parseFloat(et_temp_min.getText().toString());
                // The bounds are 0 to 32 °C and are converted when the display unit is Fahrenheit.
                // The starting value is cast to int, so 25.5 starts the dialog at 25.
                int displayMin = 0;
                int displayMax = 32;
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    displayMin = AppUtils.celsiusToFahrenheitRounded(0);
                    displayMax = AppUtils.celsiusToFahrenheitRounded(32);
                }
                dialog = new RangeInputDialog(getHostContext(), et_temp_min, displayMin, displayMax, 1, (int) tempMin);
                break;
            }
            case R.id.et_temp_max: {
                float tempMax = Float.parseFloat(et_temp_max.getText().toString());
                // Same pattern as the minimum, with bounds of 7 to 48 °C.
                int displayMin = 7;
                int displayMax = 48;
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    displayMin = AppUtils.celsiusToFahrenheitRounded(7);
                    displayMax = AppUtils.celsiusToFahrenheitRounded(48);
                }
                dialog = new RangeInputDialog(getHostContext(), et_temp_max, displayMin, displayMax, 1, (int) tempMax);
                break;
            }
            case R.id.et_humi_min: {
                // Humidity text can carry a decimal, so it is parsed as a float and truncated;
                // 55.5 starts the dialog at 55.
                int mudiMin = (int) Float.parseFloat(et_humi_min.getText().toString());
                dialog = new RangeInputDialog(getHostContext(), et_humi_min, 10, 70, 1, mudiMin);
                break;
            }
            case R.id.et_humi_max: {
                int mudiMax = (int) Float.parseFloat(et_humi_max.getText().toString());
                dialog = new RangeInputDialog(getHostContext(), et_humi_max, 50, 99, 1, mudiMax);
                break;
            }
            case R.id.et_co2_min: {
                int co2Min = Integer.parseInt(et_co2_min.getText().toString());
                dialog = new RangeInputDialog(getHostContext(), et_co2_min, 100, 1400, 10, co2Min);

                break;
            }
            case R.id.et_co2_max: {
                int co2Max = Integer.parseInt(et_co2_max.getText().toString());
                dialog = new RangeInputDialog(getHostContext(), et_co2_max, 600, 5000, 10, co2Max);

                break;
            }
            // Any other view returns here, so dialog is always set by the time show() is called
            // below.
            default:
                return;
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The window is sized after show() to 500 by 300 dp, converted to pixels for the host
        // context.
        dialog.getWindow().setLayout(AppUtils.dpToPx(getHostContext(), 500.0f), AppUtils.dpToPx(getHostContext(), 300.0f));
    }

    @OnClick(R.id.mb_save)
    public void saveSetting(View v) {

        // cmd and msgid are assigned before any check, so they remain set on config even when
        // validation rejects the save.
        config.cmd = "setAlarmSetting";
        config.msgid = "123456";

        // An empty field keeps the value already in config, and the min/max comparison below uses
        // whatever config then holds, whether new or old. A failed check returns at once, and
        // values accepted earlier in this call stay written into config.
        if (et_par_min.getText().toString().length() > 0) {
            Integer parMin = Integer.parseInt(et_par_min.getText().toString());
            if (!AppUtils.isInRangeInt(100, 1400, parMin)) {
                ToastHelper.showResToast(getHostContext(), R.string.parmintip);
                return;
            }

            config.dayParMin = parMin;
        }

        if (et_par_max.getText().toString().length() > 0) {
            Integer parMax = Integer.parseInt(et_par_max.getText().toString());
            if (!AppUtils.isInRangeInt(200, 1500, parMax)) {
                ToastHelper.showResToast(getHostContext(), R.string.parmaxtip);
                return;
            }

            config.dayParMax = parMax;
        }

        // Max must be strictly greater than min; equal values are rejected just like reversed
        // ones.
        if (config.dayParMax <= config.dayParMin) {
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.minsmallthenmax)));
            return;
        }

        config.dayParEn = switch_par.isChecked() ? 1 : 0;

        if (et_temp_min.getText().toString().length() > 0) {
            float temp = Float.parseFloat(et_temp_min.getText().toString());

            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                // In Fahrenheit the limits are 0 and 32 °C, converted and rounded.
                if (!AppUtils.isInRangeFloat(AppUtils.celsiusToFahrenheitRounded(0f), AppUtils.celsiusToFahrenheitRounded(32f), temp)) {
                    ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.tempmintip), AppUtils.celsiusToFahrenheitRounded(0f), AppUtils.celsiusToFahrenheitRounded(32f)));
                    return;
                }
                // Fahrenheit input is converted back to Celsius and stored in tenths, and the int
                // cast truncates any further fraction.
                config.dayTempMin = (int)(AppUtils.fahrenheitToCelsius(temp) * 10);
            } else {
                if (!AppUtils.isInRangeFloat(0.0f, 32.0f, temp)) {
                    ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.tempmintip), 0, 32));
                    return;
                }
                // Keeps one decimal, so 25.5 is stored as 255.
                config.dayTempMin = (int) (temp * 10);
            }
        }

        if (et_temp_max.getText().toString().length() > 0) {
            float temp = Float.parseFloat(et_temp_max.getText().toString());

            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                // The Fahrenheit bounds are 7 and 48 °C converted and cast to int, and the toast
                // shows those same two numbers.
                if (!AppUtils.isInRangeFloat((int) AppUtils.celsiusToFahrenheit(7.0f), (int) AppUtils.celsiusToFahrenheit(48.0f), temp)) {
                    ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.tempmaxtip), (int) AppUtils.celsiusToFahrenheit(7.0f), (int) AppUtils.celsiusToFahrenheit(48.0f)));
                    return;
                }
                config.dayTempMax = (int)(AppUtils.fahrenheitToCelsius(temp) * 10);
            } else {
                if (!AppUtils.isInRangeFloat(7, 48, temp)) {
                    ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.tempmaxtip), 7, 48));
                    return;
                }
                config.dayTempMax = (int) (temp * 10);
            }
        }

        // Compares stored tenths, so 25.0 against 25.05 °C both become 250 and are rejected as
        // equal.
        if (config.dayTempMax <= config.dayTempMin) {
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.minsmallthenmax)));
            return;
        }

        config.dayTempEn = switch_temp.isChecked() ? 1 : 0;

        if (et_humi_min.getText().toString().length() > 0) {
            float mudiMin = Float.parseFloat(et_humi_min.getText().toString());
            if (!AppUtils.isInRangeFloat(10.0f, 70.0f, mudiMin)) {
                ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.mudimin), 10, 70));
                return;
            }

            // Humidity is stored in tenths using rounding rather than a cast, so 55.5 becomes 555.
            config.dayhumidMin = Math.round(mudiMin * 10);
        }

        if (et_humi_max.getText().toString().length() > 0) {
            float mudiMax = Float.parseFloat(et_humi_max.getText().toString());
            if (!AppUtils.isInRangeFloat(50, 99, mudiMax)) {
                ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.mudimax), 50, 99));
                return;
            }

            config.dayhumidMax = Math.round(mudiMax * 10);
        }

        if (config.dayhumidMax <= config.dayhumidMin) {
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.minsmallthenmax)));
            return;
        }

        config.dayhumidEn = switch_humi.isChecked() ? 1 : 0;

        if (et_co2_min.getText().toString().length() > 0) {
            int co2Min = Integer.parseInt(et_co2_min.getText().toString());
            if (!AppUtils.isInRangeInt(100, 1400, co2Min)) {
                ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.co2mintip), 100, 1400));
                return;
            }

            config.dayCo2Min = co2Min;
        }

        if (et_co2_max.getText().toString().length() > 0) {
            int co2Max = Integer.parseInt(et_co2_max.getText().toString());
            if (!AppUtils.isInRangeInt(600, 5000, co2Max)) {
                ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.co2maxtip), 600, 5000));
                return;
            }

            config.dayCo2Max = co2Max;
        }

        if (config.dayCo2Max <= config.dayCo2Min) {
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.minsmallthenmax)));
            return;
        }

        // These switches are read only after the PAR, temperature, humidity and CO2 checks have
        // all passed.
        config.dayCo2En = switch_co2.isChecked() ? 1 : 0;
        config.dayCo2Buzz = switch_buzz.isChecked() ? 1 : 0;

        // Unlike the groups above, an empty VPD field aborts the save with the range toast instead
        // of keeping the stored value.
        if (et_vpd_min.getText().toString().length() > 0) {
            float vpdMin = Float.parseFloat(et_vpd_min.getText().toString());
            if (!AppUtils.isInRangeFloat(0.0f, 2.4f, vpdMin)) {
                ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.vpdmin), 0.0f, 2.4f));
                return;
            }
            // Stored in hundredths and truncated by the cast, so 1.5 becomes 150.
            config.dayVpdMin = (int) (vpdMin * 100.0f);
        }else{
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.vpdmin), 0.0f, 2.4f));
            return;
        }

        if (et_vpd_max.getText().toString().length() > 0) {
            float vpdMax = Float.parseFloat(et_vpd_max.getText().toString());

            if (!AppUtils.isInRangeFloat(0.6f, 4.0f, vpdMax)) {
                ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.vpdmax), 0.6, 4.0f));
                return;
            }

            config.dayVpdMax = (int) (vpdMax * 100.0f);
        }else{
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.vpdmax), 0.6, 4.0f));
            return;
        }

        // Both sides are in hundredths here, so 0.6 against 0.6 gives 60 and 60 and is rejected.
        if (config.dayVpdMax <= config.dayVpdMin) {
            ToastHelper.showTextToast(getHostContext(), String.format(getString(R.string.minsmallthenmax)));
            return;
        }

        config.dayVpdEn = switch_vpd.isChecked() ? 1 : 0;

        // The whole config, including fields this fragment never edits, is serialized and sent.
        // The send is not checked for a reply or for success.
        byte[] buffs = new Gson().toJson(config).getBytes(StandardCharsets.UTF_8);

        ShareInfo.getInstance().sendData(buffs);
    }

    /**
     * The binding casts the clicked view to TextInputEditText before this is called.
     */
    @OnClick({R.id.et_vpd_min, R.id.et_vpd_max})
    public void vpdEdit(TextInputEditText inputEdit) {
        if (inputEdit.getText().length() == 0) {
            return;
        }
        Dialog dialog = null;
        // Field identity picks the bounds, 0 to 2.4 for the minimum or 0.6 to 4.0 for the maximum,
        // with 0.1 passed after them. These are the same ranges saveSetting checks.
        if (inputEdit.equals(et_vpd_min)) {
            float vpdMin = Float.parseFloat(et_vpd_min.getText().toString());
            dialog = new RangeInputDialog(getHostContext(), et_vpd_min, 0.0f, 2.4f, 0.1f, vpdMin);
        } else if (inputEdit.equals(et_vpd_max)) {
            float vpdMax = Float.parseFloat(et_vpd_max.getText().toString());
            dialog = new RangeInputDialog(getHostContext(), et_vpd_max, 0.6f, 4.0f, 0.1f, vpdMax);
        } else {
            return;
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Uses the same 500 by 300 dp window size as inputViewClicked.
        dialog.getWindow().setLayout(AppUtils.dpToPx(getHostContext(), 500.0f), AppUtils.dpToPx(getHostContext(), 300.0f));
    }
}
