/*
 * Connects the layout to HubPoolChartActivity. The constructor looks up the required views by id,
 * assigns them to the activity's fields and attaches debounced click listeners. Those listeners
 * forward to exportExcel, filterType or GraphicClicked. The clickable views are kept in fields so
 * unbind can detach their listeners and drop every reference to the activity and its views.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lantarel.beleaf.R;
import com.github.mikephil.charting.charts.LineChart;

public class HubPoolChartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that bindings are already released.
   */
  public HubPoolChartActivity target;

  /**
   * Each of these fields holds a clicked view only so unbind can remove its listener.
   */
  public View exportView;

  public View filterView;

  public View tankPhView;

  public View tankEcView;

  public View tankTempView;

  public View inlinePhView;

  public View inlineEcView;

  public View inlineTempView;

  public View waterLevelView;

  public HubPoolChartActivity_ViewBinding(final HubPoolChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or has the
    // wrong type, so layout and fields must stay in step.
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.v_tankph = Utils.findRequiredView(source, R.id.v_tankph, "field 'v_tankph'");
    target.v_tankec = Utils.findRequiredView(source, R.id.v_tankec, "field 'v_tankec'");
    target.v_tanktemp = Utils.findRequiredView(source, R.id.v_tanktemp, "field 'v_tanktemp'");
    target.v_inlineph = Utils.findRequiredView(source, R.id.v_inlineph, "field 'v_inlineph'");
    target.v_inlineec = Utils.findRequiredView(source, R.id.v_inlineec, "field 'v_inlineec'");
    target.v_inlinetemp = Utils.findRequiredView(source, R.id.v_inlinetemp, "field 'v_inlinetemp'");
    target.v_waterlevel = Utils.findRequiredView(source, R.id.v_waterlevel, "field 'v_waterlevel'");
    // The description string names the target method and is used only in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_export, "method 'exportExcel'");
    exportView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap starts one export.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exportExcel(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'filterType'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterType(clicked);
      }
    });
    // All seven row ids route to GraphicClicked, which tells them apart by getId().
    view = Utils.findRequiredView(source, R.id.rl_tank_ph, "method 'GraphicClicked'");
    tankPhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tank_ec, "method 'GraphicClicked'");
    tankEcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tank_temp, "method 'GraphicClicked'");
    tankTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inline_ph, "method 'GraphicClicked'");
    inlinePhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inline_ec, "method 'GraphicClicked'");
    inlineEcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inline_temp, "method 'GraphicClicked'");
    inlineTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waterlevel, "method 'GraphicClicked'");
    waterLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.GraphicClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HubPoolChartActivity target = this.target;
    // A second unbind throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity is released even though the views are still being
    // reset.
    this.target = null;

    target.linechart = null;
    target.tv_filter = null;
    target.v_tankph = null;
    target.v_tankec = null;
    target.v_tanktemp = null;
    target.v_inlineph = null;
    target.v_inlineec = null;
    target.v_inlinetemp = null;
    target.v_waterlevel = null;

    // Removing listeners stops the anonymous classes, which hold target, from keeping the activity
    // alive.
    exportView.setOnClickListener(null);
    exportView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    tankPhView.setOnClickListener(null);
    tankPhView = null;
    tankEcView.setOnClickListener(null);
    tankEcView = null;
    tankTempView.setOnClickListener(null);
    tankTempView = null;
    inlinePhView.setOnClickListener(null);
    inlinePhView = null;
    inlineEcView.setOnClickListener(null);
    inlineEcView = null;
    inlineTempView.setOnClickListener(null);
    inlineTempView = null;
    waterLevelView.setOnClickListener(null);
    waterLevelView = null;
  }
}
