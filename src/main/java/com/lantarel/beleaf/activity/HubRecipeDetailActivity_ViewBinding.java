/*
 * Connects the views of a recipe detail screen to fields of HubRecipeDetailActivity and routes
 * their clicks to the activity's handler methods. The constructor looks up each view by resource
 * id in the given root and stores it in the activity. For clickable views it also installs a
 * debouncing listener that calls a handler with the clicked view. Each clickable view is kept in a
 * field of this binder as well, so unbind can detach its listener after the activity's fields have
 * been cleared. The constructor needs a root that already holds every one of these ids, and unbind
 * may run only once afterwards.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the bound activity and one reference per clickable view, and serves as the Unbinder the
 * owner calls to release them.
 */
public class HubRecipeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and uses that null as its "already unbound" marker,
   * so a second unbind throws instead of repeating the work.
   */
  public HubRecipeDetailActivity target;

  /**
   * Each view field here points to the same view the activity holds in its matching field. unbind
   * nulls the activity's fields first, so it needs these references to remove the listeners.
   */
  public View viewTempDayCooling;

  public View viewTempDayHeating;

  public View viewTempNightCooling;

  public View viewTempNightHeating;

  public View viewCo2DayPpm;

  public View viewCo2NightPpm;

  public View viewDayHumidify;

  public View viewDayDehumidify;

  public View viewNightHumidify;

  public View viewNightDehumidify;

  public View viewColor;

  public View viewLightOn;

  public View viewLightOff;

  /**
   * Backs mb_sub. It and viewAdd below both lead to seekchanged, which has to tell minus from plus
   * by the view passed to it.
   */
  public View viewSub;

  public View viewAdd;

  public View viewFirstStartAt;

  public View viewOnTimeHour;

  public View viewOnTimeMinute;

  public View viewOnTimeSec;

  public View viewOffTimeHour;

  public View viewOffTimeMinute;

  public View viewPpfd;

  /**
   * Fields ending in 2 mirror the first light group (on and off times, step buttons, PPFD,
   * schedule). Their listeners call the same handler methods, so those handlers can receive a view
   * from either group and must branch on it.
   */
  public View viewLightOn2;

  public View viewLightOff2;

  public View viewSub2;

  public View viewAdd2;

  public View viewPpfd2;

  public View viewFirstStartAt2;

  public View viewOnTimeHour2;

  public View viewOnTimeMinute2;

  public View viewOnTimeSec2;

  public View viewOffTimeHour2;

  public View viewOffTimeMinute2;

  /**
   * Backs mb_save, whose click calls saveSetting.
   */
  public View viewSave;

  /**
   * Runs every lookup eagerly. A missing id or a view of the wrong type throws
   * IllegalStateException here, at bind time, with the field description in the message, instead
   * of failing later with a NullPointerException or ClassCastException in the activity. target is
   * final so the anonymous listeners can capture it, and they keep the activity referenced until
   * unbind detaches them.
   */
  public HubRecipeDetailActivity_ViewBinding(final HubRecipeDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found as a plain View, cast for the activity
    // field, stored in this binder and given its listener, all before the next lookup overwrites
    // it.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // that need no click handling, such as the recipe name field.
    target.et_recipename = Utils.findRequiredViewAsType(source, R.id.et_recipename, "field 'et_recipename'", TextInputEditText.class);
    // The description names both the field and the handler, so a failure message tells which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.et_temp_day_cooling, "field 'et_temp_day_cooling' and method 'onValuePicker'");
    // castView checks the type of the view already found. If the layout declares a different
    // widget under this id, the cast fails with IllegalStateException.
    target.et_temp_day_cooling = Utils.castView(view, R.id.et_temp_day_cooling, "field 'et_temp_day_cooling'", TextInputEditText.class);
    viewTempDayCooling = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // pending. Its enabled flag is shared by all such listeners and comes back on only when a
    // posted runnable runs on the main thread. So a rapid tap on two different fields fires only
    // the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        // onValuePicker receives the clicked view, which lets one handler serve all the
        // temperature, CO2 and humidity inputs. It must identify the field from v.
        target.onValuePicker(v);
      }
    });
    // The *_unint text views only get assigned and receive no listener. They have no binder field
    // and need no cleanup beyond nulling.
    target.tv_temp_day_cooling_unint = Utils.findRequiredViewAsType(source, R.id.tv_temp_day_cooling_unint, "field 'tv_temp_day_cooling_unint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_temp_day_heating, "field 'et_temp_day_heating' and method 'onValuePicker'");
    target.et_temp_day_heating = Utils.castView(view, R.id.et_temp_day_heating, "field 'et_temp_day_heating'", TextInputEditText.class);
    viewTempDayHeating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    target.tv_temp_day_heating_unint = Utils.findRequiredViewAsType(source, R.id.tv_temp_day_heating_unint, "field 'tv_temp_day_heating_unint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_temp_night_cooling, "field 'et_temp_night_cooling' and method 'onValuePicker'");
    target.et_temp_night_cooling = Utils.castView(view, R.id.et_temp_night_cooling, "field 'et_temp_night_cooling'", TextInputEditText.class);
    viewTempNightCooling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    target.tv_temp_night_cooling_unint = Utils.findRequiredViewAsType(source, R.id.tv_temp_night_cooling_unint, "field 'tv_temp_night_cooling_unint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_temp_night_heating, "field 'et_temp_night_heating' and method 'onValuePicker'");
    target.et_temp_night_heating = Utils.castView(view, R.id.et_temp_night_heating, "field 'et_temp_night_heating'", TextInputEditText.class);
    viewTempNightHeating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    target.tv_temp_night_heating_unint = Utils.findRequiredViewAsType(source, R.id.tv_temp_night_heating_unint, "field 'tv_temp_night_heating_unint'", TextView.class);
    // tv_tempdeadband is display-only, as are tv_co2deadband and tv_humiddeadband below, and each
    // is bound with one type-checked lookup.
    target.tv_tempdeadband = Utils.findRequiredViewAsType(source, R.id.tv_tempdeadband, "field 'tv_tempdeadband'", TextView.class);
    // The CO2 day and night inputs take the same onValuePicker path as the temperature fields.
    view = Utils.findRequiredView(source, R.id.et_co2_day_ppm, "field 'et_co2_day_ppm' and method 'onValuePicker'");
    target.et_co2_day_ppm = Utils.castView(view, R.id.et_co2_day_ppm, "field 'et_co2_day_ppm'", TextInputEditText.class);
    viewCo2DayPpm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_co2_night_ppm, "field 'et_co2_night_ppm' and method 'onValuePicker'");
    target.et_co2_night_ppm = Utils.castView(view, R.id.et_co2_night_ppm, "field 'et_co2_night_ppm'", TextInputEditText.class);
    viewCo2NightPpm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    target.tv_co2deadband = Utils.findRequiredViewAsType(source, R.id.tv_co2deadband, "field 'tv_co2deadband'", TextView.class);
    // Four humidity inputs follow: day and night, each with humidify and dehumidify. They join the
    // same onValuePicker path.
    view = Utils.findRequiredView(source, R.id.et_day_humidify, "field 'et_day_humidify' and method 'onValuePicker'");
    target.et_day_humidify = Utils.castView(view, R.id.et_day_humidify, "field 'et_day_humidify'", TextInputEditText.class);
    viewDayHumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_day_dehumidify, "field 'et_day_dehumidify' and method 'onValuePicker'");
    target.et_day_dehumidify = Utils.castView(view, R.id.et_day_dehumidify, "field 'et_day_dehumidify'", TextInputEditText.class);
    viewDayDehumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_night_humidify, "field 'et_night_humidify' and method 'onValuePicker'");
    target.et_night_humidify = Utils.castView(view, R.id.et_night_humidify, "field 'et_night_humidify'", TextInputEditText.class);
    viewNightHumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_night_dehumidify, "field 'et_night_dehumidify' and method 'onValuePicker'");
    target.et_night_dehumidify = Utils.castView(view, R.id.et_night_dehumidify, "field 'et_night_dehumidify'", TextInputEditText.class);
    viewNightDehumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.onValuePicker(v);
      }
    });
    target.tv_humiddeadband = Utils.findRequiredViewAsType(source, R.id.tv_humiddeadband, "field 'tv_humiddeadband'", TextView.class);
    // view_color is stored as a plain View with no cast, so any widget under this id satisfies the
    // binding. Its click calls chooseColor.
    view = Utils.findRequiredView(source, R.id.view_color, "field 'view_color' and method 'chooseColor'");
    target.view_color = view;
    viewColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.chooseColor(v);
      }
    });
    // segment_light gets no listener here. Any reaction to it must be wired by the activity
    // itself.
    target.segment_light = Utils.findRequiredViewAsType(source, R.id.segment_light, "field 'segment_light'", SegmentView.class);
    // et_lighton and et_lightoff both call showTimePicker with the clicked view, so the handler
    // decides from v which time it edits.
    view = Utils.findRequiredView(source, R.id.et_lighton, "field 'et_lighton' and method 'showTimePicker'");
    target.et_lighton = Utils.castView(view, R.id.et_lighton, "field 'et_lighton'", TextInputEditText.class);
    viewLightOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showTimePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_lightoff, "field 'et_lightoff' and method 'showTimePicker'");
    target.et_lightoff = Utils.castView(view, R.id.et_lightoff, "field 'et_lightoff'", TextInputEditText.class);
    viewLightOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showTimePicker(v);
      }
    });
    // segment_power and tv_control are assigned only; no click routing is set up for them in this
    // binder.
    target.segment_power = Utils.findRequiredViewAsType(source, R.id.segment_power, "field 'segment_power'", SegmentView.class);
    target.tv_control = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tv_control'", TextView.class);
    // The minus and plus buttons are ShapeableImageView instances. Both call seekchanged, which
    // can compare the view it gets against mb_sub and mb_add.
    view = Utils.findRequiredView(source, R.id.mb_sub, "field 'mb_sub' and method 'seekchanged'");
    target.mb_sub = Utils.castView(view, R.id.mb_sub, "field 'mb_sub'", ShapeableImageView.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.seekchanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_add, "field 'mb_add' and method 'seekchanged'");
    target.mb_add = Utils.castView(view, R.id.mb_add, "field 'mb_add'", ShapeableImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.seekchanged(v);
      }
    });
    // seekbar is bound without a listener here, so any progress change must be observed through a
    // listener the activity sets itself.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.et_firststartat, "field 'et_firststartat' and method 'showFirstStartAt'");
    target.et_firststartat = Utils.castView(view, R.id.et_firststartat, "field 'et_firststartat'", TextInputEditText.class);
    viewFirstStartAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        // castParam casts the listener's argument to TextInputEditText to match showFirstStartAt's
        // parameter. A mismatch throws IllegalStateException naming doClick and showFirstStartAt,
        // parameter 0 on each side.
        target.showFirstStartAt(Utils.castParam(v, "doClick", 0, "showFirstStartAt", 0, TextInputEditText.class));
      }
    });
    // Five duration inputs follow: on hour, on minute, on second, off hour and off minute. All
    // share showDurationPicker, which must work out the unit and the on or off side from v.
    view = Utils.findRequiredView(source, R.id.et_ontime_hour, "field 'et_ontime_hour' and method 'showDurationPicker'");
    target.et_ontime_hour = Utils.castView(view, R.id.et_ontime_hour, "field 'et_ontime_hour'", TextInputEditText.class);
    viewOnTimeHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_minute, "field 'et_ontime_minute' and method 'showDurationPicker'");
    target.et_ontime_minute = Utils.castView(view, R.id.et_ontime_minute, "field 'et_ontime_minute'", TextInputEditText.class);
    viewOnTimeMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_sec, "field 'et_ontime_sec' and method 'showDurationPicker'");
    target.et_ontime_sec = Utils.castView(view, R.id.et_ontime_sec, "field 'et_ontime_sec'", TextInputEditText.class);
    viewOnTimeSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_hour, "field 'et_offtime_hour' and method 'showDurationPicker'");
    target.et_offtime_hour = Utils.castView(view, R.id.et_offtime_hour, "field 'et_offtime_hour'", TextInputEditText.class);
    viewOffTimeHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_minute, "field 'et_offtime_minute' and method 'showDurationPicker'");
    target.et_offtime_minute = Utils.castView(view, R.id.et_offtime_minute, "field 'et_offtime_minute'", TextInputEditText.class);
    viewOffTimeMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    // tv_progress is display-only and has no listener.
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_ppfd, "field 'et_ppfd' and method 'ppfdChoose'");
    target.et_ppfd = Utils.castView(view, R.id.et_ppfd, "field 'et_ppfd'", TextInputEditText.class);
    viewPpfd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        // Uses the same argument cast as showFirstStartAt, here for ppfdChoose, so that handler
        // receives the typed edit text directly.
        target.ppfdChoose(Utils.castParam(v, "doClick", 0, "ppfdChoose", 0, TextInputEditText.class));
      }
    });
    // rl_schedule and rl_byrecycle are held for the activity's own use; no listener is set on them
    // here.
    target.rl_schedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
    target.rl_byrecycle = Utils.findRequiredViewAsType(source, R.id.rl_byrecycle, "field 'rl_byrecycle'", RelativeLayout.class);
    target.tv_ppfd = Utils.findRequiredViewAsType(source, R.id.tv_ppfd, "field 'tv_ppfd'", TextView.class);
    target.tvlayout_progress = Utils.findRequiredViewAsType(source, R.id.tvlayout_progress, "field 'tvlayout_progress'", TextInputLayout.class);
    target.cl_progress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'cl_progress'", ConstraintLayout.class);
    // Start of the second light group. Each field and handler pair repeats the first group with a
    // 2 suffix.
    target.segment_light2 = Utils.findRequiredViewAsType(source, R.id.segment_light2, "field 'segment_light2'", SegmentView.class);
    view = Utils.findRequiredView(source, R.id.et_lighton2, "field 'et_lighton2' and method 'showTimePicker'");
    target.et_lighton2 = Utils.castView(view, R.id.et_lighton2, "field 'et_lighton2'", TextInputEditText.class);
    viewLightOn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showTimePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_lightoff2, "field 'et_lightoff2' and method 'showTimePicker'");
    target.et_lightoff2 = Utils.castView(view, R.id.et_lightoff2, "field 'et_lightoff2'", TextInputEditText.class);
    viewLightOff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showTimePicker(v);
      }
    });
    target.segment_power2 = Utils.findRequiredViewAsType(source, R.id.segment_power2, "field 'segment_power2'", SegmentView.class);
    target.tv_control2 = Utils.findRequiredViewAsType(source, R.id.tv_control2, "field 'tv_control2'", TextView.class);
    // mb_sub2 and mb_add2 reach the same seekchanged as mb_sub and mb_add, so that handler sees
    // four possible views.
    view = Utils.findRequiredView(source, R.id.mb_sub2, "field 'mb_sub2' and method 'seekchanged'");
    target.mb_sub2 = Utils.castView(view, R.id.mb_sub2, "field 'mb_sub2'", ShapeableImageView.class);
    viewSub2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.seekchanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_add2, "field 'mb_add2' and method 'seekchanged'");
    target.mb_add2 = Utils.castView(view, R.id.mb_add2, "field 'mb_add2'", ShapeableImageView.class);
    viewAdd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.seekchanged(v);
      }
    });
    // seekbar2 and tv_progress2, like their first-group twins, carry no listener from this binder.
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", SeekBar.class);
    target.tv_progress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tv_progress2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_ppfd2, "field 'et_ppfd2' and method 'ppfdChoose'");
    target.et_ppfd2 = Utils.castView(view, R.id.et_ppfd2, "field 'et_ppfd2'", TextInputEditText.class);
    viewPpfd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        // ppfdChoose now receives et_ppfd2 cast to TextInputEditText, so it must distinguish
        // et_ppfd from et_ppfd2 itself.
        target.ppfdChoose(Utils.castParam(v, "doClick", 0, "ppfdChoose", 0, TextInputEditText.class));
      }
    });
    // showFirstStartAt likewise serves both et_firststartat and et_firststartat2 and must tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.et_firststartat2, "field 'et_firststartat2' and method 'showFirstStartAt'");
    target.et_firststartat2 = Utils.castView(view, R.id.et_firststartat2, "field 'et_firststartat2'", TextInputEditText.class);
    viewFirstStartAt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showFirstStartAt(Utils.castParam(v, "doClick", 0, "showFirstStartAt", 0, TextInputEditText.class));
      }
    });
    // The second set of five duration inputs also goes to showDurationPicker, which now has ten
    // possible source views.
    view = Utils.findRequiredView(source, R.id.et_ontime_hour2, "field 'et_ontime_hour2' and method 'showDurationPicker'");
    target.et_ontime_hour2 = Utils.castView(view, R.id.et_ontime_hour2, "field 'et_ontime_hour2'", TextInputEditText.class);
    viewOnTimeHour2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_minute2, "field 'et_ontime_minute2' and method 'showDurationPicker'");
    target.et_ontime_minute2 = Utils.castView(view, R.id.et_ontime_minute2, "field 'et_ontime_minute2'", TextInputEditText.class);
    viewOnTimeMinute2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_sec2, "field 'et_ontime_sec2' and method 'showDurationPicker'");
    target.et_ontime_sec2 = Utils.castView(view, R.id.et_ontime_sec2, "field 'et_ontime_sec2'", TextInputEditText.class);
    viewOnTimeSec2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_hour2, "field 'et_offtime_hour2' and method 'showDurationPicker'");
    target.et_offtime_hour2 = Utils.castView(view, R.id.et_offtime_hour2, "field 'et_offtime_hour2'", TextInputEditText.class);
    viewOffTimeHour2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_minute2, "field 'et_offtime_minute2' and method 'showDurationPicker'");
    target.et_offtime_minute2 = Utils.castView(view, R.id.et_offtime_minute2, "field 'et_offtime_minute2'", TextInputEditText.class);
    viewOffTimeMinute2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        target.showDurationPicker(v);
      }
    });
    target.rl_schedule2 = Utils.findRequiredViewAsType(source, R.id.rl_schedule2, "field 'rl_schedule2'", RelativeLayout.class);
    target.rl_byrecycle2 = Utils.findRequiredViewAsType(source, R.id.rl_byrecycle2, "field 'rl_byrecycle2'", RelativeLayout.class);
    target.tv_ppfd2 = Utils.findRequiredViewAsType(source, R.id.tv_ppfd2, "field 'tv_ppfd2'", TextView.class);
    target.tvlayout_progress2 = Utils.findRequiredViewAsType(source, R.id.tvlayout_progress2, "field 'tvlayout_progress2'", TextInputLayout.class);
    target.cl_progress2 = Utils.findRequiredViewAsType(source, R.id.cl_progress2, "field 'cl_progress2'", ConstraintLayout.class);
    // mb_save is bound last, and castView checks that it is a SaveMaterialButton.
    view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
    target.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v) {
        // saveSetting receives the button view, just as every other handler receives its clicked
        // view.
        target.saveSetting(v);
      }
    });
  }

  /**
   * Releases the bindings in three steps. It marks itself unbound, clears each activity field,
   * then detaches and drops every listener held in this binder.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the activity's fields can still be cleared after the binder's
    // own field is nulled.
    HubRecipeDetailActivity target = this.target;
    // A second call finds target null and throws, which keeps the release from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so the binder counts as unbound from this point on.
    this.target = null;

    // Clears every view field set in the constructor, display-only ones included, so the activity
    // stops referring to the old view tree.
    target.et_recipename = null;
    target.et_temp_day_cooling = null;
    target.tv_temp_day_cooling_unint = null;
    target.et_temp_day_heating = null;
    target.tv_temp_day_heating_unint = null;
    target.et_temp_night_cooling = null;
    target.tv_temp_night_cooling_unint = null;
    target.et_temp_night_heating = null;
    target.tv_temp_night_heating_unint = null;
    target.tv_tempdeadband = null;
    target.et_co2_day_ppm = null;
    target.et_co2_night_ppm = null;
    target.tv_co2deadband = null;
    target.et_day_humidify = null;
    target.et_day_dehumidify = null;
    target.et_night_humidify = null;
    target.et_night_dehumidify = null;
    target.tv_humiddeadband = null;
    target.view_color = null;
    target.segment_light = null;
    target.et_lighton = null;
    target.et_lightoff = null;
    target.segment_power = null;
    target.tv_control = null;
    target.mb_sub = null;
    target.mb_add = null;
    target.seekbar = null;
    target.et_firststartat = null;
    target.et_ontime_hour = null;
    target.et_ontime_minute = null;
    target.et_ontime_sec = null;
    target.et_offtime_hour = null;
    target.et_offtime_minute = null;
    target.tv_progress = null;
    target.et_ppfd = null;
    target.rl_schedule = null;
    target.rl_byrecycle = null;
    target.tv_ppfd = null;
    target.tvlayout_progress = null;
    target.cl_progress = null;
    target.segment_light2 = null;
    target.et_lighton2 = null;
    target.et_lightoff2 = null;
    target.segment_power2 = null;
    target.tv_control2 = null;
    target.mb_sub2 = null;
    target.mb_add2 = null;
    target.seekbar2 = null;
    target.tv_progress2 = null;
    target.et_ppfd2 = null;
    target.et_firststartat2 = null;
    target.et_ontime_hour2 = null;
    target.et_ontime_minute2 = null;
    target.et_ontime_sec2 = null;
    target.et_offtime_hour2 = null;
    target.et_offtime_minute2 = null;
    target.rl_schedule2 = null;
    target.rl_byrecycle2 = null;
    target.tv_ppfd2 = null;
    target.tvlayout_progress2 = null;
    target.cl_progress2 = null;
    target.mb_save = null;

    // Removing a listener drops the anonymous object that captured the activity, so the view no
    // longer holds it. This works from the binder's own fields because the activity's fields are
    // already null.
    viewTempDayCooling.setOnClickListener(null);
    viewTempDayCooling = null;
    viewTempDayHeating.setOnClickListener(null);
    viewTempDayHeating = null;
    viewTempNightCooling.setOnClickListener(null);
    viewTempNightCooling = null;
    viewTempNightHeating.setOnClickListener(null);
    viewTempNightHeating = null;
    viewCo2DayPpm.setOnClickListener(null);
    viewCo2DayPpm = null;
    viewCo2NightPpm.setOnClickListener(null);
    viewCo2NightPpm = null;
    viewDayHumidify.setOnClickListener(null);
    viewDayHumidify = null;
    viewDayDehumidify.setOnClickListener(null);
    viewDayDehumidify = null;
    viewNightHumidify.setOnClickListener(null);
    viewNightHumidify = null;
    viewNightDehumidify.setOnClickListener(null);
    viewNightDehumidify = null;
    // view_color, stored as a plain View, is detached the same way.
    viewColor.setOnClickListener(null);
    viewColor = null;
    viewLightOn.setOnClickListener(null);
    viewLightOn = null;
    viewLightOff.setOnClickListener(null);
    viewLightOff = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewFirstStartAt.setOnClickListener(null);
    viewFirstStartAt = null;
    viewOnTimeHour.setOnClickListener(null);
    viewOnTimeHour = null;
    viewOnTimeMinute.setOnClickListener(null);
    viewOnTimeMinute = null;
    viewOnTimeSec.setOnClickListener(null);
    viewOnTimeSec = null;
    viewOffTimeHour.setOnClickListener(null);
    viewOffTimeHour = null;
    viewOffTimeMinute.setOnClickListener(null);
    viewOffTimeMinute = null;
    viewPpfd.setOnClickListener(null);
    viewPpfd = null;
    viewLightOn2.setOnClickListener(null);
    viewLightOn2 = null;
    viewLightOff2.setOnClickListener(null);
    viewLightOff2 = null;
    viewSub2.setOnClickListener(null);
    viewSub2 = null;
    viewAdd2.setOnClickListener(null);
    viewAdd2 = null;
    viewPpfd2.setOnClickListener(null);
    viewPpfd2 = null;
    viewFirstStartAt2.setOnClickListener(null);
    viewFirstStartAt2 = null;
    viewOnTimeHour2.setOnClickListener(null);
    viewOnTimeHour2 = null;
    viewOnTimeMinute2.setOnClickListener(null);
    viewOnTimeMinute2 = null;
    viewOnTimeSec2.setOnClickListener(null);
    viewOnTimeSec2 = null;
    viewOffTimeHour2.setOnClickListener(null);
    viewOffTimeHour2 = null;
    viewOffTimeMinute2.setOnClickListener(null);
    viewOffTimeMinute2 = null;
    // The save button is the last listener removed. A new clickable binding needs a binder field,
    // its assignment and listener in the constructor, and a matching removal here. Otherwise its
    // listener keeps referring to the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
