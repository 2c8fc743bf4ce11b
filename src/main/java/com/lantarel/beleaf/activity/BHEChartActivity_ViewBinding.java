/*
 * Connects BHEChartActivity to its layout. The constructor looks up the view for each annotated
 * field in source and assigns it. It also attaches click listeners that forward the seven click
 * targets to exportExcel, filterType and GraphicClicked. The clickable views are kept in fields so
 * unbind can detach their listeners and drop every reference, and a second unbind throws.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.github.mikephil.charting.charts.LineChart;

public class BHEChartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public BHEChartActivity target;

  /**
   * Each of these view fields holds a click target so unbind can remove its listener.
   */
  public View exportView;

  public View filterView;

  public View tempView;

  public View humiView;

  public View co2View;

  public View vpdView;

  public View lightView;

  /**
   * Must run with the inflated layout as source. A missing id makes findRequiredView fail, and the
   * quoted field or method name appears in the message.
   */
  public BHEChartActivity_ViewBinding(final BHEChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the found view against the given class, here LineChart.
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    // The swatches are plain View, so no type is checked.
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
    view = Utils.findRequiredView(source, R.id.iv_export, "method 'exportExcel'");
    exportView = view;
    // The debouncing listener ignores a second tap in quick succession, so one tap starts a single
    // export.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exportExcel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'filterType'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterType(p0);
      }
    });
    // All five series rows share GraphicClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_temp, "method 'GraphicClicked'");
    tempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GraphicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_humi, "method 'GraphicClicked'");
    humiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GraphicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_co2, "method 'GraphicClicked'");
    co2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GraphicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vpd, "method 'GraphicClicked'");
    vpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GraphicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light, "method 'GraphicClicked'");
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GraphicClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BHEChartActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them after unbind.
    target.linechart = null;
    target.tv_filter = null;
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

    // Each listener is removed before its reference is dropped, so those views no longer call back
    // into the activity.
    exportView.setOnClickListener(null);
    exportView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    tempView.setOnClickListener(null);
    tempView = null;
    humiView.setOnClickListener(null);
    humiView = null;
    co2View.setOnClickListener(null);
    co2View = null;
    vpdView.setOnClickListener(null);
    vpdView = null;
    lightView.setOnClickListener(null);
    lightView = null;
  }
}
