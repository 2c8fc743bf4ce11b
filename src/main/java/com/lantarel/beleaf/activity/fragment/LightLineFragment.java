/*
 * Shows and edits one set of lighting parameters for a hub: the light type, schedule or cycle
 * timing, the power or auto-dimming level, the dimming temperatures, the sunrise/sunset length and
 * the HID delay. Data comes in when onResume sends a getLine1 request (only when powerOnly is
 * false) and an EventBus message then delivers a HubLightLine, which onMessageEvent stores and
 * refreshUi draws. Pickers, range dialogs and segment clicks only change widgets. saveSetting
 * later parses the widgets back into the same lightLine and sends it as UTF-8 JSON through
 * ShareInfo. The shared preference fields timeFormat and tempUnit decide how times and
 * temperatures are written and read.
 */
package com.lantarel.beleaf.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubLightLine;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.PickerDialogs;
import app.util2.ToastHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.lantarel.beleaf.base.BaseFragment;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Registers with the default EventBus in initViews and unregisters in onDestroy. Between those
 * calls onMessageEvent receives line data and save confirmations on the main thread.
 */
public class LightLineFragment extends BaseFragment {

    @BindView(R.id.tv_lighttype)
    TextView tv_lighttype;
    @BindView(R.id.rl_schedule)
    RelativeLayout rl_schedule;
    @BindView(R.id.rl_byrecycle)
    RelativeLayout rl_byrecycle;

    @BindView(R.id.et_lighton)
    TextInputEditText et_lighton;
    @BindView(R.id.et_lightoff)
    TextInputEditText et_lightoff;
    @BindView(R.id.et_firststartat)
    TextInputEditText et_firststartat;

    @BindView(R.id.et_ontime_hour)
    TextInputEditText et_ontime_hour;
    @BindView(R.id.et_ontime_minute)
    TextInputEditText et_ontime_minute;
    @BindView(R.id.et_ontime_sec)
    TextInputEditText et_ontime_sec;

    @BindView(R.id.et_offtime_hour)
    TextInputEditText et_offtime_hour;
    @BindView(R.id.et_offtime_minute)
    TextInputEditText et_offtime_minute;
    @BindView(R.id.et_ppfd)
    TextInputEditText et_ppfd;
    @BindView(R.id.tv_ppfd)
    TextView tv_ppfd;
    @BindView(R.id.tv_simulation_unit)
    TextView tv_simulation_unit;
    @BindView(R.id.tv_simulation_duration)
    TextView tv_simulation_duration;
    @BindView(R.id.rl_hid)
    RelativeLayout rl_hid;
    @BindView(R.id.tv_hiddelay_duration)
    TextView tv_hiddelay_duration;

    //选择哪套灯光参数
    Boolean powerOnly;
    /**
     * Null until onMessageEvent stores a received line, or until saveSetting or selectType creates
     * an empty one. saveSetting writes the widget values into this same object before sending it,
     * so fields the UI never sets keep their received values.
     */
    HubLightLine lightLine;
    @BindView(R.id.mb_save)
    SaveMaterialButton mb_save;
    @BindView(R.id.segment_light)
    SegmentView segment_light;

