/*
 * Edits a device's timer in one of two modes: a schedule list shown in a RecyclerView, or a
 * repeating cycle set by a first start time, an on duration and a pause. initData sets up the
 * segment control and the list adapter. onDataRefreshed copies deviceSetting into the views, and
 * fillManualSettings reads the views back into deviceSetting. The picker dialogs opened by the
 * click handlers write only into the text fields, so those fields are the state shared between
 * display and save. deviceSetting.mode is 1-based while segment positions are 0-based, so each
 * direction adds or subtracts one.
 */
package com.lantarel.beleaf.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SegmentView;
import com.lantarel.beleaf.widget.SpaceItemDecoration;
import com.google.android.material.textfield.TextInputEditText;

import alarm.list.TimerListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util2.AppUtils;
import app.util2.PickerDialogs;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class TimerRecyleDeviceActivity extends GeneralDeviceActivity {

    /**
     * 定时的列表
     */
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * 第一次开启的时间
     **/
    @BindView(R.id.et_firststartat)
    public TextInputEditText et_firststartat;
    /**
     * 开启的时间
     **/
    @BindView(R.id.et_ontime_hour)
    public TextInputEditText et_ontime_hour;
    @BindView(R.id.et_ontime_minute)
    public TextInputEditText et_ontime_minute;
    @BindView(R.id.et_ontime_sec)
    public TextInputEditText et_ontime_sec;
    /**
     * 间隔时间
     **/
    @BindView(R.id.et_offtime_hour)
    public TextInputEditText et_offtime_hour;
    @BindView(R.id.et_offtime_minute)
    public TextInputEditText et_offtime_minute;
    @BindView(R.id.segment)
    public SegmentView segmentView_type;
    @BindView(R.id.rl_byrecycle)
    public RelativeLayout rl_byrecycle;
    public TimerListAdapter adapter;
    /**
     * Only switches which panel is visible: position 0 shows the schedule list and any other
     * position shows the cycle panel. deviceSetting is not touched until fillManualSettings reads
     * the selected position.
     */
    public SegmentView.onSegmentViewClickListener segmentClickListener2 = new SegmentView.onSegmentViewClickListener() {
        @SuppressLint({"NewApi"})
        @Override
        public void onSegmentViewClick(View v, int position) {
            if (position == 0) {
                recyclerview.setVisibility(View.VISIBLE);
                rl_byrecycle.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.GONE);
                rl_byrecycle.setVisibility(View.VISIBLE);

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_timer_schedule;
    }

    @Override
    public void initData() {
        super.initData();
        // The order of these titles fixes the positions used everywhere else: 0 is schedule and 1
        // is cycle.
        segmentView_type.initWithTitles(new String[]{getString(R.string.byschedule), getString(R.string.byrecycle)}, R.drawable.segment_quote_round_white);
        segmentView_type.setOnSegmentViewClickListener(segmentClickListener2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager2);
        adapter = new TimerListAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new SpaceItemDecoration(6, 0, 6, 0));

    }

    @Override
    public void onDataRefreshed() {
        // A mode below 1, such as 0 for an unset value, falls back to the schedule view. Otherwise
        // mode 1 selects index 0 and mode 2 selects index 1.
        if (deviceSetting.mode < 1) {
            segmentView_type.setSelectedIndex(0);
            recyclerview.setVisibility(View.VISIBLE);
            rl_byrecycle.setVisibility(View.GONE);
        } else {
            if (deviceSetting.mode == 1) {
                recyclerview.setVisibility(View.VISIBLE);
                rl_byrecycle.setVisibility(View.GONE);
            } else if (deviceSetting.mode == 2) {
                recyclerview.setVisibility(View.GONE);
                rl_byrecycle.setVisibility(View.VISIBLE);
            }
            segmentView_type.setSelectedIndex(deviceSetting.mode - 1);
        }
        // With a null list the adapter keeps whatever rows it already holds.
        if (deviceSetting.list != null) {
            adapter.updateData(deviceSetting.list);
        }

        // On BHE hubs firstStartAt is a yyyyMMddHHmmss string shown as a full date and time.
        // timeFormat 1 switches to the 12-hour pattern with an AM/PM marker, and
        // fillManualSettings parses the field back with the same patterns.
        if (ShareInfo.getInstance().getHubResonse().isBHE()) {
            Date d1 = AppUtils.parseDate(deviceSetting.firstStartAt, "yyyyMMddHHmmss");
            String time = AppUtils.formatDate(d1, "yyyy-MM-dd HH:mm");
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                time = AppUtils.formatDate(d1, "yyyy-MM-dd hh:mm aa");
            }
            et_firststartat.setText(time);
        } else {
            // startAt counts minutes from midnight, so 450 becomes "07:30", and with timeFormat 1
            // it becomes "07:30 AM" in an English locale.
            String time = String.format("%02d:%02d", deviceSetting.startAt / 60, deviceSetting.startAt % 60);
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                time = AppUtils.formatDate(AppUtils.parseDate(time, "HH:mm"), "hh:mm aa");
            }
            et_firststartat.setText(time);
        }
        // duration is in seconds: 3725 splits into 01 hours, 02 minutes and 05 seconds. pauseTime
        // below is split into hours and minutes only, so any leftover seconds are not shown.
        et_ontime_hour.setText(String.format("%02d", deviceSetting.duration / 3600));
        et_ontime_minute.setText(String.format("%02d", deviceSetting.duration % 3600 / 60));
        et_ontime_sec.setText(String.format("%02d", deviceSetting.duration % 60));
        et_offtime_hour.setText(String.format("%02d", deviceSetting.pauseTime / 3600));
        et_offtime_minute.setText(String.format("%02d", deviceSetting.pauseTime % 3600 / 60));

    }

    /**
     * Seeds a three-column hour/minute/second picker from the on-time fields, with empty fields
     * counting as 0. The chosen values are written back without padding, for example "5" rather
     * than the "05" that onDataRefreshed writes.
     */
    @OnClick
    @Override
    public void onTimeClick(View v) {
        AppUtils.hideKeyboard(this, v);
        PickerDialogs.showNumberPicker3(this,
                et_ontime_hour.getText().toString().length() > 0 ? Integer.parseInt(et_ontime_hour.getText().toString()) : 0,
                et_ontime_minute.getText().toString().length() > 0 ? Integer.parseInt(et_ontime_minute.getText().toString()) : 0,
                et_ontime_sec.getText().toString().length() > 0 ? Integer.parseInt(et_ontime_sec.getText().toString()) : 0,
                new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int level1, int level2, int level3, View v) {
                        et_ontime_hour.setText("" + level1);
                        et_ontime_minute.setText("" + level2);
                        et_ontime_sec.setText("" + level3);
                    }

                }

        );

    }

    /**
     * Sets mode to the segment position plus one, then fills either the schedule list or the cycle
     * fields. The result is FALSE only when a cycle duration or pause field is empty. The start
     * time is parsed before that check, and Integer.parseInt throws NumberFormatException on
     * non-numeric text.
     */
    @Override
    public Boolean fillManualSettings() {
        super.fillManualSettings();
        deviceSetting.mode = segmentView_type.getCurrentSelectPosition() + 1;
        if (segmentView_type.getCurrentSelectPosition() == 0) {
            //定时模式
            deviceSetting.list = adapter.getDurations();
        } else {

            String time = et_firststartat.getText().toString();
            if (deviceSetting.sn.startsWith("BHE")) {
                // This pattern must match the text that onDataRefreshed and showDateTime put in
                // the field, or parseDate will not read it.
                Date date2 = AppUtils.parseDate(time, ShareInfo.getInstance().getPrefer().timeFormat == 1 ? "yyyy-MM-dd hh:mm aa" : "yyyy-MM-dd HH:mm");
                deviceSetting.firstStartAt = AppUtils.formatDate(date2, "yyyyMMddHHmmss");
            } else {
                time = et_firststartat.getText().toString();
                if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                    time = AppUtils.formatDate(AppUtils.parseDate(time, "hh:mm aa"), "HH:mm");
                }
                // Reverses the display step: "07:30" gives 7 * 60 + 30 = 450 minutes.
                String[] a = time.split(":");
                deviceSetting.startAt = Integer.parseInt(a[0]) * 60 + Integer.parseInt(a[1]);
            }
            if (et_ontime_hour.getText().toString().isEmpty() || et_ontime_minute.getText().toString().isEmpty() || et_ontime_sec.getText().toString().isEmpty()
                    || et_offtime_hour.getText().toString().isEmpty() || et_offtime_minute.getText().toString().isEmpty()) {
                return Boolean.FALSE;
            }
            // For example, 1 h 2 min 5 s gives 3725 seconds. The pause holds hours and minutes
            // only, so 0 h 30 min gives 1800.
            deviceSetting.duration = Integer.parseInt(et_ontime_hour.getText().toString()) * 3600 + Integer.parseInt(et_ontime_minute.getText().toString()) * 60 + Integer.parseInt(et_ontime_sec.getText().toString());
            deviceSetting.pauseTime = Integer.parseInt(et_offtime_hour.getText().toString()) * 3600 + Integer.parseInt(et_offtime_minute.getText().toString()) * 60;

        }
        // Only empty cycle time fields report failure. Nothing else is checked beyond the parsing above.
        return Boolean.TRUE;
    }

    /**
     * Seeds the picker from the current field text and falls back to the current time when
     * parseDate returns null. BHE hubs get a date picker whose result goes into the clicked field;
     * other hubs get a time-only picker whose result always goes into et_firststartat. timeFormat
     * 2 selects 24-hour patterns here, and any other value selects the 12-hour patterns.
     */
    @OnClick
    @Override
    public void showDateTime(TextInputEditText v) {
        if (ShareInfo.getInstance().getHubResonse().isBHE()) {
            Date date = AppUtils.parseDate(et_firststartat.getText().toString(), ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa");
            Calendar selectedDate = Calendar.getInstance();
            if (date != null) {
                selectedDate.setTime(date);
            }
            PickerDialogs.showDatePicker(this, selectedDate, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(java.util.Date date, View view) {
                    String pattern = ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa";
                    String time = AppUtils.formatDate(date, pattern);
                    v.setText(time);
                }
            });
        } else {
            Date date = AppUtils.parseDate(et_firststartat.getText().toString(), ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "HH:mm" : "hh:mm aa");
            Calendar selectedDate = Calendar.getInstance();
            if (date != null) {
                selectedDate.setTime(date);
            }
            PickerDialogs.showTimePicker(this, selectedDate, false, new OnTimeSelectListener() {

                @Override

                public void onTimeSelect(java.util.Date date, View v) {

                    SimpleDateFormat format = ShareInfo.getInstance().getPrefer().timeFormat == 2 ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm aa");
                    et_firststartat.setText(format.format(date));

                }
            });
        }
    }

    /**
     * Off-time ids seed the picker from the pause hour and minute fields and hide seconds. Any
     * other id seeds it from the three on-time fields and shows seconds. The picked time is
     * formatted as HH:mm or HH:mm:ss and then split on ':' into the matching fields.
     */
    @OnClick
    @Override
    public void showTimePicker(View v) {
        AppUtils.hideKeyboard(this, v);
        // off-time fields pick hours and minutes only, on-time fields also seconds
        boolean showSeconds = true;
        Date date;
        if (v.getId() != R.id.et_ontime_hour && v.getId() != R.id.et_ontime_minute && v.getId() != R.id.et_ontime_sec) {
            date = AppUtils.parseDate(String.format("%02d:%02d", parseOrZero(et_offtime_hour), parseOrZero(et_offtime_minute)), "HH:mm");
            showSeconds = false;
        } else {
            date = AppUtils.parseDate(String.format("%02d:%02d:%02d", parseOrZero(et_ontime_hour), parseOrZero(et_ontime_minute), parseOrZero(et_ontime_sec)), "HH:mm:ss");
        }
        Calendar selectedDate = Calendar.getInstance();
        if (date != null) {
            selectedDate.setTime(date);
        }
        // A final copy is needed so that the anonymous listener can capture the flag.
        final boolean withSeconds = showSeconds;
        PickerDialogs.showTimePickerWithLabels(this, selectedDate, showSeconds, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(java.util.Date date, View view) {
                SimpleDateFormat format;
                if (withSeconds) {
                    format = new SimpleDateFormat("HH:mm:ss");
                } else {
                    format = new SimpleDateFormat("HH:mm");
                }
                // Off-time fields take the first two parts of the formatted "HH:mm" text.
                if (v.getId() == R.id.et_offtime_hour || v.getId() == R.id.et_offtime_minute) {
                    String[] parts = format.format(date).split(":");
                    et_offtime_hour.setText(parts[0]);
                    et_offtime_minute.setText(parts[1]);
                }
                // With seconds shown, the three parts of "HH:mm:ss" go to the on-time fields.
                if (withSeconds) {
                    String[] parts = format.format(date).split(":");
                    et_ontime_hour.setText(parts[0]);
                    et_ontime_minute.setText(parts[1]);
                    et_ontime_sec.setText(parts[2]);
                }
            }
        });
    }

    /**
     * Treats an empty field as 0. Non-numeric text still throws NumberFormatException.
     */
    private static int parseOrZero(TextInputEditText field) {
        String s = field.getText().toString();
        return s.length() > 0 ? Integer.parseInt(s) : 0;
    }

}
