/*
 * Shows and edits the hub's system settings over the socket link. onResume sends getSysSetting,
 * and the reply comes back on the main thread as an EventBus Message with what 108. That reply
 * fills every control, is kept in systemSetting and enables Save. saveSetting copies the controls
 * back into that same object and sends it as UTF-8 JSON. Replies 137 and 132 show a toast, and 132
 * also redraws the device time. Day and night start times travel as minutes after midnight but are
 * shown in timePattern(), so formatMinutes and parseMinutes must use the same pattern or saved
 * times would not parse.
 */
package com.lantarel.beleaf.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubSystemSetting;
import com.lantarel.beleaf.mode.HubTime;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.lantarel.beleaf.widget.UpdateTimeTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.PickerDialogs;
import app.util2.TimeZoneUtil;
import app.util2.ToastHelper;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The hub's own system settings (getSysSetting 108 / setSysSetting 137). dayTime and nightTime are
 * minutes after midnight, ntpzone is "+08:00", time is "yyyyMMddHHmmss". dayNightMode 0 is by
 * time and 1 by photocell.
 */
public class HubSettingActivity extends BaseActivity {
    @BindView(R.id.segment_tempunit)
    public SegmentView segment_tempunit;
    @BindView(R.id.segment_ecunit)
    public SegmentView segment_ecunit;
    @BindView(R.id.segment_timeformat)
    public SegmentView segment_timeformat;
    @BindView(R.id.segment_maintain)
    public SegmentView segment_maintain;
    @BindView(R.id.et_timezone)
    public TextInputEditText et_timezone;
    @BindView(R.id.tv_daynight_type)
    public TextView tv_daynight_type;
    @BindView(R.id.et_photocell)
    public TextInputEditText et_photocell;
    @BindView(R.id.tv_lightintensity)
    public TextView tv_lightintensity;
    @BindView(R.id.rl_ecunit)
    public RelativeLayout rl_ecunit;
    @BindView(R.id.rl_bytime)
    public RelativeLayout rl_bytime;
    @BindView(R.id.et_daystartat)
    public TextInputEditText et_daystartat;
    @BindView(R.id.et_nightstartat)
    public TextInputEditText et_nightstartat;
    @BindView(R.id.rl_photocell)
    public RelativeLayout rl_photocell;
    @BindView(R.id.iv_sun)
    public ImageView iv_sun;
    @BindView(R.id.tv_serialnumber)
    public TextView tv_serialnumber;
    @BindView(R.id.tv_model)
    public TextView tv_model;
    @BindView(R.id.tv_firmware)
    public TextView tv_firmware;
    @BindView(R.id.tv_bootload)
    public TextView tv_bootload;
    @BindView(R.id.tc_device_time)
    public UpdateTimeTextView tc_device_time;
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;
    @BindView(R.id.rl_daynight)
    public RelativeLayout rl_daynight;
    @BindView(R.id.rl_deadhandsetting)
    public RelativeLayout rl_deadhandsetting;

