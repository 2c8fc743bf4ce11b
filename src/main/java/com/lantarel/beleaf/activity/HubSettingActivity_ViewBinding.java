/*
 * Looks up every view HubSettingActivity needs from a root view and assigns each one to the
 * matching field. The clickable views are wired to the activity's handlers through debouncing
 * listeners. Each clickable view is also kept in its own field here so that unbind can remove its
 * listener after the activity's view fields are nulled. Required lookups fail at bind time when an
 * id is missing or the view has another type.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.lantarel.beleaf.widget.UpdateTimeTextView;
import com.google.android.material.textfield.TextInputEditText;

public class HubSettingActivity_ViewBinding implements Unbinder {
  public HubSettingActivity target;

  /**
   * Each view field below is stored only so that unbind can detach the click listener it was
   * given.
   */
  public View viewEtTimezone;

  public View viewEtDaystartat;

  public View viewTvDaynightType;

  public View viewEtNightstartat;

  public View viewTcDeviceTime;

  public View viewMbSave;

  public View viewRlDeadhandsetting;

  public View viewSivSync;

  public HubSettingActivity_ViewBinding(final HubSettingActivity target, View source) {
    this.target = target;

    View view;
    target.segment_tempunit = Utils.findRequiredViewAsType(source, R.id.segment_tempunit, "field \'segment_tempunit\'", SegmentView.class);
    target.segment_ecunit = Utils.findRequiredViewAsType(source, R.id.segment_ecunit, "field \'segment_ecunit\'", SegmentView.class);
    target.segment_timeformat = Utils.findRequiredViewAsType(source, R.id.segment_timeformat, "field \'segment_timeformat\'", SegmentView.class);
    // et_timezone is both a bound field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.et_timezone, "field \'et_timezone\' and method 'showTimeZone'");
    target.et_timezone = Utils.castView(view, R.id.et_timezone, "field \'et_timezone\'", TextInputEditText.class);
    viewEtTimezone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click on the time zone field calls showTimeZone with the clicked view.
        target.showTimeZone(p0);
      }
    });
    target.segment_maintain = Utils.findRequiredViewAsType(source, R.id.segment_maintain, "field \'segment_maintain\'", SegmentView.class);
    // The day/night type text works as a button that opens showDaynightType.
    view = Utils.findRequiredView(source, R.id.tv_daynight_type, "field \'tv_daynight_type\' and method 'showDaynightType'");
    target.tv_daynight_type = Utils.castView(view, R.id.tv_daynight_type, "field \'tv_daynight_type\'", TextView.class);
    viewTvDaynightType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDaynightType(p0);
      }
    });
    target.et_photocell = Utils.findRequiredViewAsType(source, R.id.et_photocell, "field \'et_photocell\'", TextInputEditText.class);
    target.tv_lightintensity = Utils.findRequiredViewAsType(source, R.id.tv_lightintensity, "field \'tv_lightintensity\'", TextView.class);
    target.rl_ecunit = Utils.findRequiredViewAsType(source, R.id.rl_ecunit, "field \'rl_ecunit\'", RelativeLayout.class);
    target.rl_bytime = Utils.findRequiredViewAsType(source, R.id.rl_bytime, "field \'rl_bytime\'", RelativeLayout.class);
    // The day start and night start fields both call showTimePicker, which has to tell them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.et_daystartat, "field \'et_daystartat\' and method 'showTimePicker'");
    target.et_daystartat = Utils.castView(view, R.id.et_daystartat, "field \'et_daystartat\'", TextInputEditText.class);
    viewEtDaystartat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_nightstartat, "field \'et_nightstartat\' and method 'showTimePicker'");
    target.et_nightstartat = Utils.castView(view, R.id.et_nightstartat, "field \'et_nightstartat\'", TextInputEditText.class);
    viewEtNightstartat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    target.rl_photocell = Utils.findRequiredViewAsType(source, R.id.rl_photocell, "field \'rl_photocell\'", RelativeLayout.class);
    target.iv_sun = Utils.findRequiredViewAsType(source, R.id.iv_sun, "field \'iv_sun\'", ImageView.class);
    target.tv_serialnumber = Utils.findRequiredViewAsType(source, R.id.tv_serialnumber, "field \'tv_serialnumber\'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field \'tv_model\'", TextView.class);
    target.tv_firmware = Utils.findRequiredViewAsType(source, R.id.tv_firmware, "field \'tv_firmware\'", TextView.class);
    target.tv_bootload = Utils.findRequiredViewAsType(source, R.id.tv_bootload, "field \'tv_bootload\'", TextView.class);
    // tc_device_time is cast to UpdateTimeTextView, and tapping it calls showUpdateDeviceTime.
    view = Utils.findRequiredView(source, R.id.tc_device_time, "field \'tc_device_time\' and method 'showUpdateDeviceTime'");
    target.tc_device_time = Utils.castView(view, R.id.tc_device_time, "field \'tc_device_time\'", UpdateTimeTextView.class);
    viewTcDeviceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUpdateDeviceTime(p0);
      }
    });
    // The save button is kept as a field on the activity and also sends clicks to saveSetting.
    view = Utils.findRequiredView(source, R.id.mb_save, "field \'mb_save\' and method 'saveSetting'");
    target.mb_save = Utils.castView(view, R.id.mb_save, "field \'mb_save\'", SaveMaterialButton.class);
    viewMbSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSetting(p0);
      }
    });
    target.rl_daynight = Utils.findRequiredViewAsType(source, R.id.rl_daynight, "field \'rl_daynight\'", RelativeLayout.class);
    // The row for the deadband settings calls gotoDeadband when tapped.
    view = Utils.findRequiredView(source, R.id.rl_deadhandsetting, "field \'rl_deadhandsetting\' and method 'gotoDeadband'");
    target.rl_deadhandsetting = Utils.castView(view, R.id.rl_deadhandsetting, "field \'rl_deadhandsetting\'", RelativeLayout.class);
    viewRlDeadhandsetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDeadband(p0);
      }
    });
    // siv_sync gets no field on the activity. It is looked up only so that its clicks reach
    // syncTimeZone.
    view = Utils.findRequiredView(source, R.id.siv_sync, "method \'syncTimeZone\'");
    viewSivSync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncTimeZone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HubSettingActivity target = this.target;
    // Clearing target first means a second call throws here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including the clickable ones, whose listeners
    // are removed below.
    target.segment_tempunit = null;
    target.segment_ecunit = null;
    target.segment_timeformat = null;
    target.et_timezone = null;
    target.segment_maintain = null;
    target.tv_daynight_type = null;
    target.et_photocell = null;
    target.tv_lightintensity = null;
    target.rl_ecunit = null;
    target.rl_bytime = null;
    target.et_daystartat = null;
    target.et_nightstartat = null;
    target.rl_photocell = null;
    target.iv_sun = null;
    target.tv_serialnumber = null;
    target.tv_model = null;
    target.tv_firmware = null;
    target.tv_bootload = null;
    target.tc_device_time = null;
    target.mb_save = null;
    target.rl_daynight = null;
    target.rl_deadhandsetting = null;

    // Listeners are detached through the stored views, because the matching target fields were
    // already nulled above.
    viewEtTimezone.setOnClickListener(null);
    viewEtTimezone = null;
    viewEtDaystartat.setOnClickListener(null);
    viewEtDaystartat = null;
    viewEtNightstartat.setOnClickListener(null);
    viewEtNightstartat = null;
    viewTcDeviceTime.setOnClickListener(null);
    viewTcDeviceTime = null;
    viewMbSave.setOnClickListener(null);
    viewMbSave = null;
    viewTvDaynightType.setOnClickListener(null);
    viewTvDaynightType = null;
    viewRlDeadhandsetting.setOnClickListener(null);
    viewRlDeadhandsetting = null;
    viewSivSync.setOnClickListener(null);
    viewSivSync = null;
  }
}
