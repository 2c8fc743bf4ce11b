/*
 * Ties Co2Activity's bound fields and click handlers to views in its inflated layout. The
 * constructor finds each view by id and casts it to the field's type. It wraps clicks on the day,
 * night and corrected fields in DebouncingOnClickListener, all calling the same pickValue, and
 * clicks on the save button call saveSetting. The three switches and the deadband text are bound
 * as fields with no listener. The four clickable views are kept in fields so unbind can remove
 * their listeners; unbind clears the target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public class Co2Activity_ViewBinding implements Unbinder {

  private Co2Activity target;

  private View viewDayPpm;

  private View viewNightPpm;

  private View viewCorrected;

  private View viewSave;

  public Co2Activity_ViewBinding(Co2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.et_day_ppm, "field 'et_day_ppm' and method 'pickValue'");
    target.et_day_ppm = Utils.castView(view, R.id.et_day_ppm, "field 'et_day_ppm'", TextInputEditText.class);
    viewDayPpm  = view;
    // pickValue tells the three fields apart by view id, so one method can serve each listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.pickValue( v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_night_ppm, "field 'et_night_ppm' and method 'pickValue'");
    target.et_night_ppm = Utils.castView(view, R.id.et_night_ppm, "field 'et_night_ppm'", TextInputEditText.class);
    viewNightPpm  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.pickValue( v);
      }
    });
    // These views take no clicks, so only the field is assigned and nothing is kept for unbind.
    target.fuzzylogicswitch = Utils.findRequiredViewAsType(source, R.id.fuzzylogicswitch, "field 'fuzzylogicswitch'", SwitchMaterial.class);
    target.co2coolinglockswitch = Utils.findRequiredViewAsType(source, R.id.co2coolinglockswitch, "field 'co2coolinglockswitch'", SwitchMaterial.class);
    target.co2dehumidifylockswitch = Utils.findRequiredViewAsType(source, R.id.co2dehumidifylockswitch, "field 'co2dehumidifylockswitch'", SwitchMaterial.class);
    target.tv_co2deadband = Utils.findRequiredViewAsType(source, R.id.tv_co2deadband, "field 'tv_co2deadband'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_corrected, "field 'et_corrected' and method 'pickValue'");
    target.et_corrected = Utils.castView(view, R.id.et_corrected, "field 'et_corrected'", TextInputEditText.class);
    viewCorrected  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.pickValue( v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
    target.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
    viewSave  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.saveSetting( v);
      }
    });
  }

  @Override
  public  void unbind() {
    Co2Activity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail at once instead of working
    // on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_day_ppm = null;
    target.et_night_ppm = null;
    target.fuzzylogicswitch = null;
    target.co2coolinglockswitch = null;
    target.co2dehumidifylockswitch = null;
    target.tv_co2deadband = null;
    target.et_corrected = null;
    target.mb_save = null;

    // Detaching each listener drops the anonymous objects that hold the target activity, so the
    // views no longer keep it reachable.
    viewDayPpm.setOnClickListener(null);
    viewDayPpm = null;
    viewNightPpm.setOnClickListener(null);
    viewNightPpm = null;
    viewCorrected.setOnClickListener(null);
    viewCorrected = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

  }
}
