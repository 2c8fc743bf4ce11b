/*
 * ButterKnife binding that fills VPDActivity's four text views and sends clicks on mb_vpdchart to
 * vpdchart. It implements Unbinder directly, so there is no superclass binding to set up or clear.
 * The constructor throws if a required view is missing, and unbind throws on a second call.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VPDActivity_ViewBinding implements Unbinder {
  public VPDActivity target;

  public View vpdChartView;

  public VPDActivity_ViewBinding(VPDActivity target, View source) {

    this.target = target;

    target.tv_vpd = Utils.findRequiredViewAsType(source, R.id.tv_vpd, "field 'tv_vpd'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_temp_unit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'tv_temp_unit'", TextView.class);
    target.tv_humid = Utils.findRequiredViewAsType(source, R.id.tv_humid, "field 'tv_humid'", TextView.class);
    View view;
    // The chart view has no field in the activity and is kept only here, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.mb_vpdchart, "method 'vpdchart'");
    vpdChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vpdchart(v);
      }
    });
  }

  /**
   * Clears the text view fields and the click listener, which captures the activity.
   */
  @Override
  public void unbind() {
    VPDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vpd = null;
    target.tv_temp = null;
    target.tv_temp_unit = null;
    target.tv_humid = null;

    vpdChartView.setOnClickListener(null);
    vpdChartView = null;

  }
}