    /** Last values received under message 108; saveSetting edits it in place. */
    public HubSystemSetting systemSetting;
    /**
     * Current day/night choice, 0 by schedule or 1 by sensor. setDayNightMode keeps it and the
     * visible rows in step, the type picker starts from it and saveSetting sends it.
     */
    public int dayNightMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hub_setting;
    }

    /**
     * Sets up the four segments and hides the rows that do not apply to this hub type. It then
     * starts in schedule mode and registers with EventBus, which onDestroy undoes.
     */
    @Override
    public void initData() {
        setTitle(R.string.l_hub_settings);
        // Same index mapping as SystemSettingActivity: ℉ (index 0) is tempUnit 1, timeFormat is index + 1.
        this.segment_tempunit.initWithTitles(new String[]{"℉", "℃"}, R.drawable.segment_quote_round_blue);
        this.segment_ecunit.initWithTitles(new String[]{getString(R.string.mscm), getString(R.string.ppm)}, R.drawable.segment_quote_round_blue);
        this.segment_timeformat.initWithTitles(new String[]{"12", "24"}, R.drawable.segment_quote_round_blue);
        // maintain is the raw index: 0 off, 1 on.
        this.segment_maintain.initWithTitles(new String[]{getString(R.string.off), getString(R.string.on)}, R.drawable.segment_quote_round_blue);
        // EC belongs to the reservoirs (BHI), day/night and deadbands to the climate hub (BHE).
        if (ShareInfo.getInstance().getHubResonse().isBHE()) {
            setViewGone(rl_ecunit);
        } else {
            setViewGone(rl_daynight);
            setViewGone(rl_deadhandsetting);
        }
        // Mode 0 until a 108 reply says otherwise, so the by-time rows show and the photocell row
        // is hidden.
        setDayNightMode(0);
        // Registered here and unregistered in onDestroy; without this the 108, 132 and 137 replies
        // never reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so a late reply is not delivered into views of a screen being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode because every branch touches views; what values other than 108, 132 and 137
     * fall through and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 108: //system settings
                // message.obj must be a HubSystemSetting for 108. The kept object is what
                // saveSetting edits and sends, so fields this screen does not show go back with
                // the values the hub sent.
                systemSetting = (HubSystemSetting) message.obj;
                tv_serialnumber.setText(systemSetting.sn);
                tv_model.setText(systemSetting.model);
                tv_firmware.setText(systemSetting.firmwareVer);
                tv_bootload.setText(systemSetting.bootloadVer);
                // tempUnit 1 selects index 0 (℉); 0 or any other value selects index 1 (℃), which
                // saveSetting then sends back as 0.
                segment_tempunit.setSelectedIndex(systemSetting.tempUnit == 1 ? 0 : 1);
                segment_ecunit.setSelectedIndex(systemSetting.ecUnit);
                // timeFormat 2 selects index 1 ("24"); every other value selects "12", sent back
                // as 1.
                segment_timeformat.setSelectedIndex(systemSetting.timeFormat == 2 ? 1 : 0);
                segment_maintain.setSelectedIndex(systemSetting.maintain);
                et_timezone.setText(systemSetting.ntpzone);
                et_daystartat.setText(formatMinutes(systemSetting.dayTime));
                et_nightstartat.setText(formatMinutes(systemSetting.nightTime));
                et_photocell.setText(AppUtils.formatInt(systemSetting.photocellSensitivity));
                tv_lightintensity.setText(AppUtils.formatInt(systemSetting.lightIntensity));
                // Updates both the label and which of the by-time and photocell rows is visible.
                setDayNightMode(systemSetting.dayNightMode);
                showDeviceTime(systemSetting.time);
                mb_save.setEnabled(true);
                break;
            case 132: //device time set
                // Reply to showUpdateDeviceTime: the hub echoes its new clock, which replaces the
                // shown time.
                showDeviceTime(((HubTime) message.obj).time);
                ToastHelper.showResToast(this, R.string.savetip);
                break;
            case 137: //saved
                ToastHelper.showResToast(this, R.string.savetip);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so coming back from DeadbandSettingActivity reloads the form from
        // the hub.
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getSysSetting"));
    }

    public void showDeviceTime(String time) {
        // A null time is passed on as a null date rather than parsed; the view gets both a 24-hour
        // and a 12-hour pattern.
        Date date = time == null ? null : AppUtils.parseDate(time, "yyyyMMddHHmmss");
        tc_device_time.initWithDate(date, "HH:mm:ss yyyy-MM-dd", "hh:mm:ss aa yyyy-MM-dd");
    }

    public void setDayNightMode(int mode) {
        dayNightMode = mode;
        // Only 1 means sensor; 0 or any other value shows the schedule label and the by-time rows.
        tv_daynight_type.setText(mode == 1 ? R.string.sensor : R.string.byschedule);
        rl_bytime.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        rl_photocell.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    public String timePattern() {
        // Follows the app's own timeFormat preference, not the hub's: 2 gives "HH:mm", anything
        // else "hh:mm aa".
        return ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "HH:mm" : "hh:mm aa";
    }

    /**
     * Puts the minutes into today's date as minutes / 60 hours and minutes % 60 minutes, then
     * formats that. For example 390 gives 6 h 30 min, shown as "06:30" under the 24-hour pattern.
     */
    public String formatMinutes(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, minutes / 60);
        calendar.set(Calendar.MINUTE, minutes % 60);
        return AppUtils.formatDate(calendar.getTime(), timePattern());
    }

    /** Returns -1 when the text does not parse. */
    public int parseMinutes(String text) {
        // Reads back what formatMinutes wrote under the same pattern: "18:30" gives 18 * 60 + 30 =
        // 1110. The date part of the parsed value is ignored.
        Date date = AppUtils.parseDate(text, timePattern());
        if (date == null) return -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /** Offset in minutes as "+08:00" / "-03:30". */
    public static String formatZone(int minutes) {
        // Sign from the input and the magnitude split into hours and minutes: -210 gives "-03:30",
        // 480 gives "+08:00" and 0 gives "+00:00".
        return String.format("%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    @OnClick
    public void showTimeZone(View view) {
        AppUtils.hideKeyboard(this, view);
        // The TreeSet drops duplicate offsets and sorts them, so the picker lists each raw offset
        // once, from most negative to most positive.
        TreeSet<Integer> offsets = new TreeSet<>();
        for (String id : TimeZone.getAvailableIDs()) {
            // getRawOffset is in milliseconds and leaves out daylight saving; dividing by 60000
            // gives minutes, e.g. 28800000 → 480.
            offsets.add(TimeZone.getTimeZone(id).getRawOffset() / 60000);
        }
        List<String> zones = new ArrayList<>();
        for (int minutes : offsets) {
            zones.add(formatZone(minutes));
        }
        // indexOf gives -1 when the field text is not one of the listed offsets (an empty field,
        // for example), and max turns that into the first entry.
        int index = Math.max(0, zones.indexOf(et_timezone.getText().toString()));
        PickerDialogs.showSinglePicker(this, getString(R.string.l_time_zone), zones, index,
                (options1, options2, options3, v) -> et_timezone.setText(zones.get(options1)));
    }

    /**
     * The offset in seconds is divided down to minutes, e.g. 28800 s → 480 → "+08:00", the same
     * form showTimeZone lists.
     */
    @OnClick
    public void syncTimeZone(View view) {
        // The tablet's current offset; Save sends it to the hub.
        et_timezone.setText(formatZone(TimeZoneUtil.getZoneOffset().getTotalSeconds() / 60));
    }

    @OnClick
    public void showDaynightType(View view) {
        List<String> types = new ArrayList<>();
        types.add(getString(R.string.byschedule));
        types.add(getString(R.string.sensor));
        // The picker's start index is dayNightMode, and the picked index, 0 for schedule or 1 for
        // sensor, becomes the new mode directly.
        PickerDialogs.showSinglePicker(this, getString(R.string.l_day_night_by), types, dayNightMode,
                (options1, options2, options3, v) -> setDayNightMode(options1));
    }

    @OnClick
    public void showTimePicker(final View target) {
        AppUtils.hideKeyboard(this, target);
        // Opens at the field's current time; if the text does not parse under timePattern,
        // calendar stays at the current time.
        Date date = AppUtils.parseDate(((TextInputEditText) target).getText().toString(), timePattern());
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        // The chosen time is written back in timePattern so parseMinutes can read it when saving.
        PickerDialogs.showTimePicker(this, calendar, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextInputEditText) target).setText(AppUtils.formatDate(date, timePattern()));
            }
        });
    }

    @OnClick
    public void showUpdateDeviceTime(View view) {
        // Same as OkSocketService on connect: the tablet's time now.
        String nowDay = AppUtils.formatDate(new Date(), "yyyyMMddHHmmss");
        // The hub answers with message 132, which redraws the device time and shows the save
        // toast.
        ShareInfo.getInstance().sendData(CommandFactory.buildSetTimeCommand(nowDay));
    }

    @OnClick
    public void gotoDeadband(View view) {
        startActivity(new Intent(this, DeadbandSettingActivity.class));
    }

    @OnClick
    public void saveSetting(View view) {
        // With no 108 reply yet, a fresh HubSystemSetting is sent, so fields not on this screen
        // carry that class's default values.
        if (systemSetting == null) {
            systemSetting = new HubSystemSetting();
        }
        systemSetting.cmd = "setSysSetting";
        systemSetting.msgid = "123456";
        // Reverse of the 108 mapping: index 0 (℉) sends 1 and index 1 (℃) sends 0.
        systemSetting.tempUnit = segment_tempunit.getCurrentSelectPosition() == 0 ? 1 : 0;
        systemSetting.ecUnit = segment_ecunit.getCurrentSelectPosition();
        // Index 0 ("12") sends 1 and index 1 ("24") sends 2.
        systemSetting.timeFormat = segment_timeformat.getCurrentSelectPosition() + 1;
        systemSetting.maintain = segment_maintain.getCurrentSelectPosition();
        systemSetting.ntpzone = et_timezone.getText().toString();
        systemSetting.dayNightMode = dayNightMode;
        int day = parseMinutes(et_daystartat.getText().toString());
        int night = parseMinutes(et_nightstartat.getText().toString());
        // A -1 from parseMinutes keeps the last received value instead of sending -1.
        if (day >= 0) systemSetting.dayTime = day;
        if (night >= 0) systemSetting.nightTime = night;
        String photocell = et_photocell.getText().toString();
        // Only text that passes AppUtils.isValidString is parsed; otherwise the received
        // sensitivity is sent unchanged.
        if (AppUtils.isValidString(photocell)) {
            systemSetting.photocellSensitivity = Integer.parseInt(photocell);
        }
        // The clock is set only through setTime, so the received time is not sent back.
        systemSetting.time = null;
        // Gson leaves out null fields by default, so with time set to null the key is absent from
        // the sent JSON.
        byte[] sendBuf = new Gson().toJson(systemSetting).getBytes(StandardCharsets.UTF_8);
        ShareInfo.getInstance().sendData(sendBuf);
    }
}
