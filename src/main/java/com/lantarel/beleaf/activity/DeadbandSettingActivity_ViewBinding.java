/*
 * Connects DeadbandSettingActivity's fields to views in its inflated layout. Clicks on the three
 * value fields go to valuePicker, and clicks on the save button go to saveSetting. The constructor
 * does the binding, and unbind later clears the fields and listeners; unbind may run only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeadbandSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public DeadbandSettingActivity target;

  /**
   * Views that have click handlers are kept so that unbind can detach their listeners;
   * tv_temp_unit has no handler and is not kept.
   */
  public View viewEtTemp;

  public View viewEtHumi;

  public View viewEtCo2;

  public View viewMbSave;

  public DeadbandSettingActivity_ViewBinding(final DeadbandSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its error message uses the
    // description string; castView then checks that the view really is a TextInputEditText.
    view = Utils.findRequiredView(source, R.id.et_temp, "field 'et_temp' and method 'valuePicker'");
    target.et_temp = Utils.castView(view, R.id.et_temp, "field 'et_temp'", TextInputEditText.class);
    viewEtTemp = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run valuePicker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    target.tv_temp_unit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'tv_temp_unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_humi, "field 'et_humi' and method 'valuePicker'");
    target.et_humi = Utils.castView(view, R.id.et_humi, "field 'et_humi'", TextInputEditText.class);
    viewEtHumi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_co2, "field 'et_co2' and method 'valuePicker'");
    target.et_co2 = Utils.castView(view, R.id.et_co2, "field 'et_co2'", TextInputEditText.class);
    viewEtCo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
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
  }

  @Override
  public void unbind() {
    DeadbandSettingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_temp = null;
    target.tv_temp_unit = null;
    target.et_humi = null;
    target.et_co2 = null;
    target.mb_save = null;

    // Each anonymous listener captures the activity, so the listeners are removed; otherwise the
    // views would keep the activity reachable.
    viewEtTemp.setOnClickListener(null);
    viewEtTemp = null;
    viewEtHumi.setOnClickListener(null);
    viewEtHumi = null;
    viewEtCo2.setOnClickListener(null);
    viewEtCo2 = null;
    viewMbSave.setOnClickListener(null);
    viewMbSave = null;
  }
}
