/*
 * Connects GeneralDeviceActivity's fields to views in its inflated layout and attaches click
 * handlers that forward to the activity's methods. The constructor looks up each view by id, casts
 * it to the field's type and, for clickable views, wraps the call in a DebouncingOnClickListener.
 * It also keeps each clickable view in a matching view* field. Several views share one handler,
 * which receives the clicked view so it can tell them apart. unbind later nulls the activity's
 * fields, detaches the listeners from the kept views and clears them; it may run only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneralDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  public GeneralDeviceActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can detach its listener; display-only
   * bindings such as tv_name have no such field.
   */
  public View viewTvType;

  public View viewIvSetting;

  public View viewTvManualonmodeType;

  public View viewTvHvacmodeType;

  public View viewMbSave;

  public View viewViewColor;

  public View viewEtFirststartat;

  public View viewEtOntimeHour;

  public View viewEtOntimeMinute;

  public View viewEtOntimeSec;

  public View viewEtOfftimeHour;

  public View viewEtOfftimeMinute;

  /**
   * iv_edit and siv_location are kept here only for their listeners, since the activity has no
   * field for either.
   */
  public View viewIvEdit;

  public View viewSivLocation;

  /**
   * Lookups run in the order below, and the first missing id or wrongly typed view throws; fields
   * earlier in the order are then set and later ones are left unset.
   */
  public GeneralDeviceActivity_ViewBinding(final GeneralDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click use Utils.findRequiredViewAsType. Clickable ones are fetched with Utils.findRequiredView and then passed to
    // Utils.castView with the same id and the field's type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    // The description string names both the field and the handler, so a missing view's error
    // message says what the view was needed for.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'swithType'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewTvType = view;
    // The anonymous listener captures target, which is why unbind must remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swithType(p0);
      }
    });
    target.et_manual_on = Utils.findRequiredViewAsType(source, R.id.et_manual_on, "field 'et_manual_on'", TextInputEditText.class);
    target.tv_ticker = Utils.findRequiredViewAsType(source, R.id.tv_ticker, "field 'tv_ticker'", TextView.class);
    target.tv_ticker_label = Utils.findRequiredViewAsType(source, R.id.tv_ticker_label, "field 'tv_ticker_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'gotoSetting'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting(p0);
      }
    });
    // These switches and layouts have no click handler, so they get no view* field and are only
    // nulled in unbind.
    target.switch_manual_off = Utils.findRequiredViewAsType(source, R.id.switch_manual_off, "field 'switch_manual_off'", Switch.class);
    target.switch_manual_on = Utils.findRequiredViewAsType(source, R.id.switch_manual_on, "field 'switch_manual_on'", Switch.class);
    target.switch_hotstartdelay = Utils.findRequiredViewAsType(source, R.id.switch_hotstartdelay, "field 'switch_hotstartdelay'", Switch.class);
    target.rl_hotstartdelay = Utils.findRequiredViewAsType(source, R.id.rl_hotstartdelay, "field 'rl_hotstartdelay'", RelativeLayout.class);
    target.rl_hvac = Utils.findRequiredViewAsType(source, R.id.rl_hvac, "field 'rl_hvac'", RelativeLayout.class);
    // tv_manualonmode_type and tv_hvacmode_type both call showModelType, and the view passed in is
    // the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_manualonmode_type, "field 'tv_manualonmode_type' and method 'showModelType'");
    target.tv_manualonmode_type = Utils.castView(view, R.id.tv_manualonmode_type, "field 'tv_manualonmode_type'", TextView.class);
    viewTvManualonmodeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showModelType(p0);
      }
    });
    target.switch_fannormallyopen_on = Utils.findRequiredViewAsType(source, R.id.switch_fannormallyopen_on, "field 'switch_fannormallyopen_on'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_hvacmode_type, "field 'tv_hvacmode_type' and method 'showModelType'");
    target.tv_hvacmode_type = Utils.castView(view, R.id.tv_hvacmode_type, "field 'tv_hvacmode_type'", TextView.class);
    viewTvHvacmodeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showModelType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
    target.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
    viewMbSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSetting(p0);
      }
    });
    target.tv_pump_setting_label = Utils.findRequiredViewAsType(source, R.id.tv_pump_setting_label, "field 'tv_pump_setting_label'", TextView.class);
    target.rl_pump_parent = Utils.findRequiredViewAsType(source, R.id.rl_pump_parent, "field 'rl_pump_parent'", RelativeLayout.class);
    target.recyclerview_pump = Utils.findRequiredViewAsType(source, R.id.recyclerview_pump, "field 'recyclerview_pump'", RecyclerView.class);
    // view_color is assigned the View returned by findRequiredView, with no castView step.
    view = Utils.findRequiredView(source, R.id.view_color, "field 'view_color' and method 'chooseColor'");
    target.view_color = view;
    viewViewColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseColor(p0);
      }
    });
    // The field segmentView_type is bound to the id segment, so the field name and the id do not
    // match here.
    target.segmentView_type = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segmentView_type'", SegmentView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_byrecycle = Utils.findRequiredViewAsType(source, R.id.rl_byrecycle, "field 'rl_byrecycle'", RelativeLayout.class);
    target.tv_firststartat_label = Utils.findRequiredViewAsType(source, R.id.tv_firststartat_label, "field 'tv_firststartat_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_firststartat, "field 'et_firststartat' and method 'showDateTime'");
    target.et_firststartat = Utils.castView(view, R.id.et_firststartat, "field 'et_firststartat'", TextInputEditText.class);
    viewEtFirststartat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextInputEditText to fit showDateTime's parameter
        // type, and throws, naming doClick and showDateTime, if the view is of another type.
        TextInputEditText p1 = Utils.castParam(p0, "doClick", 0, "showDateTime", 0, TextInputEditText.class);
        target.showDateTime(p1);
      }
    });
    // The three on-time fields share onTimeClick, and the two off-time fields below share
    // showTimePicker; each call receives the field that was tapped.
    view = Utils.findRequiredView(source, R.id.et_ontime_hour, "field 'et_ontime_hour' and method 'onTimeClick'");
    target.et_ontime_hour = Utils.castView(view, R.id.et_ontime_hour, "field 'et_ontime_hour'", TextInputEditText.class);
    viewEtOntimeHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_minute, "field 'et_ontime_minute' and method 'onTimeClick'");
    target.et_ontime_minute = Utils.castView(view, R.id.et_ontime_minute, "field 'et_ontime_minute'", TextInputEditText.class);
    viewEtOntimeMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_sec, "field 'et_ontime_sec' and method 'onTimeClick'");
    target.et_ontime_sec = Utils.castView(view, R.id.et_ontime_sec, "field 'et_ontime_sec'", TextInputEditText.class);
    viewEtOntimeSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_hour, "field 'et_offtime_hour' and method 'showTimePicker'");
    target.et_offtime_hour = Utils.castView(view, R.id.et_offtime_hour, "field 'et_offtime_hour'", TextInputEditText.class);
    viewEtOfftimeHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_minute, "field 'et_offtime_minute' and method 'showTimePicker'");
    target.et_offtime_minute = Utils.castView(view, R.id.et_offtime_minute, "field 'et_offtime_minute'", TextInputEditText.class);
    viewEtOfftimeMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    // line_timesday is assigned the untyped View with no castView, unlike the TextView and layout
    // lookups around it.
    target.line_timesday = Utils.findRequiredView(source, R.id.line_timesday, "field 'line_timesday'");
    target.tv_timesday_label = Utils.findRequiredViewAsType(source, R.id.tv_timesday_label, "field 'tv_timesday_label'", TextView.class);
    target.et_timesday = Utils.findRequiredViewAsType(source, R.id.et_timesday, "field 'et_timesday'", TextInputEditText.class);
    target.ty_times = Utils.findRequiredViewAsType(source, R.id.ty_times, "field 'ty_times'", TextInputLayout.class);
    target.tv_times_unit = Utils.findRequiredViewAsType(source, R.id.tv_times_unit, "field 'tv_times_unit'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.rl_onoff = Utils.findRequiredViewAsType(source, R.id.rl_onoff, "field 'rl_onoff'", RelativeLayout.class);
    // iv_edit has a handler but no field, so only the click wiring and the kept view remain, and
    // the description string names just the method.
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onNameEdit'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_location, "method 'locationDevice'");
    viewSivLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationDevice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the rest of the method keep using the activity after this.target has
    // been cleared.
    GeneralDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, clickable ones included, so the activity holds no views
    // afterwards; iv_edit and siv_location have no fields and appear only among the listeners
    // below.
    target.tv_name = null;
    target.tv_model = null;
    target.tv_type = null;
    target.et_manual_on = null;
    target.tv_ticker = null;
    target.tv_ticker_label = null;
    target.iv_setting = null;
    target.switch_manual_off = null;
    target.switch_manual_on = null;
    target.switch_hotstartdelay = null;
    target.rl_hotstartdelay = null;
    target.rl_hvac = null;
    target.tv_manualonmode_type = null;
    target.switch_fannormallyopen_on = null;
    target.tv_hvacmode_type = null;
    target.mb_save = null;
    target.tv_pump_setting_label = null;
    target.rl_pump_parent = null;
    target.recyclerview_pump = null;
    target.view_color = null;
    target.segmentView_type = null;
    target.recyclerview = null;
    target.rl_byrecycle = null;
    target.tv_firststartat_label = null;
    target.et_firststartat = null;
    target.et_ontime_hour = null;
    target.et_ontime_minute = null;
    target.et_ontime_sec = null;
    target.et_offtime_hour = null;
    target.et_offtime_minute = null;
    target.line_timesday = null;
    target.tv_timesday_label = null;
    target.et_timesday = null;
    target.ty_times = null;
    target.tv_times_unit = null;
    target.rl_right = null;
    target.rl_onoff = null;

    // Listeners are detached because each one holds target. There is one pair of lines per view*
    // field, and the list must change along with the constructor when bindings are added or
    // removed.
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvManualonmodeType.setOnClickListener(null);
    viewTvManualonmodeType = null;
    viewTvHvacmodeType.setOnClickListener(null);
    viewTvHvacmodeType = null;
    viewMbSave.setOnClickListener(null);
    viewMbSave = null;
    viewViewColor.setOnClickListener(null);
    viewViewColor = null;
    viewEtFirststartat.setOnClickListener(null);
    viewEtFirststartat = null;
    viewEtOntimeHour.setOnClickListener(null);
    viewEtOntimeHour = null;
    viewEtOntimeMinute.setOnClickListener(null);
    viewEtOntimeMinute = null;
    viewEtOntimeSec.setOnClickListener(null);
    viewEtOntimeSec = null;
    viewEtOfftimeHour.setOnClickListener(null);
    viewEtOfftimeHour = null;
    viewEtOfftimeMinute.setOnClickListener(null);
    viewEtOfftimeMinute = null;
    // iv_edit and siv_location are released only here, since no activity field refers to them.
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewSivLocation.setOnClickListener(null);
    viewSivLocation = null;
  }
}