    @BindView(R.id.segment_power)
    SegmentView segment_power;

    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.seekbar)
    AppCompatSeekBar seekbar;
    @BindView(R.id.tvlayout_progress)
    TextInputLayout tvlayout_progress;
    @BindView(R.id.tv_control)
    TextView tv_control;

    @BindView(R.id.tv_dimming_temp)
    TextView tv_dimming_temp;
    @BindView(R.id.tv_dimming_unit)
    TextView tv_dimming_unit;

    @BindView(R.id.tv_offtemp_temp)
    TextView tv_offtemp_temp;
    @BindView(R.id.tv_offtemp_unit)
    TextView tv_offtemp_unit;

    @BindView(R.id.cl_progress)
    ConstraintLayout cl_progress;

    /**
     * Used when the system re-creates the fragment; initViews then reads powerOnly back from the
     * arguments that the other constructor stores.
     */
    public LightLineFragment() {
    }

    /**
     * True makes this instance handle the second line. Save sends "setLine2", only message 107 is
     * drawn, onResume sends no request, and the power segment offers only the power choice.
     */
    public LightLineFragment(Boolean powerOnly) {
        this.powerOnly = powerOnly;
        Bundle args = new Bundle();
        args.putBoolean("powerOnly", powerOnly);
        setArguments(args);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the instance that is not powerOnly asks for data; a powerOnly instance draws
        // nothing until a 107 message arrives.
        if (!this.powerOnly) {
            ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getLine1"));
        }
    }

    @Override
    public void initViews() {
        // A fragment built by the no-argument constructor has a null powerOnly, so it is read back
        // from the Bundle the other constructor stored.
        if (powerOnly == null) {
            powerOnly = getArguments().getBoolean("powerOnly");
        }
        // Must be paired with the unregister in onDestroy; registering the same instance twice
        // without it would make EventBus throw.
        EventBus.getDefault().register(this);
        segment_light.initWithTitles(new String[]{getString(R.string.byschedule),
                getString(R.string.byrecycle)}, R.drawable.segment_quote_round_white);
        segment_light.setOnSegmentViewClickListener(segmentClickListener);
        // The power segment gets one title in powerOnly mode and two otherwise. saveSetting stores
        // its selected index plus one as brightMode.
        if (powerOnly) {
            segment_power.initWithTitles(new String[]{getString(R.string.power)}, R.drawable.segment_quote_round_white);
        } else {
            segment_power.initWithTitles(new String[]{getString(R.string.power), getString(R.string.autodimming)}, R.drawable.segment_quote_round_white);
        }
        segment_power.setOnSegmentViewClickListener(segmentClickListener);
        seekbar.setOnSeekBarChangeListener(progressSeekBarListener);
        // PPFD is clamped to 10..2000 when Done is pressed. For example, 5 or an empty field becomes
        // "10" and 2500 becomes "2000". Returning true consumes every editor action.
        et_ppfd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();//失去焦点，进行数值判断
                String text = et_ppfd.getText().toString();
                int value = text.isEmpty() ? 0 : Integer.parseInt(text);
                if (value < 10) {
                    et_ppfd.setText("10");
                }
                if (value > 2000) {
                    et_ppfd.setText("2000");
                }
            }
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_line;
    }

    /**
     * Draws every field of lightLine into the widgets and enables saving. It needs a non-null
     * lightLine, and the only call comes from onMessageEvent right after lightLine is assigned.
     */
    private void refreshUi() {
        // lightType 0 shows LED and hides the HID delay row; any other value shows HID with its
        // delay. saveSetting stores hidDelay only when lightType is 1.
        if (lightLine.lightType == 0) {
            tv_lighttype.setText(R.string.led);
            rl_hid.setVisibility(View.GONE);
        } else {
            tv_lighttype.setText(R.string.hid);
            rl_hid.setVisibility(View.VISIBLE);
            tv_hiddelay_duration.setText(String.valueOf(lightLine.hidDelay));
        }
        // mode 1 selects the schedule segment (index 0); any other value selects the cycle
        // segment. saveSetting writes the mode back as index + 1, so 1 and 2 round-trip.
        if (lightLine.mode == 1) {
            segment_light.setSelectedIndex(0);
            rl_schedule.setVisibility(View.VISIBLE);
            rl_byrecycle.setVisibility(View.GONE);
        } else {
            segment_light.setSelectedIndex(1);
            rl_schedule.setVisibility(View.GONE);
            rl_byrecycle.setVisibility(View.VISIBLE);
        }
        // lightOn and lightOff are minutes since midnight. For example, 1290 gives 1290 / 60 = 21
        // and 1290 % 60 = 30, so the text is "21:30".
        String starttime = String.format("%02d", lightLine.lightOn / 60) + ":"
                + String.format("%02d", lightLine.lightOn % 60);

        String endtime = String.format("%02d", lightLine.lightOff / 60) + ":"
                + String.format("%02d", lightLine.lightOff % 60);

        // firstStartAt is a compact "yyyyMMddHHmmss" string. It is shown without seconds, so
        // saving writes the seconds back as "00".
        Date firsetatTime = AppUtils.parseDate(lightLine.firstStartAt, "yyyyMMddHHmmss");
        String firstat = AppUtils.formatDate(firsetatTime, "yyyy-MM-dd HH:mm");
        // When timeFormat is 1, the 24-hour strings are reparsed and shown in 12-hour form, e.g.
        // "21:30" becomes "09:30" followed by the locale's PM marker.
        if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
            starttime = AppUtils.formatDate(AppUtils.parseDate(starttime, "HH:mm"), "hh:mm aa");
            endtime = AppUtils.formatDate(AppUtils.parseDate(endtime, "HH:mm"), "hh:mm aa");
            firstat = AppUtils.formatDate(firsetatTime, "yyyy-MM-dd hh:mm aa");
        }
        et_lighton.setText(starttime);
        et_lightoff.setText(endtime);
        et_firststartat.setText(firstat);

        // duration is in seconds, so 3725 shows as "01", "02", "05". pauseTime has no seconds
        // field: 5430 shows as "01", "30", and a later save writes back 5400.
        et_ontime_hour.setText(String.format("%02d", lightLine.duration / 3600));
        et_ontime_minute.setText(String.format("%02d", (lightLine.duration % 3600) / 60));
        et_ontime_sec.setText(String.format("%02d", lightLine.duration % 60));
        et_offtime_hour.setText(String.format("%02d", lightLine.pauseTime / 3600));
        et_offtime_minute.setText(String.format("%02d", (lightLine.pauseTime % 3600) / 60));

        // brightMode 1 shows the power percentage on the seek bar; any other value shows the
        // auto-dimming PPFD in et_ppfd.
        if (lightLine.brightMode == 1) {
            segment_power.setSelectedIndex(0);
            tv_ppfd.setVisibility(View.INVISIBLE);
            tv_control.setText(R.string.power);
            seekbar.setProgress(lightLine.byPower);
            tv_progress.setText(String.format("%d%%", lightLine.byPower));
            tv_progress.setVisibility(View.VISIBLE);
            tvlayout_progress.setVisibility(View.INVISIBLE);
        } else {
            segment_power.setSelectedIndex(1);
            tv_ppfd.setVisibility(View.VISIBLE);
            tv_control.setText(R.string.autodimming);
            et_ppfd.setText(String.format("%d", lightLine.byAutoDimming));
            tv_progress.setVisibility(View.INVISIBLE);
            tvlayout_progress.setVisibility(View.VISIBLE);
        }

        String unit;
        // Temperatures are stored in tenths of a degree Celsius, so 255 means 25.5. When tempUnit
        // is 1 the value is shown as a rounded whole Fahrenheit number; otherwise the tenths are
        // formatted directly.
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            tv_dimming_temp.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(lightLine.tempStartDimming / 10f)));
            tv_offtemp_temp.setText(String.format("%d", AppUtils.celsiusToFahrenheitRounded(lightLine.tempOffDimming / 10f)));
            unit = "℉";
        } else {
            tv_dimming_temp.setText(AppUtils.formatDeciValue(lightLine.tempStartDimming));
            tv_offtemp_temp.setText(AppUtils.formatDeciValue(lightLine.tempOffDimming));
            unit = "℃";
        }
        tv_dimming_unit.setText(unit);
        tv_offtemp_unit.setText(unit);

        tv_simulation_duration.setText(String.format("%d", lightLine.sunriseSunSet));
        tv_hiddelay_duration.setText(String.format("%d", lightLine.hidDelay));
        // Saving is enabled only here, after a received line has been drawn.
        mb_save.setEnabled(true);
    }


    /**
     * Codes 106 and 107 carry a HubLightLine in obj. 106 is taken only when powerOnly is false and
     * 107 only when it is true. 136 just shows the save toast, and other codes are ignored. An
     * accepted line replaces lightLine, and the redraw overwrites unsaved edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 106:
                if (powerOnly)
                    return;
                break;
            case 107:
                if (!powerOnly)
                    return;
                break;
            case 136:
                ToastHelper.showResToast(getContext(), R.string.savetip);
                return;//提示保存成功
            default:
                return;
        }
        lightLine = (HubLightLine) message.obj;
        refreshUi();
    }

    //辅助函数

    HubLightLine getLightLine() {
        return lightLine;
    }

    /**
     * Opens a RangeInputDialog that writes into the tapped row's text. Temperatures use 10..45 °C,
     * converted to whole Fahrenheit bounds when tempUnit is 1. Sunrise/sunset uses 0..30, the HID
     * delay 3..180, and all steps are 1. Other ids open nothing.
     */
    @OnClick
    void rightSelection(View view) {
        Dialog inputDialog = null;
        int max = 45, min = 10;
        if (view.getId() == R.id.rl_dimmingtemp) {
            // The Celsius text can have a decimal, so it is parsed as a float and truncated;
            // "25.5" opens the dialog at 25.
            int value = (int) Float.parseFloat(tv_dimming_temp.getText().toString());
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                // The bounds are converted with the same helper refreshUi uses, so they are in the
                // unit the row shows.
                min = AppUtils.celsiusToFahrenheitRounded(min);
                max = AppUtils.celsiusToFahrenheitRounded(max);
            }
            inputDialog = new RangeInputDialog(getContext(), tv_dimming_temp, min, max, 1, value);
        } else if (view.getId() == R.id.rl_offtemp) {
            int value = (int) Float.parseFloat(tv_offtemp_temp.getText().toString());
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                min = AppUtils.celsiusToFahrenheitRounded(min);
                max = AppUtils.celsiusToFahrenheitRounded(max);
            }
            inputDialog = new RangeInputDialog(getContext(), tv_offtemp_temp, min, max, 1, value);
        } else if (view.getId() == R.id.rl_simulation) {
            max = 30;
            min = 0;
            int value = Integer.parseInt(tv_simulation_duration.getText().toString());
            inputDialog = new RangeInputDialog(getContext(), tv_simulation_duration, min, max, 1, value);
        } else if (view.getId() == R.id.rl_hid) {
            max = 180;
            min = 3;
            int value = Integer.parseInt(tv_hiddelay_duration.getText().toString());
            inputDialog = new RangeInputDialog(getContext(), tv_hiddelay_duration, min, max, 1, value);
        }
        if (inputDialog != null) {
            inputDialog.setCanceledOnTouchOutside(true);
            inputDialog.show();
            // The 500 × 300 dp size is set after show(), once the dialog has its window.
            inputDialog.getWindow().setLayout(AppUtils.dpToPx(getContext(), 500f), AppUtils.dpToPx(getContext(), 300f));
        }
    }

    /**
     * Reads every widget into lightLine in a fixed order and sends it. The PPFD and temperature
     * checks can return early without sending, but fields assigned before that point stay changed
     * in lightLine.
     */
    @OnClick
    void saveSetting(View view) {
        if (lightLine == null)
            lightLine = new HubLightLine();
        // powerOnly chooses the command name that goes out in the JSON along with the values.
        lightLine.cmd = this.powerOnly ? "setLine2" : "setLine1";
        lightLine.mode = segment_light.getCurrentSelectPosition() + 1;
        if (segment_light.getCurrentSelectPosition() == 0) {
            String startTime = et_lighton.getText().toString().trim();//由于保存在server的是24小时时间格式，此处在服务器转换即可。
            // A 12-hour entry is converted back to 24-hour first, e.g. "09:30 PM" becomes "21:30"
            // and then 21 * 60 + 30 = 1290 minutes.
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1)
                startTime = AppUtils.formatDate(AppUtils.parseDate(startTime, "hh:mm aa"), "HH:mm");
            // split(" ")[0] keeps only the "HH:mm" part before the hour and minute are split out.
            String[] starttime = startTime.split(" ")[0].split(":");//按空格切割，分离aa部分
            lightLine.lightOn = Integer.parseInt(starttime[0]) * 60 + Integer.parseInt(starttime[1]);

            String endTime = et_lightoff.getText().toString().trim();
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1)
                endTime = AppUtils.formatDate(AppUtils.parseDate(endTime, "hh:mm aa"), "HH:mm");
            String[] endtime = endTime.split(" ")[0].split(":");
            lightLine.lightOff = Integer.parseInt(endtime[0]) * 60 + Integer.parseInt(endtime[1]);
        } else {
            //按循环模式的时间
            String firsetAtDate = et_firststartat.getText().toString().trim();
            // The first-start text is parsed as 24-hour only when timeFormat is 2, the same
            // pattern showStartDateTime writes. It is then stored as "yyyyMMddHHmmss".
            Date firsetatTime = AppUtils.parseDate(firsetAtDate, ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa");
            lightLine.firstStartAt = AppUtils.formatDate(firsetatTime, "yyyyMMddHHmmss");
            // Fields "01", "02", "05" give 3600 + 120 + 5 = 3725 seconds; off-time fields "01",
            // "30" give 5400.
            lightLine.duration = Integer.parseInt(et_ontime_hour.getText().toString()) * 3600
                    + Integer.parseInt(et_ontime_minute.getText().toString()) * 60
                    + Integer.parseInt(et_ontime_sec.getText().toString());
            lightLine.pauseTime = Integer.parseInt(et_offtime_hour.getText().toString()) * 3600
                    + Integer.parseInt(et_offtime_minute.getText().toString()) * 60;
        }
        //调光模式
        lightLine.brightMode = segment_power.getCurrentSelectPosition() + 1;
        if (segment_power.getCurrentSelectPosition() == 0) {
            // tv_progress holds "N%" from the seek bar listener, so "75%" parses to 75.
            lightLine.byPower = Integer.parseInt(tv_progress.getText().toString().replace("%", ""));
        } else {
            // Out-of-range or empty PPFD stops the save here, so nothing is sent.
            String ppfdText = et_ppfd.getText().toString();
            int ppfd = ppfdText.isEmpty() ? 0 : Integer.parseInt(ppfdText);
            if (!AppUtils.isInRangeInt(10, 2000, ppfd)) {
                ToastHelper.showResToast(getContext(), R.string.ppfdrange10_200);
                return;
            }
            lightLine.byAutoDimming = ppfd;
        }

        // hidDelay is taken only for HID lights (lightType 1), the case in which its row is
        // visible.
        if (lightLine.lightType == 1)
            lightLine.hidDelay = Integer.parseInt(tv_hiddelay_duration.getText().toString());

        // Parsed as an integer, so the dialog must have left whole-number text.
        lightLine.sunriseSunSet = Integer.parseInt(tv_simulation_duration.getText().toString());

        // Both temperatures are compared in the unit on screen before conversion, and equal values
        // are rejected as well.
        float dimmingTemp = Float.parseFloat(tv_dimming_temp.getText().toString());
        float offDimmingTemp = Float.parseFloat(tv_offtemp_temp.getText().toString());
        if (dimmingTemp >= offDimmingTemp) {
            ToastHelper.showResToast(getContext(), R.string.dimmingmustsmallthanoffdimming);
            return;
        }
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            lightLine.tempStartDimming = (int) (AppUtils.fahrenheitToCelsius(dimmingTemp) * 10f);
            lightLine.tempOffDimming = (int) (AppUtils.fahrenheitToCelsius(offDimmingTemp) * 10f);
        } else {
            // In Celsius, a displayed 25.5 becomes 255 tenths; the cast drops any further
            // fraction.
            lightLine.tempStartDimming = (int) (dimmingTemp * 10f);
            lightLine.tempOffDimming = (int) (offDimmingTemp * 10f);
        }

        // The whole lightLine, including cmd, is serialized to JSON and sent over the same
        // ShareInfo channel as the getLine1 request.
        Gson mConvertFactory = new Gson();
        byte[] data = mConvertFactory.toJson(lightLine).getBytes(StandardCharsets.UTF_8);
        ShareInfo.getInstance().sendData(data);
    }

    /**
     * Steps the power seek bar by 5 and clamps it to the bar's min and max; with a max of 100, a
     * progress of 97 goes to 100. setProgress fires onProgressChanged, which updates the percent
     * label.
     */
    @OnClick
    //SeekBar.getMin() 需要 API 26
    @SuppressLint("NewApi")
    void seekchanged(View view) {
        int vluse = 0;
        if (view.getId() == R.id.mb_add) {
            vluse = this.seekbar.getProgress() + 5;
            if (vluse < this.seekbar.getMax()) this.seekbar.setProgress(vluse);
            else this.seekbar.setProgress(this.seekbar.getMax());
        } else if (view.getId() == R.id.mb_sub) {
            vluse = this.seekbar.getProgress();
            if ((vluse - 5) > this.seekbar.getMin()) this.seekbar.setProgress(vluse - 5);
            else this.seekbar.setProgress(this.seekbar.getMin());
        }
    }

    /**
     * Opens with the first option selected whatever the current type is. The chosen index is
     * stored directly as lightType: 0 for LED and 1 for HID, as refreshUi and saveSetting read it.
     */
    @OnClick
    void selectType(View view) {
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.led));
        options.add(getString(R.string.hid));

        PickerDialogs.showSinglePicker(getContext(), getString(R.string.typeoflightsinuse), options, 0, (options1, options2, options3, v) -> {
            // Before any line has been received the type goes into a new line, as in saveSetting.
            if (lightLine == null)
                lightLine = new HubLightLine();
            lightLine.lightType = options1;
            tv_lighttype.setText(options.get(options1));
            if (options1 == 0) {
                rl_hid.setVisibility(View.GONE);
            } else if (options1 == 1) {
                rl_hid.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens a time picker loaded with the current on-time (with seconds) or off-time (hours and
     * minutes), then writes the chosen time back to every field of that group.
     */
    @OnClick
    void showDurationPicker(final View target) {
        AppUtils.hideKeyboard(getActivity(), target);
        // The fields stay empty until the first line arrives; an empty field opens no picker.
        if (((TextView) target).getText().length() == 0) {
            return;
        }
        boolean temp;
        // Any of the three on-time fields selects the on-time group; any other target is treated
        // as an off-time field.
        temp = target.getId() == R.id.et_ontime_hour || target.getId() == R.id.et_ontime_minute || target.getId() == R.id.et_ontime_sec;
        final boolean onTime = temp;
        String pattern = onTime ? "HH:mm:ss" : "HH:mm";//用于解析时、分的区别
        String dateStr = onTime
                ? String.format("%02d", Integer.parseInt(et_ontime_hour.getText().toString())) + ":"
                + String.format("%02d", Integer.parseInt(et_ontime_minute.getText().toString())) + ":"
                + String.format("%02d", Integer.parseInt(et_ontime_sec.getText().toString()))
                : String.format("%02d", Integer.parseInt(et_offtime_hour.getText().toString())) + ":" +
                String.format("%02d", Integer.parseInt(et_offtime_minute.getText().toString()));
        // If parsing fails, the calendar stays at the current time, so the picker opens on now.
        Date date = AppUtils.parseDate(dateStr, pattern);
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);

        PickerDialogs.showTimePickerWithLabels(getContext(), calendar, onTime, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat df = onTime ? new SimpleDateFormat("HH:mm:ss") : new SimpleDateFormat("HH:mm");
                // The off-time result "HH:mm" fills two fields and the on-time result "HH:mm:ss"
                // fills three.
                if (target.getId() == R.id.et_offtime_hour || target.getId() == R.id.et_offtime_minute) {
                    String[] time = df.format(date).split(":");
                    et_offtime_hour.setText(time[0]);
                    et_offtime_minute.setText(time[1]);
                }
                if (onTime) {
                    String[] time = df.format(date).split(":");
                    et_ontime_hour.setText(time[0]);
                    et_ontime_minute.setText(time[1]);
                    et_ontime_sec.setText(time[2]);
                }
            }
        });
    }

    /**
     * Loads the first-start text into the picker using the same timeFormat rule as saveSetting.
     * The result is always written to et_firststartat, whatever target was passed.
     */
    @OnClick
    void showStartDateTime(final TextInputEditText target) {
        String pattern = ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa";//用于解析时、分的区别
        Date date = AppUtils.parseDate(target.getText().toString(), pattern);
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);

        PickerDialogs.showDatePicker(getContext(), calendar, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = AppUtils.formatDate(date, ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa");
                et_firststartat.setText(str);
            }
        });
    }

    /**
     * Hides the keyboard, then picks a time in 12-hour form unless timeFormat is 2. Only
     * et_lighton and et_lightoff receive the result.
     */
    @OnClick
    void showTimePicker(final View target) {
        AppUtils.hideKeyboard(getActivity(), target);
        String pattern = ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "HH:mm" : "hh:mm aa";
        Date date = AppUtils.parseDate(((TextInputEditText) target).getText().toString(), pattern);
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        PickerDialogs.showTimePicker(getContext(), calendar, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat df = ShareInfo.getInstance().getPrefer().timeFormat == 2 ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm aa");
                if (target.getId() == R.id.et_lighton) {
                    et_lighton.setText(df.format(date));
                } else if (target.getId() == R.id.et_lightoff) {
                    et_lightoff.setText(df.format(date));
                }
            }
        });
    }

    /**
     * Keeps tv_progress in the "N%" form that saveSetting strips and parses.
     */
    SeekBar.OnSeekBarChangeListener progressSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int seekvalue, boolean fromuser) {
            tv_progress.setText(String.format("%d%%", seekvalue));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Only switches the visible panels and reloads stored values. The mode that gets saved comes
     * from each segment's selected position when saveSetting runs.
     */
    SegmentView.onSegmentViewClickListener segmentClickListener = new SegmentView.onSegmentViewClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onSegmentViewClick(View v, int position) {
            // The clicked view's parent tells which SegmentView fired; views without a SegmentView
            // parent are ignored.
            if (!(v.getParent() instanceof SegmentView)) return;
            if (v.getParent().equals(segment_light)) {
                //根据by模式显示对应图标UI
                if (position == 0) {
                    rl_schedule.setVisibility(View.VISIBLE);
                    rl_byrecycle.setVisibility(View.GONE);
                } else {
                    rl_schedule.setVisibility(View.GONE);
                    rl_byrecycle.setVisibility(View.VISIBLE);
                }
            } else if (v.getParent().equals(segment_power)) {
                //根据power模式显示对应图标UI
                if (position == 0) {
                    tv_ppfd.setVisibility(View.INVISIBLE);
                    tv_control.setText(R.string.power);
                    // Switching mode reloads the value last held in lightLine, so unsaved edits in
                    // the other control are replaced. Before any line has been received the
                    // controls keep what they show.
                    if (getLightLine() != null) {
                        seekbar.setProgress(getLightLine().byPower);
                        tv_progress.setText(String.format("%d%%", getLightLine().byPower));
                    }
                    cl_progress.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.VISIBLE);
                    tvlayout_progress.setVisibility(View.INVISIBLE);
                } else {
                    tv_ppfd.setVisibility(View.VISIBLE);
                    tv_control.setText(R.string.autodimming);
                    if (getLightLine() != null)
                        et_ppfd.setText(String.format("%d", getLightLine().byAutoDimming));
                    cl_progress.setVisibility(View.GONE);
                    tv_progress.setVisibility(View.INVISIBLE);
                    tvlayout_progress.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Opens the clock-time picker from a touch; returning false leaves the event to the view's
     * normal handling.
     */
    View.OnTouchListener timeTouchListener =
            new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    showTimePicker(v);
                    return false;
                }
            };

    /**
     * Opens the clock-time picker when a field gains focus; losing focus does nothing.
     */
    View.OnFocusChangeListener startTimeFocusListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        showTimePicker(v);
                    }
                }
            };

    /**
     * Opens the duration picker only when a field gains focus.
     */
    View.OnFocusChangeListener durationFocusListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) showDurationPicker(v);
                }
            };

    @Override
    public void onDestroy() {
        // Undoes the registration made in initViews so EventBus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens nothing while the PPFD field is empty. Otherwise the dialog uses 10..2000 in steps of
     * 10, the same range the Done action clamps to and saveSetting checks.
     */
    @OnClick
    void valuePicker(View view) {
        if (et_ppfd.getText().length() == 0) {
            return;
        }
        int value = Integer.parseInt(et_ppfd.getText().toString());
        Dialog inputDialog = new RangeInputDialog(getContext(), et_ppfd, 10, 2000, 10, value);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
        inputDialog.getWindow().setLayout(AppUtils.dpToPx(getContext(), 500f), AppUtils.dpToPx(getContext(), 300f));
    }

}
