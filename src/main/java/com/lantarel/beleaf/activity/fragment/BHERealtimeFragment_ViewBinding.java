/*
 * Connects the realtime fragment to its inflated layout through Butterknife. The constructor finds
 * each required view by id and stores it in the fragment's fields. It also attaches one click
 * handler, GraphicClicked, to the export icon, the view-all text and five sensor rows. Views that
 * carry a listener are also kept in this object, so that unbind can detach the listeners later.
 * unbind must follow the constructor and may run only once: it clears the fragment's fields and
 * the listeners, and a second call throws.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BHERealtimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind call is detected.
   */
  public BHERealtimeFragment target;

  /**
   * This field and the other View fields below are kept only so that unbind can remove the click
   * listener from each view.
   */
  public View ivExportView;

  public View rlLightView;

  public View tvViewallView;

  public View rlTempView;

  public View rlHumiView;

  public View rlCo2View;

  public View rlVpdView;

  public BHERealtimeFragment_ViewBinding(final BHERealtimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is not in source or the view
    // has another type. The quoted text names the field in that error.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.v_temp = Utils.findRequiredView(source, R.id.v_temp, "field 'v_temp'");
    target.v_humi = Utils.findRequiredView(source, R.id.v_humi, "field 'v_humi'");
    target.v_co2 = Utils.findRequiredView(source, R.id.v_co2, "field 'v_co2'");
    target.v_vpd = Utils.findRequiredView(source, R.id.v_vpd, "field 'v_vpd'");
    target.v_light = Utils.findRequiredView(source, R.id.v_light, "field 'v_light'");
    target.tv_temp_max = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tv_temp_max'", TextView.class);
    target.tv_temp_min = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'tv_temp_min'", TextView.class);
    target.tv_humi_max = Utils.findRequiredViewAsType(source, R.id.tv_humi_max, "field 'tv_humi_max'", TextView.class);
    target.tv_humi_min = Utils.findRequiredViewAsType(source, R.id.tv_humi_min, "field 'tv_humi_min'", TextView.class);
    target.tv_co2_max = Utils.findRequiredViewAsType(source, R.id.tv_co2_max, "field 'tv_co2_max'", TextView.class);
    target.tv_co2_min = Utils.findRequiredViewAsType(source, R.id.tv_co2_min, "field 'tv_co2_min'", TextView.class);
    target.tv_vpd_max = Utils.findRequiredViewAsType(source, R.id.tv_vpd_max, "field 'tv_vpd_max'", TextView.class);
    target.tv_vpd_min = Utils.findRequiredViewAsType(source, R.id.tv_vpd_min, "field 'tv_vpd_min'", TextView.class);
    target.tv_lm_max = Utils.findRequiredViewAsType(source, R.id.tv_lm_max, "field 'tv_lm_max'", TextView.class);
    target.tv_lm_min = Utils.findRequiredViewAsType(source, R.id.tv_lm_min, "field 'tv_lm_min'", TextView.class);
    // The export icon is both a fragment field and a click target. It is looked up once, cast
    // separately for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_export, "field 'iv_export' and method 'GraphicClicked'");
    target.iv_export = Utils.castView(view, R.id.iv_export, "field 'iv_export'", ImageView.class);
    ivExportView = view;
    // Butterknife's debouncing listener ignores further debounced clicks until the main thread
    // re-enables them, so a fast double tap calls GraphicClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
    // The view-all text has no fragment field, only the listener. GraphicClicked receives the
    // clicked view, which lets one method serve all seven views.
    view = Utils.findRequiredView(source, R.id.tv_viewall, "method 'GraphicClicked'");
    tvViewallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_temp, "method 'GraphicClicked'");
    rlTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_humi, "method 'GraphicClicked'");
    rlHumiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_co2, "method 'GraphicClicked'");
    rlCo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vpd, "method 'GraphicClicked'");
    rlVpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light, "method 'GraphicClicked'");
    rlLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.GraphicClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BHERealtimeFragment target = this.target;
    // After the first unbind, target is null, so a second call stops here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridview = null;
    target.linechart = null;
    target.v_temp = null;
    target.v_humi = null;
    target.v_co2 = null;
    target.v_vpd = null;
    target.v_light = null;
    target.tv_temp_max = null;
    target.tv_temp_min = null;
    target.tv_humi_max = null;
    target.tv_humi_min = null;
    target.tv_co2_max = null;
    target.tv_co2_min = null;
    target.tv_vpd_max = null;
    target.tv_vpd_min = null;
    target.tv_lm_max = null;
    target.tv_lm_min = null;
    target.iv_export = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // hold the fragment.
    ivExportView.setOnClickListener(null);
    ivExportView = null;
    tvViewallView.setOnClickListener(null);
    tvViewallView = null;
    rlTempView.setOnClickListener(null);
    rlTempView = null;
    rlHumiView.setOnClickListener(null);
    rlHumiView = null;
    rlCo2View.setOnClickListener(null);
    rlCo2View = null;
    rlVpdView.setOnClickListener(null);
    rlVpdView = null;
    rlLightView.setOnClickListener(null);
    rlLightView = null;
  }
}
