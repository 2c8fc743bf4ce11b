/*
 * Binds HumidActivity's four target fields, the deadband text and the save button from a root
 * view. Each of the four edit fields gets a debouncing listener that calls valuePicker, and the
 * save button's listener calls saveSetting. The clickable views are also stored here so that
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class HumidActivity_ViewBinding implements Unbinder {
  public HumidActivity target;

  /**
   * These five view fields exist only so that unbind can detach the listeners set in the
   * constructor.
   */
  public View viewEtDayDehumidify;

  public View viewEtDayHumidify;

  public View viewEtNightDehumidify;

  public View viewEtNightHumidify;

  public View viewMbSave;

  public HumidActivity_ViewBinding(final HumidActivity target, View source) {
    this.target = target;

    View view;
    // Each edit field is found and then cast to TextInputEditText. valuePicker casts the clicked
    // view to that type, so a wrong type fails here at bind time rather than on tap.
    view = Utils.findRequiredView(source, R.id.et_night_dehumidify, "field \'et_night_dehumidify\' and method \'valuePicker\'");
    target.et_night_dehumidify = Utils.castView(view, R.id.et_night_dehumidify, "field \'et_night_dehumidify\'", TextInputEditText.class);
    viewEtNightDehumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four edit fields call the same valuePicker. It works on whichever field was tapped,
        // because it receives that view directly.
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_night_humidify, "field \'et_night_humidify\' and method \'valuePicker\'");
    target.et_night_humidify = Utils.castView(view, R.id.et_night_humidify, "field \'et_night_humidify\'", TextInputEditText.class);
    viewEtNightHumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_day_dehumidify, "field \'et_day_dehumidify\' and method \'valuePicker\'");
    target.et_day_dehumidify = Utils.castView(view, R.id.et_day_dehumidify, "field \'et_day_dehumidify\'", TextInputEditText.class);
    viewEtDayDehumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_day_humidify, "field \'et_day_humidify\' and method \'valuePicker\'");
    target.et_day_humidify = Utils.castView(view, R.id.et_day_humidify, "field \'et_day_humidify\'", TextInputEditText.class);
    viewEtDayHumidify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    // tv_humiddeadband only displays text, so it gets a typed lookup and no listener.
    target.tv_humiddeadband = Utils.findRequiredViewAsType(source, R.id.tv_humiddeadband, "field \'tv_humiddeadband\'", TextView.class);
    // The save button is stored both on the activity and here, because unbind nulls the activity
    // field before detaching the listener.
    view = Utils.findRequiredView(source, R.id.mb_save, "field \'mb_save\' and method \'saveSetting\'");
    target.mb_save = Utils.castView(view, R.id.mb_save, "field \'mb_save\'", SaveMaterialButton.class);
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
    HumidActivity target = this.target;
    // A second unbind throws at this point, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_night_dehumidify = null;
    target.et_night_humidify = null;
    target.et_day_dehumidify = null;
    target.et_day_humidify = null;
    target.tv_humiddeadband = null;
    target.mb_save = null;

    // The listeners are removed through the stored views, since the activity's fields are already
    // null by this point.
    viewEtNightDehumidify.setOnClickListener(null);
    viewEtNightDehumidify = null;
    viewEtNightHumidify.setOnClickListener(null);
    viewEtNightHumidify = null;
    viewEtDayDehumidify.setOnClickListener(null);
    viewEtDayDehumidify = null;
    viewEtDayHumidify.setOnClickListener(null);
    viewEtDayHumidify = null;
    viewMbSave.setOnClickListener(null);
    viewMbSave = null;
  }
}
