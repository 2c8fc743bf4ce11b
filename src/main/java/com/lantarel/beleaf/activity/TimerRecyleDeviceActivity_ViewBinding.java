/*
 * ButterKnife binding that fills TimerRecyleDeviceActivity's view fields from the inflated layout
 * and routes clicks. The first-start field goes to showDateTime, the three on-time fields go to
 * onTimeClick, and the two off-time fields go to showTimePicker. The constructor must run before
 * the activity reads any of these fields. unbind clears fields and listeners before delegating to
 * the superclass, and throws if it is called a second time. Each listener is a
 * DebouncingOnClickListener, which ButterKnife uses to ignore rapid repeat clicks.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimerRecyleDeviceActivity_ViewBinding extends GeneralDeviceActivity_ViewBinding {
  /**
   * Stays set until unbind, and null afterwards marks the bindings as cleared.
   */
  public TimerRecyleDeviceActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after it has
   * nulled the activity's own fields.
   */
  public View firstStartAtView;

  public View onTimeHourView;

  public View onTimeMinuteView;

  public View onTimeSecView;

  public View offTimeHourView;

  public View offTimeMinuteView;

  public TimerRecyleDeviceActivity_ViewBinding(TimerRecyleDeviceActivity target, View source) {
    // The superclass binds the base activity's views first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text only names the field in that error.
    target.segmentView_type = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segmentView_type'", SegmentView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_byrecycle = Utils.findRequiredViewAsType(source, R.id.rl_byrecycle, "field 'rl_byrecycle'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_firststartat, "field 'et_firststartat' and method 'showDateTime'");
    target.et_firststartat = Utils.castView(view, R.id.et_firststartat, "field 'et_firststartat'", TextInputEditText.class);
    firstStartAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to the TextInputEditText parameter that showDateTime
        // declares.
        target.showDateTime(Utils.castParam(v, "doClick", 0, "showDateTime", 0, TextInputEditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_hour, "field 'et_ontime_hour' and method 'onTimeClick'");
    target.et_ontime_hour = Utils.castView(view, R.id.et_ontime_hour, "field 'et_ontime_hour'", TextInputEditText.class);
    onTimeHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_minute, "field 'et_ontime_minute' and method 'onTimeClick'");
    target.et_ontime_minute = Utils.castView(view, R.id.et_ontime_minute, "field 'et_ontime_minute'", TextInputEditText.class);
    onTimeMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ontime_sec, "field 'et_ontime_sec' and method 'onTimeClick'");
    target.et_ontime_sec = Utils.castView(view, R.id.et_ontime_sec, "field 'et_ontime_sec'", TextInputEditText.class);
    onTimeSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    // Only off-time ids reach showTimePicker through these bindings, so it takes its
    // hours-and-minutes branch.
    view = Utils.findRequiredView(source, R.id.et_offtime_hour, "field 'et_offtime_hour' and method 'showTimePicker'");
    target.et_offtime_hour = Utils.castView(view, R.id.et_offtime_hour, "field 'et_offtime_hour'", TextInputEditText.class);
    offTimeHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTimePicker(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_offtime_minute, "field 'et_offtime_minute' and method 'showTimePicker'");
    target.et_offtime_minute = Utils.castView(view, R.id.et_offtime_minute, "field 'et_offtime_minute'", TextInputEditText.class);
    offTimeMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTimePicker(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimerRecyleDeviceActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentView_type = null;
    target.recyclerview = null;
    target.rl_byrecycle = null;
    target.et_firststartat = null;
    target.et_ontime_hour = null;
    target.et_ontime_minute = null;
    target.et_ontime_sec = null;
    target.et_offtime_hour = null;
    target.et_offtime_minute = null;

    // Each listener captures the activity, so removing the listeners drops the views' references
    // to it.
    firstStartAtView.setOnClickListener(null);
    firstStartAtView = null;
    onTimeHourView.setOnClickListener(null);
    onTimeHourView = null;
    onTimeMinuteView.setOnClickListener(null);
    onTimeMinuteView = null;
    onTimeSecView.setOnClickListener(null);
    onTimeSecView = null;
    offTimeHourView.setOnClickListener(null);
    offTimeHourView = null;
    offTimeMinuteView.setOnClickListener(null);
    offTimeMinuteView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
