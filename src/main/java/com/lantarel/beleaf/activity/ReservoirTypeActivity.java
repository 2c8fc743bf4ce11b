/*
 * Edits the low and high alarm limits for up to four entries of one sensor type, and the "type"
 * intent extra picks that type. initData sets the title and registers on the EventBus. onResume
 * sends a request built from the type, and a Message with what 114 delivers a HubPoolAlarm. The
 * handler for 114 fills one row per pool item (at most four), turning stored scaled integers into
 * the unit chosen in the user's preferences, and enables Save. saveSetting reads each row back and
 * checks it against a per-type range and against min < max. It writes the scaled integers into
 * that same poolAlarm object and sends the whole object as JSON; a Message with what 136 then
 * shows a saved tip.
 */
package com.lantarel.beleaf.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubPoolAlarm;
import com.lantarel.beleaf.mode.HubPoolAlarm.HubPoolAlarmItem;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.ToastHelper;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribed on the default EventBus from initData until onDestroy, so onMessageEvent runs for
 * every Message posted to that bus in that span, whatever its sender; what codes other than 114
 * and 136 are ignored.
 */
public class ReservoirTypeActivity extends BaseActivity {

    /**
     * Form rows 1 to 4 map to pool indexes 0 to 3. Each row has a switch, min and max fields, a
     * RelativeLayout container, a title label (label1..label4) and a unit label, and the unit
     * labels are numbered from zero (tv_unit0..tv_unit3).
     */
    @BindView(R.id.switch_ph1)
    public SwitchMaterial switch_ph1;
    @BindView(R.id.switch_ph2)
    public SwitchMaterial switch_ph2;
    @BindView(R.id.switch_ph3)
    public SwitchMaterial switch_ph3;
    @BindView(R.id.switch_ph4)
    public SwitchMaterial switch_ph4;
    @BindView(R.id.et_ph1_min)
    public TextInputEditText et_ph1_min;
    @BindView(R.id.et_ph1_max)
    public TextInputEditText et_ph1_max;
    @BindView(R.id.et_ph2_min)
    public TextInputEditText et_ph2_min;
    @BindView(R.id.et_ph2_max)
    public TextInputEditText et_ph2_max;
    @BindView(R.id.et_ph3_min)
    public TextInputEditText et_ph3_min;
    @BindView(R.id.et_ph3_max)
    public TextInputEditText et_ph3_max;
    @BindView(R.id.et_ph4_min)
    public TextInputEditText et_ph4_min;
    @BindView(R.id.et_ph4_max)
    public TextInputEditText et_ph4_max;
    @BindView(R.id.rl_ph1)
    public RelativeLayout rl_ph1;
    @BindView(R.id.rl_ph2)
    public RelativeLayout rl_ph2;
    @BindView(R.id.rl_ph3)
    public RelativeLayout rl_ph3;
    @BindView(R.id.rl_ph4)
    public RelativeLayout rl_ph4;
    @BindView(R.id.tv_unit0)
    public TextView tv_unit0;
    @BindView(R.id.tv_unit1)
    public TextView tv_unit1;
    @BindView(R.id.tv_unit2)
    public TextView tv_unit2;
    @BindView(R.id.tv_unit3)
    public TextView tv_unit3;
    @BindView(R.id.label1)
    public TextView label1;
    @BindView(R.id.label2)
    public TextView label2;
    @BindView(R.id.label3)
    public TextView label3;
    @BindView(R.id.label4)
    public TextView label4;
    /**
     * Enabled by the 114 handler once poolAlarm has been set; saveSetting depends on that object
     * being present.
     */
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;
    /**
     * Null until a 114 message arrives, then shared by both directions: the handler reads it to
     * fill the form, and saveSetting changes its cmd, typeS and pool items in place before
     * serializing it.
     */
    public HubPoolAlarm poolAlarm;
    /**
     * Type code from the intent. The code names ph, ec, wt, wl, mm and mt; any other code falls to
     * the final else branches, which use hundredths for display and a 0 to 0 input range.
     */
    public String sensorType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservoir_ph;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; greenrobot EventBus throws if the same
        // subscriber registers twice, so initData must run once per instance.
        EventBus.getDefault().register(this);
        // getStringExtra returns null when the extra is missing, and the equals calls below would
        // then throw, so the starting intent must carry "type".
        sensorType = getIntent().getStringExtra("type");
        String prefix = getResources().getString(R.string.reservoir);
        // Codes without a title string here, such as ph and ec, appear in the title exactly as
        // passed, after the reservoir prefix.
        String wrapName = sensorType;
        if (sensorType.equals("wt")) {
            wrapName = getString(R.string.temp);
        } else if (sensorType.equals("wl")) {
            wrapName = getString(R.string.waterlevel);
        } else if (sensorType.equals("mm")) {
            wrapName = getString(R.string.mediummoist);
            // Medium moisture and medium temperature drop the reservoir prefix; wt and wl keep it.
            prefix = "";
        } else if (sensorType.equals("mt")) {
            wrapName = getString(R.string.mediumtemp);
            prefix = "";
        }
        // Traced: "wt" gives the reservoir string, a space, then the temperature string; "mm"
        // formats an empty prefix, so the title is a single space followed by the medium moisture
        // string.
        setTitleText(String.format("%s %s", prefix, wrapName));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, which the view updates below
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message data) {
        switch (data.what) {
            case 114:
                // data.obj must be a HubPoolAlarm with a non-null pool list, or the cast or the
                // size check throws.
                poolAlarm = (HubPoolAlarm) data.obj;
                List<HubPoolAlarmItem> pool = poolAlarm.pool;
                // The four row blocks below are the same apart from the pool index and the bound
                // views, so a change to one row's conversion has to be repeated in the other
                // three. This handler only sets rows to VISIBLE and never hides one, so rows past
                // the list size keep the visibility the layout gives them.
                if (pool.size() > 0) {
                    HubPoolAlarmItem item = pool.get(0);
                    rl_ph1.setVisibility(View.VISIBLE);
                    // The label is the row number placed into the reservoird format, followed by a
                    // space and the raw type code; row 1 of "ec" ends in " ec".
                    label1.setText(String.format(getResources().getString(R.string.reservoird), 1) + " " + sensorType);
                    if (sensorType.equals("wt")) {
                        // tempUnit 1 selects the Fahrenheit label. Temperatures are stored in
                        // tenths of a degree Celsius, so a stored 255 is passed in as 25.5f, and
                        // the %d format means the helper's result is a whole number.
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph1_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph1_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit0.setText(R.string.tempunitf);
                        } else {
                            // The Celsius display passes the stored tenths straight to
                            // formatDeciWhole.
                            et_ph1_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph1_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit0.setText(R.string.tempunitc);
                        }
                    } else if (sensorType.equals("ec")) {
                        // ecUnit 0 shows the stored hundredths as mS/cm. Any other value first
                        // passes them through scaleUpInt and labels the result ppm.
                        if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
                            et_ph1_min.setText(AppUtils.formatCentiValue(item.min));
                            et_ph1_max.setText(AppUtils.formatCentiValue(item.max));
                            tv_unit0.setText(R.string.mscm);
                        } else {
                            et_ph1_min.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.min)));
                            et_ph1_max.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.max)));
                            tv_unit0.setText(R.string.ppm);
                        }
                    } else if (sensorType.equals("mm")) {
                        // Moisture is stored in tenths of a percent, the same scale saveSetting
                        // writes with its ×10.
                        et_ph1_min.setText(AppUtils.formatDeciWhole(item.min));
                        et_ph1_max.setText(AppUtils.formatDeciWhole(item.max));
                        tv_unit0.setText("%");
                    } else if (sensorType.equals("mt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph1_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph1_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit0.setText(R.string.tempunitf);
                        } else {
                            et_ph1_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph1_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit0.setText(R.string.tempunitc);
                        }
                    } else {
                        // This branch covers ph, wl and any unnamed code, all stored in
                        // hundredths. Only wl sets a unit (metres); for the others tv_unit0 keeps
                        // the text it had.
                        et_ph1_min.setText(AppUtils.formatCentiValue(item.min));
                        et_ph1_max.setText(AppUtils.formatCentiValue(item.max));
                        if (sensorType.equals("wl")) {
                            tv_unit0.setText(R.string.m);
                        }
                    }

                }
                // Row 2, pool index 1 and tv_unit1, converted by the same rules as row 1.
                if (pool.size() > 1) {
                    HubPoolAlarmItem item = pool.get(1);
                    rl_ph2.setVisibility(View.VISIBLE);
                    label2.setText(String.format(getResources().getString(R.string.reservoird), 2) + " " + sensorType);
                    if (sensorType.equals("wt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph2_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph2_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit1.setText(R.string.tempunitf);
                        } else {
                            et_ph2_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph2_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit1.setText(R.string.tempunitc);
                        }
                    } else if (sensorType.equals("ec")) {
                        if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
                            et_ph2_min.setText(AppUtils.formatCentiValue(item.min));
                            et_ph2_max.setText(AppUtils.formatCentiValue(item.max));
                            tv_unit1.setText(R.string.mscm);
                        } else {
                            et_ph2_min.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.min)));
                            et_ph2_max.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.max)));
                            tv_unit1.setText(R.string.ppm);
                        }
                    } else if (sensorType.equals("mm")) {
                        et_ph2_min.setText(AppUtils.formatDeciWhole(item.min));
                        et_ph2_max.setText(AppUtils.formatDeciWhole(item.max));
                        tv_unit1.setText("%");
                    } else if (sensorType.equals("mt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph2_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph2_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit1.setText(R.string.tempunitf);
                        } else {
                            et_ph2_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph2_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit1.setText(R.string.tempunitc);
                        }
                    } else {
                        et_ph2_min.setText(AppUtils.formatCentiValue(item.min));
                        et_ph2_max.setText(AppUtils.formatCentiValue(item.max));
                        if (sensorType.equals("wl")) {
                            tv_unit1.setText(R.string.m);
                        }
                    }

                }
                // Row 3, pool index 2 and tv_unit2, converted by the same rules as row 1.
                if (pool.size() > 2) {
                    HubPoolAlarmItem item = pool.get(2);
                    rl_ph3.setVisibility(View.VISIBLE);
                    label3.setText(String.format(getResources().getString(R.string.reservoird), 3) + " " + sensorType);
                    if (sensorType.equals("wt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph3_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph3_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit2.setText(R.string.tempunitf);
                        } else {
                            et_ph3_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph3_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit2.setText(R.string.tempunitc);
                        }
                    } else if (sensorType.equals("ec")) {
                        if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
                            et_ph3_min.setText(AppUtils.formatCentiValue(item.min));
                            et_ph3_max.setText(AppUtils.formatCentiValue(item.max));
                            tv_unit2.setText(R.string.mscm);
                        } else {
                            et_ph3_min.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.min)));
                            et_ph3_max.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.max)));
                            tv_unit2.setText(R.string.ppm);
                        }
                    } else if (sensorType.equals("mm")) {
                        et_ph3_min.setText(AppUtils.formatDeciWhole(item.min));
                        et_ph3_max.setText(AppUtils.formatDeciWhole(item.max));
                        tv_unit2.setText("%");
                    } else if (sensorType.equals("mt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph3_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph3_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit2.setText(R.string.tempunitf);
                        } else {
                            et_ph3_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph3_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit2.setText(R.string.tempunitc);
                        }
                    } else {
                        et_ph3_min.setText(AppUtils.formatCentiValue(item.min));
                        et_ph3_max.setText(AppUtils.formatCentiValue(item.max));
                        if (sensorType.equals("wl")) {
                            tv_unit2.setText(R.string.m);
                        }
                    }

                }
                // Row 4, pool index 3 and tv_unit3. Any items past index 3 are neither shown nor
                // edited, but they stay in poolAlarm and go out unchanged with the next save.
                if (pool.size() > 3) {
                    HubPoolAlarmItem item = pool.get(3);
                    rl_ph4.setVisibility(View.VISIBLE);
                    label4.setText(String.format(getResources().getString(R.string.reservoird), 4) + " " + sensorType);
                    if (sensorType.equals("wt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph4_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph4_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit3.setText(R.string.tempunitf);
                        } else {
                            et_ph4_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph4_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit3.setText(R.string.tempunitc);
                        }
                    } else if (sensorType.equals("ec")) {
                        if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
                            et_ph4_min.setText(AppUtils.formatCentiValue(item.min));
                            et_ph4_max.setText(AppUtils.formatCentiValue(item.max));
                            tv_unit3.setText(R.string.mscm);
                        } else {
                            et_ph4_min.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.min)));
                            et_ph4_max.setText(AppUtils.formatCentiValue(AppUtils.scaleUpInt(item.max)));
                            tv_unit3.setText(R.string.ppm);
                        }
                    } else if (sensorType.equals("mm")) {
                        et_ph4_min.setText(AppUtils.formatDeciWhole(item.min));
                        et_ph4_max.setText(AppUtils.formatDeciWhole(item.max));
                        tv_unit3.setText("%");
                    } else if (sensorType.equals("mt")) {
                        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                            et_ph4_min.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.min / 10.0f)));
                            et_ph4_max.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(item.max / 10.0f)));
                            tv_unit3.setText(R.string.tempunitf);
                        } else {
                            et_ph4_min.setText(AppUtils.formatDeciWhole(item.min));
                            et_ph4_max.setText(AppUtils.formatDeciWhole(item.max));
                            tv_unit3.setText(R.string.tempunitc);
                        }
                    } else {
                        et_ph4_min.setText(AppUtils.formatCentiValue(item.min));
                        et_ph4_max.setText(AppUtils.formatCentiValue(item.max));
                        if (sensorType.equals("wl")) {
                            tv_unit3.setText(R.string.m);
                        }
                    }
                }

                // Save becomes usable only after the fields hold real values and poolAlarm is set.
                mb_save.setEnabled(true);
                break;
            case 136:
                // 136 only shows a toast; the form is not reloaded.
                ToastHelper.showResToast(this, R.string.savetip);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first one, and it relies on sensorType having
        // been set in initData. The rows fill only when the 114 message is later handled.
        ShareInfo.getInstance().sendData(CommandFactory.buildPoolAlarmSettingCommand(sensorType));

    }

    @OnClick
    public void saveSetting(View view) {
        String tempStr;
        // Allowed input range, in the unit currently shown to the user
        float min = 0.1f;
        float max = 32f;
        // cmd and typeS are set before any validation, so they stay set on poolAlarm even when the
        // save is rejected.
        poolAlarm.cmd = "setPoolAlarmSetting";
        poolAlarm.typeS = sensorType;
        // pH range is 0.1 to 13.9; the 0.1 low bound is the default that this branch leaves in
        // place.
        if (sensorType.equals("ph")) {
            max = 13.9f;
        } else if (sensorType.equals("ec")) {
            max = 5.9f;
            // In ppm mode both bounds are the mS/cm bounds 0.1 and 5.9 passed through
            // scaleUpFloat, so the check happens in the unit the user typed.
            if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                min = AppUtils.scaleUpFloat(0.1f);
                max = AppUtils.scaleUpFloat(5.9f);
            }
        } else if (sensorType.equals("wt")) {
            min = 0f;
            // Fahrenheit bounds are the Celsius bounds 0 and 32 converted, which keeps the check
            // in the displayed unit.
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                min = AppUtils.celsiusToFahrenheit(min);
                max = AppUtils.celsiusToFahrenheit(32);
            }
        } else if (sensorType.equals("mm")) {
            min = 0;
            max = 100;
        } else if (sensorType.equals("mt")) {
            min = 0f;
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                min = AppUtils.celsiusToFahrenheit(min);
                max = AppUtils.celsiusToFahrenheit(32);
            }
        } else if (sensorType.equals("wl")) {
            min = 0f;
            max = 40f;
        } else {
            // Unnamed type codes get a 0 to 0 range, so the 32 set above applies to none of the
            // types; every branch replaces it.
            min = 0f;
            max = 0f;
        }

        // Stored values are scaled: x10 for temperature and moisture, x100 otherwise
        List<HubPoolAlarmItem> pool = poolAlarm.pool;
        // Row 1 works on pool index 0 and reads et_ph1_min and et_ph1_max.
        if (pool.size() > 0) {
            tempStr = et_ph1_min.getText().toString();
            // Empty text gets its own tip; any other text that is not a number goes through
            // parseOrNaN to the range tip.
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float minv = parseOrNaN(tempStr);
            // The bounds and the typed value are in the display unit here; conversion to the
            // stored scale happens only after this check passes.
            if (!AppUtils.isInRangeFloat(min, max, minv)) {
                // The tip formats min and max as floats, so in Fahrenheit or ppm mode it shows the
                // converted bounds.
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            // The min is written into the pool item before the max text is checked, so a rejected
            // max still leaves this row's new min, and any earlier rows, changed in poolAlarm.
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    // The Fahrenheit entry is converted back to Celsius, multiplied by 10 and
                    // truncated by the int cast, so a Celsius result of 25.57 stores 255.
                    poolAlarm.pool.get(0).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(0).min = (int) (minv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    // The ppm entry is scaled back to mS/cm and multiplied as a plain float
                    // product, then cast; unlike toHundredths it does not go through the decimal
                    // text.
                    poolAlarm.pool.get(0).min = (int) (AppUtils.scaleDownFloat(minv) * 100);
                } else {
                    // mS/cm entry in hundredths: 1.25 stores 125.
                    poolAlarm.pool.get(0).min = toHundredths(minv);
                }
            } else if (sensorType.equals("mm")) {
                // Moisture percent in tenths: 45.5 stores 455.
                poolAlarm.pool.get(0).min = (int) (minv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(0).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(0).min = (int) (minv * 10);
                }
            } else {
                // pH and water level are stored in hundredths: pH 6.5 stores 650 and a level of
                // 12.34 stores 1234.
                poolAlarm.pool.get(0).min = toHundredths(minv);
            }
            tempStr = et_ph1_max.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float maxv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, maxv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(0).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(0).max = (int) (maxv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(0).max = (int) (AppUtils.scaleDownFloat(maxv) * 100);
                } else {
                    poolAlarm.pool.get(0).max = toHundredths(maxv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(0).max = (int) (maxv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(0).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(0).max = (int) (maxv * 10);
                }
            } else {
                poolAlarm.pool.get(0).max = toHundredths(maxv);
            }
            // The comparison uses the stored integers, so two entries that truncate to the same
            // value are rejected: pH 7.001 and 7.009 both store 700. Equal limits are rejected
            // too.
            if (poolAlarm.pool.get(0).min >= poolAlarm.pool.get(0).max) {
                ToastHelper.showResToast(this, R.string.minsmallthanmax);
                return;
            }
        }
        // Row 2, pool index 1: the same parse, range, conversion and ordering checks as row 1.
        if (pool.size() > 1) {
            tempStr = et_ph2_min.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float minv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, minv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(1).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(1).min = (int) (minv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(1).min = (int) (AppUtils.scaleDownFloat(minv) * 100);
                } else {
                    poolAlarm.pool.get(1).min = toHundredths(minv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(1).min = (int) (minv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(1).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(1).min = (int) (minv * 10);
                }
            } else {
                poolAlarm.pool.get(1).min = toHundredths(minv);
            }
            tempStr = et_ph2_max.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float maxv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, maxv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(1).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(1).max = (int) (maxv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(1).max = (int) (AppUtils.scaleDownFloat(maxv) * 100);
                } else {
                    poolAlarm.pool.get(1).max = toHundredths(maxv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(1).max = (int) (maxv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(1).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(1).max = (int) (maxv * 10);
                }
            } else {
                poolAlarm.pool.get(1).max = toHundredths(maxv);
            }
            if (poolAlarm.pool.get(1).min >= poolAlarm.pool.get(1).max) {
                ToastHelper.showResToast(this, R.string.minsmallthanmax);
                return;
            }
        }
        // Row 3, pool index 2: the same parse, range, conversion and ordering checks as row 1.
        if (pool.size() > 2) {
            tempStr = et_ph3_min.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float minv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, minv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(2).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(2).min = (int) (minv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(2).min = (int) (AppUtils.scaleDownFloat(minv) * 100);
                } else {
                    poolAlarm.pool.get(2).min = toHundredths(minv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(2).min = (int) (minv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(2).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(2).min = (int) (minv * 10);
                }

            } else {
                poolAlarm.pool.get(2).min = toHundredths(minv);
            }

            tempStr = et_ph3_max.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float maxv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, maxv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(2).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(2).max = (int) (maxv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(2).max = (int) (AppUtils.scaleDownFloat(maxv) * 100);
                } else {
                    poolAlarm.pool.get(2).max = toHundredths(maxv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(2).max = (int) (maxv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(2).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(2).max = (int) (maxv * 10);
                }
            } else {
                poolAlarm.pool.get(2).max = toHundredths(maxv);
            }
            if (poolAlarm.pool.get(2).min >= poolAlarm.pool.get(2).max) {
                ToastHelper.showResToast(this, R.string.minsmallthanmax);
                return;
            }
        }
        // Row 4, pool index 3: the same parse, range, conversion and ordering checks as row 1.
        if (pool.size() > 3) {
            tempStr = et_ph4_min.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float minv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, minv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(3).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(3).min = (int) (minv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(3).min = (int) (AppUtils.scaleDownFloat(minv) * 100);
                } else {
                    poolAlarm.pool.get(3).min = toHundredths(minv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(3).min = (int) (minv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(3).min = (int) (AppUtils.fahrenheitToCelsius(minv) * 10);
                } else {
                    poolAlarm.pool.get(3).min = (int) (minv * 10);
                }
            } else {
                poolAlarm.pool.get(3).min = toHundredths(minv);
            }
            tempStr = et_ph4_max.getText().toString();
            if (tempStr.length() <= 0) {
                ToastHelper.showResToast(this, R.string.lengthtip);
                return;
            }
            float maxv = parseOrNaN(tempStr);
            if (!AppUtils.isInRangeFloat(min, max, maxv)) {
                ToastHelper.showTextToast(this, String.format(getString(R.string.reservoirtypevaluetip), min, max));
                return;
            }
            if (sensorType.equals("wt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(3).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(3).max = (int) (maxv * 10);
                }
            } else if (sensorType.equals("ec")) {
                if (ShareInfo.getInstance().getPrefer().ecUnit == 1) {
                    poolAlarm.pool.get(3).max = (int) (AppUtils.scaleDownFloat(maxv) * 100);
                } else {
                    poolAlarm.pool.get(3).max = toHundredths(maxv);
                }
            } else if (sensorType.equals("mm")) {
                poolAlarm.pool.get(3).max = (int) (maxv * 10);
            } else if (sensorType.equals("mt")) {
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    poolAlarm.pool.get(3).max = (int) (AppUtils.fahrenheitToCelsius(maxv) * 10);
                } else {
                    poolAlarm.pool.get(3).max = (int) (maxv * 10);
                }
            } else {
                poolAlarm.pool.get(3).max = toHundredths(maxv);
            }
            if (poolAlarm.pool.get(3).min >= poolAlarm.pool.get(3).max) {
                ToastHelper.showResToast(this, R.string.minsmallthanmax);
                return;
            }
        }
        // The whole payload, including rows that were not shown, is serialized by Gson.toJson and sent
        // as UTF-8 bytes. No success toast is shown here; the save tip appears only when message
        // 136 arrives.
        Gson gson = new Gson();
        String poolAlarmSetting = gson.toJson(poolAlarm);
        byte[] bytes = poolAlarmSetting.getBytes(StandardCharsets.UTF_8);
        ShareInfo.getInstance().sendData(bytes);
    }

    /**
     * Text that is not a number gives NaN, which fails the range check that follows, so it gets
     * the same tip as a value out of range.
     */
    private static float parseOrNaN(String text) {
        try {
            // Float.parseFloat trims surrounding whitespace and also accepts forms such as "1e1",
            // "2f", "Infinity" and "NaN". Such text reaches the range check like any other number,
            // and "NaN" parses to the same NaN that the catch returns.
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    /**
     * Hundredths of the value as typed, truncated: 8.4 gives 840 and 6.505 gives 650. Going
     * through the decimal text avoids the float product 839.99994.
     */
    private static int toHundredths(float value) {
        // Float.toString gives the shortest decimal that identifies the float, so 8.4f becomes
        // "8.4" and movePointRight(2) makes it 840. intValue truncates toward zero and keeps only
        // the low 32 bits on overflow, while the range checks before each call keep inputs far
        // below that. BigDecimal also parses the exponent form that Float.toString uses for very
        // small values.
        return new BigDecimal(Float.toString(value)).movePointRight(2).intValue();
    }
}
