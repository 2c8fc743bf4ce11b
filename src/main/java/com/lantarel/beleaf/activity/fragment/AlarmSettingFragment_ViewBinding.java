/*
 * Connects AlarmSettingFragment's fields to the views found in the inflated layout, and routes
 * clicks to its methods. The six minute and second fields send clicks to valuePicker, and the save
 * button sends them to saveSetting. Each of these clickable views is kept in a field of this
 * class, so unbind can still detach its listener after it has cleared the fragment's fields.
 * unbind can run only once.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;

public class AlarmSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value also marks the bindings as already released.
   */
  public AlarmSettingFragment target;

  /**
   * These view references let unbind remove the click listeners without going back through the
   * fragment.
   */
  public View viewEtCo2M;

  public View viewEtCo2S;

  public View viewEtTempM;

  public View viewEtTempS;

  public View viewEtHumiM;

  public View viewEtHumiS;

  public View viewMbSave;

  public AlarmSettingFragment_ViewBinding(final AlarmSettingFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is absent from the layout or the
    // view has a different type, so a layout mismatch fails at bind time rather than on first use.
    target.segment_waterdetector = Utils.findRequiredViewAsType(source, R.id.segment_waterdetector, "field 'segment_waterdetector'", SegmentView.class);
    target.segment_smokedetector = Utils.findRequiredViewAsType(source, R.id.segment_smokedetector, "field 'segment_smokedetector'", SegmentView.class);
    target.segment_lightdetector = Utils.findRequiredViewAsType(source, R.id.segment_lightdetector, "field 'segment_lightdetector'", SegmentView.class);
    target.segment_o2detector = Utils.findRequiredViewAsType(source, R.id.segment_o2detector, "field 'segment_o2detector'", SegmentView.class);
    target.segment_offlinedetector = Utils.findRequiredViewAsType(source, R.id.segment_offlinedetector, "field 'segment_offlinedetector'", SegmentView.class);
    target.segment_co2 = Utils.findRequiredViewAsType(source, R.id.segment_co2, "field 'segment_co2'", SegmentView.class);
    // One local is reused for every view that is both a field and a click target.
    View view;
    // The view is looked up once, then cast separately for the field, because the same instance
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.et_co2_m, "field 'et_co2_m' and method 'valuePicker'");
    target.et_co2_m = Utils.castView(view, R.id.et_co2_m, "field 'et_co2_m'", TextInputEditText.class);
    viewEtCo2M = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished, so a quick double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_co2_s, "field 'et_co2_s' and method 'valuePicker'");
    target.et_co2_s = Utils.castView(view, R.id.et_co2_s, "field 'et_co2_s'", TextInputEditText.class);
    viewEtCo2S = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    target.segment_temp = Utils.findRequiredViewAsType(source, R.id.segment_temp, "field 'segment_temp'", SegmentView.class);
    view = Utils.findRequiredView(source, R.id.et_temp_m, "field 'et_temp_m' and method 'valuePicker'");
    target.et_temp_m = Utils.castView(view, R.id.et_temp_m, "field 'et_temp_m'", TextInputEditText.class);
    viewEtTempM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_temp_s, "field 'et_temp_s' and method 'valuePicker'");
    target.et_temp_s = Utils.castView(view, R.id.et_temp_s, "field 'et_temp_s'", TextInputEditText.class);
    viewEtTempS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    target.segment_humi = Utils.findRequiredViewAsType(source, R.id.segment_humi, "field 'segment_humi'", SegmentView.class);
    view = Utils.findRequiredView(source, R.id.et_humi_m, "field 'et_humi_m' and method 'valuePicker'");
    target.et_humi_m = Utils.castView(view, R.id.et_humi_m, "field 'et_humi_m'", TextInputEditText.class);
    viewEtHumiM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_humi_s, "field 'et_humi_s' and method 'valuePicker'");
    target.et_humi_s = Utils.castView(view, R.id.et_humi_s, "field 'et_humi_s'", TextInputEditText.class);
    viewEtHumiS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valuePicker(p0);
      }
    });
    // Routing the save button through the debouncing listener means a fast double tap produces one
    // saveSetting call and one send.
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

  /**
   * Releases the fragment's view fields and the listeners, so neither keeps the old view tree
   * alive.
   */
  @Override
  public void unbind() {
    AlarmSettingFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segment_waterdetector = null;
    target.segment_smokedetector = null;
    target.segment_lightdetector = null;
    target.segment_o2detector = null;
    target.segment_offlinedetector = null;
    target.segment_co2 = null;
    target.et_co2_m = null;
    target.et_co2_s = null;
    target.segment_temp = null;
    target.et_temp_m = null;
    target.et_temp_s = null;
    target.segment_humi = null;
    target.et_humi_m = null;
    target.et_humi_s = null;
    target.mb_save = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    viewEtCo2M.setOnClickListener(null);
    viewEtCo2M = null;
    viewEtCo2S.setOnClickListener(null);
    viewEtCo2S = null;
    viewEtTempM.setOnClickListener(null);
    viewEtTempM = null;
    viewEtTempS.setOnClickListener(null);
    viewEtTempS = null;
    viewEtHumiM.setOnClickListener(null);
    viewEtHumiM = null;
    viewEtHumiS.setOnClickListener(null);
    viewEtHumiS = null;
    viewMbSave.setOnClickListener(null);
    viewMbSave = null;
  }
}
