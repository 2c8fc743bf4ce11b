/*
 * Connects the views of a LightLineFragment layout to the fragment's fields and routes clicks on
 * selected views to fragment methods through Butter Knife. The constructor looks up each view
 * under the given source view and stores typed references on the target. For every clickable view
 * it also keeps the view in a field of its own and attaches a DebouncingOnClickListener that
 * forwards to the handler. unbind reverses this once: it clears the target's view fields, removes
 * every listener it attached and drops its own references, and a second call throws. A new
 * instance is needed for each new source view, since unbind leaves this one without a target.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LightLineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  public LightLineFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener. They
   * are separate from the typed fields set on the target.
   */
  public View tvLighttypeView;

  public View etLightoffView;

  public View etLightonView;

  public View etPpfdView;

  public View etFirststartatView;

  public View etOntimeHourView;

  public View etOntimeMinuteView;

  public View etOntimeSecView;

  public View etOfftimeHourView;

  public View etOfftimeMinuteView;

  public View rlHidView;

  public View mbSaveView;

  public View rlDimmingtempView;

  public View rlOfftempView;

  public View rlSimulationView;

  public View mbAddView;

  public View mbSubView;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the
   * description string when an id is absent from source. A layout missing any of these ids
   * therefore fails here instead of leaving a null field behind.
   */
  public LightLineFragment_ViewBinding(final LightLineFragment target, View source) {
    this.target = target;

    // One local is reused: each castView call assigns the found view to it, so the following lines
    // store that same view and attach the listener to it.
    View view;
    // castView checks the found view against TextView.class and fails with the description if it
    // is a different type.
    target.tv_lighttype = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_lighttype, "field 'tv_lighttype' and method 'selectType'"), R.id.tv_lighttype, "field 'tv_lighttype'", TextView.class);
    tvLighttypeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the current one, so a fast double tap calls selectType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no View field is kept for them
    // and unbind only nulls the target field.
    target.segment_light = Utils.findRequiredViewAsType(source, R.id.segment_light, "field 'segment_light'", SegmentView.class);
    target.rl_schedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
    target.rl_byrecycle = Utils.findRequiredViewAsType(source, R.id.rl_byrecycle, "field 'rl_byrecycle'", RelativeLayout.class);
    // et_lightoff and et_lighton share showTimePicker; the clicked view passed as p0 is the only
    // thing that tells the two calls apart.
    target.et_lightoff = Utils.castView(view = Utils.findRequiredView(source, R.id.et_lightoff, "field 'et_lightoff' and method 'showTimePicker'"), R.id.et_lightoff, "field 'et_lightoff'", TextInputEditText.class);
    etLightoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    target.et_lighton = Utils.castView(view = Utils.findRequiredView(source, R.id.et_lighton, "field 'et_lighton' and method 'showTimePicker'"), R.id.et_lighton, "field 'et_lighton'", TextInputEditText.class);
    etLightonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker(p0);
      }
    });
    target.segment_power = Utils.findRequiredViewAsType(source, R.id.segment_power, "field 'segment_power'", SegmentView.class);
    target.tv_control = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tv_control'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
    // The same view is stored as et_ppfd and, on click, passed to valuePicker.
    target.et_ppfd = Utils.castView(view = Utils.findRequiredView(source, R.id.et_ppfd, "field 'et_ppfd' and method 'valuePicker'"), R.id.et_ppfd, "field 'et_ppfd'", TextInputEditText.class);
    etPpfdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    target.tv_dimming_temp = Utils.findRequiredViewAsType(source, R.id.tv_dimming_temp, "field 'tv_dimming_temp'", TextView.class);
    target.tv_offtemp_temp = Utils.findRequiredViewAsType(source, R.id.tv_offtemp_temp, "field 'tv_offtemp_temp'", TextView.class);
    target.tv_simulation_duration = Utils.findRequiredViewAsType(source, R.id.tv_simulation_duration, "field 'tv_simulation_duration'", TextView.class);
    target.tv_ppfd = Utils.findRequiredViewAsType(source, R.id.tv_ppfd, "field 'tv_ppfd'", TextView.class);
    target.et_firststartat = Utils.castView(view = Utils.findRequiredView(source, R.id.et_firststartat, "field 'et_firststartat' and method 'showStartDateTime'"), R.id.et_firststartat, "field 'et_firststartat'", TextInputEditText.class);
    etFirststartatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, showStartDateTime receives the result of Utils.castParam on the clicked
        // view, with TextInputEditText.class as the requested type.
        target.showStartDateTime(Utils.castParam(p0, "doClick", 0, "showStartDateTime", 0, TextInputEditText.class));
      }
    });
    // Five duration views, on-time hour, minute and second plus off-time hour and minute, all call
    // showDurationPicker with the clicked view. That view is the only argument that separates
    // them.
    target.et_ontime_hour = Utils.castView(view = Utils.findRequiredView(source, R.id.et_ontime_hour, "field 'et_ontime_hour' and method 'showDurationPicker'"), R.id.et_ontime_hour, "field 'et_ontime_hour'", TextInputEditText.class);
    etOntimeHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDurationPicker(p0);
      }
    });
    target.et_ontime_minute = Utils.castView(view = Utils.findRequiredView(source, R.id.et_ontime_minute, "field 'et_ontime_minute' and method 'showDurationPicker'"), R.id.et_ontime_minute, "field 'et_ontime_minute'", TextInputEditText.class);
    etOntimeMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDurationPicker(p0);
      }
    });
    target.et_ontime_sec = Utils.castView(view = Utils.findRequiredView(source, R.id.et_ontime_sec, "field 'et_ontime_sec' and method 'showDurationPicker'"), R.id.et_ontime_sec, "field 'et_ontime_sec'", TextInputEditText.class);
    etOntimeSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDurationPicker(p0);
      }
    });
    target.et_offtime_hour = Utils.castView(view = Utils.findRequiredView(source, R.id.et_offtime_hour, "field 'et_offtime_hour' and method 'showDurationPicker'"), R.id.et_offtime_hour, "field 'et_offtime_hour'", TextInputEditText.class);
    etOfftimeHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDurationPicker(p0);
      }
    });
    target.et_offtime_minute = Utils.castView(view = Utils.findRequiredView(source, R.id.et_offtime_minute, "field 'et_offtime_minute' and method 'showDurationPicker'"), R.id.et_offtime_minute, "field 'et_offtime_minute'", TextInputEditText.class);
    etOfftimeMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDurationPicker(p0);
      }
    });
    target.tv_dimming_unit = Utils.findRequiredViewAsType(source, R.id.tv_dimming_unit, "field 'tv_dimming_unit'", TextView.class);
    target.tv_offtemp_unit = Utils.findRequiredViewAsType(source, R.id.tv_offtemp_unit, "field 'tv_offtemp_unit'", TextView.class);
    target.tv_simulation_unit = Utils.findRequiredViewAsType(source, R.id.tv_simulation_unit, "field 'tv_simulation_unit'", TextView.class);
    // rightSelection is shared by rl_hid here and by rl_dimmingtemp, rl_offtemp and rl_simulation
    // below; only rl_hid is also stored on the target.
    target.rl_hid = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_hid, "field 'rl_hid' and method 'rightSelection'"), R.id.rl_hid, "field 'rl_hid'", RelativeLayout.class);
    rlHidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightSelection(p0);
      }
    });
    target.tv_hiddelay_duration = Utils.findRequiredViewAsType(source, R.id.tv_hiddelay_duration, "field 'tv_hiddelay_duration'", TextView.class);
    target.cl_progress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'cl_progress'", ConstraintLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tvlayout_progress = Utils.findRequiredViewAsType(source, R.id.tvlayout_progress, "field 'tvlayout_progress'", TextInputLayout.class);
    // The cast to SaveMaterialButton makes sure the save view is that widget type before it is
    // stored and wired to saveSetting.
    target.mb_save = Utils.castView(view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'"), R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
    mbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSetting(p0);
      }
    });
    // Bound only for its click: there is no matching target field, so afterwards the view is held
    // only through rlDimmingtempView.
    view = Utils.findRequiredView(source, R.id.rl_dimmingtemp, "method 'rightSelection'");
    rlDimmingtempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightSelection(p0);
      }
    });
    // Like rl_dimmingtemp, this view exists here only to route its click to rightSelection.
    view = Utils.findRequiredView(source, R.id.rl_offtemp, "method 'rightSelection'");
    rlOfftempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightSelection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simulation, "method 'rightSelection'");
    rlSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightSelection(p0);
      }
    });
    // mb_add and mb_sub both call seekchanged, again distinguished only by the view argument.
    view = Utils.findRequiredView(source, R.id.mb_add, "method 'seekchanged'");
    mbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seekchanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_sub, "method 'seekchanged'");
    mbSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seekchanged(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // unbind call hits the null check and throws rather than clearing twice.
    LightLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field leaves the fragment with no references into this view hierarchy
    // after unbind; these are the same fields the constructor assigned.
    target.tv_lighttype = null;
    target.segment_light = null;
    target.rl_schedule = null;
    target.rl_byrecycle = null;
    target.et_lightoff = null;
    target.et_lighton = null;
    target.segment_power = null;
    target.tv_control = null;
    target.seekbar = null;
    target.et_ppfd = null;
    target.tv_dimming_temp = null;
    target.tv_offtemp_temp = null;
    target.tv_simulation_duration = null;
    target.tv_ppfd = null;
    target.et_firststartat = null;
    target.et_ontime_hour = null;
    target.et_ontime_minute = null;
    target.et_ontime_sec = null;
    target.et_offtime_hour = null;
    target.et_offtime_minute = null;
    target.tv_dimming_unit = null;
    target.tv_offtemp_unit = null;
    target.tv_simulation_unit = null;
    target.rl_hid = null;
    target.tv_hiddelay_duration = null;
    target.cl_progress = null;
    target.tv_progress = null;
    target.tvlayout_progress = null;
    target.mb_save = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable and stops later clicks from reaching it. Every View field is non-null here because
    // the constructor set each one before unbind could run.
    tvLighttypeView.setOnClickListener(null);
    tvLighttypeView = null;
    etLightoffView.setOnClickListener(null);
    etLightoffView = null;
    etLightonView.setOnClickListener(null);
    etLightonView = null;
    etPpfdView.setOnClickListener(null);
    etPpfdView = null;
    etFirststartatView.setOnClickListener(null);
    etFirststartatView = null;
    etOntimeHourView.setOnClickListener(null);
    etOntimeHourView = null;
    etOntimeMinuteView.setOnClickListener(null);
    etOntimeMinuteView = null;
    etOntimeSecView.setOnClickListener(null);
    etOntimeSecView = null;
    etOfftimeHourView.setOnClickListener(null);
    etOfftimeHourView = null;
    etOfftimeMinuteView.setOnClickListener(null);
    etOfftimeMinuteView = null;
    rlHidView.setOnClickListener(null);
    rlHidView = null;
    // The save button's listener is removed here too, though its field on the target was already
    // nulled above.
    mbSaveView.setOnClickListener(null);
    mbSaveView = null;
    rlDimmingtempView.setOnClickListener(null);
    rlDimmingtempView = null;
    rlOfftempView.setOnClickListener(null);
    rlOfftempView = null;
    rlSimulationView.setOnClickListener(null);
    rlSimulationView = null;
    mbAddView.setOnClickListener(null);
    mbAddView = null;
    // After this last pair, the binding holds no views and no target, so the instance cannot be
    // reused.
    mbSubView.setOnClickListener(null);
    mbSubView = null;
  }
}
